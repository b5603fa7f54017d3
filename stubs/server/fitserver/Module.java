// Stands in for the app's server (no server can be had here): the base of the per-module classes.
package fitserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A module answers {@code <base><ClassName>/<method>}: each public method taking a {@link Req} is a
 * path. It returns the reply's data (or an {@link Ok} with a message) or throws {@link Fail}.
 */
public abstract class Module {

    static final int PAGE_SIZE = 10;

    /** A data payload with its message. */
    public static class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    protected Db db;

    protected static Ok ok(String message, Object data) {
        return new Ok(message, data);
    }

    protected static Ok ok(String message) {
        return new Ok(message, new JSONObject());
    }

    /** Builds an object from key, value pairs, keeping their order. */
    protected static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    /** Page p (from "1") of the list, PAGE_SIZE a page; an empty page past the end. */
    protected static JSONArray page(List<?> all, String p) {
        int n = p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
        JSONArray out = new JSONArray();
        for (int i = (n - 1) * PAGE_SIZE; i < Math.min(all.size(), n * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
