// Stands in for the app's server (no server can be had here): a business error, sent back with status "0".
package fitserver;

import com.alibaba.fastjson.JSONObject;

/** Thrown by a module method; the reply carries status "0", this message and the optional data. */
public class Fail extends RuntimeException {
    public final JSONObject data;

    public Fail(String message) {
        this(message, new JSONObject());
    }

    public Fail(String message, JSONObject data) {
        super(message);
        this.data = data;
    }
}
