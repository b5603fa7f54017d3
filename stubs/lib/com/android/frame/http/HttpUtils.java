// Stands in for the outside framework com.android.frame (no registry serves it): posts a form on OkHttp 3 and
// calls the HttpListener back on the main thread, by the reply envelope's status ("1" success, else error).
package com.android.frame.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public void doCall(final String url, RequestParams params, final HttpListener listener, final int what) {
        RequestBody body;
        if (params.files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                builder.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = builder.build();
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.params.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : params.files.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = builder.build();
        }
        Log.i(TAG, "POST " + url + " " + params);
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(url, call, null, e, listener, what);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String result;
                final String status;
                try {
                    result = response.body().string();
                    status = JSON.parseObject(result).getString("status");
                } catch (Exception e) {
                    fail(url, call, response, e, listener, what);
                    return;
                }
                Log.i(TAG, "reply " + url + " " + result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(status)) {
                            listener.onSuccess(result, call, response, what);
                        } else {
                            listener.onError(result, call, response, what);
                        }
                    }
                });
            }
        });
    }

    private static void fail(String url, final Call call, final Response response, Exception e,
                             final HttpListener listener, final int what) {
        Log.e(TAG, "failed " + url + " " + e);
        JSONObject made = new JSONObject();
        made.put("status", "0");
        made.put("message", e.getMessage() != null ? e.getMessage() : e.toString());
        made.put("data", "");
        final String result = made.toJSONString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(result, call, response, what);
            }
        });
    }
}
