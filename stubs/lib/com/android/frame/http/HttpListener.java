// Stands in for the outside framework com.android.frame (no registry serves it): the reply callbacks of HttpUtils.
package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpListener {
    void onSuccess(String result, Call call, Response response, int what);

    void onError(String result, Call call, Response response, int what);
}
