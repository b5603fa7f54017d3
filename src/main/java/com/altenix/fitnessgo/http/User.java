/*
 * Wraps the server's user endpoints as one method per call: each method builds a fresh
 * RequestParams from its arguments, appends the endpoint name to AppConfig.BASE_URL plus the
 * class's simple name, and hands everything to a new HttpUtils. Answers come back through the
 * given HttpListener, tagged with what so one listener can tell its calls apart. No state is kept
 * between calls apart from the fixed module name, so the methods may be called in any order.
 */
package com.altenix.fitnessgo.http;

import android.net.Uri;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.config.AppConfig;

import java.io.File;
import java.util.List;

/**
 * Follows the same pattern as Life. The path segment is "User", so zk_order posts to
 * AppConfig.BASE_URL + "User/zk_order".
 */
public class User {
    /**
     * module is derived from the class name at run time, so renaming this class changes every
     * request path, and a subclass would send its own simple name instead.
     */
    private String module = this.getClass().getSimpleName();

    public void message_user(String u_id,
                             HttpListener listener, int what) {
        // Parameters are added in the order shown; no method here checks its inputs, so a null
        // argument is passed on to addParam as it is.
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/message_user", params, listener, what);
    }

    public void Index(String u_id,
                      HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/Index", params, listener, what);
    }

    public void progress(String u_id, String p,
                         HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        // p is the page number as a string, for example "1" for the first page; callers work out
        // the next page themselves.
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/progress", params, listener, what);
    }

    public void buning_tel(String u_id,
                           HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/buning_tel", params, listener, what);
    }

    /**
     * Unlike jiaoyan_tel, this call sends the phone number alone, with no user id.
     */
    public void bangding_phone(String tel,
                               HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/bangding_phone", params, listener, what);
    }

    /**
     * Sends user id, phone and code together in one request; nothing here ties it to an earlier
     * bangding_phone call, so the order of the two calls is left to the caller.
     */
    public void jiaoyan_tel(String u_id, String tel, String code,
                            HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("tel", tel);
        params.addParam("code", code);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/jiaoyan_tel", params, listener, what);
    }

    public void cz_order(String u_id, String p,
                         HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/cz_order", params, listener, what);
    }

    public void zk_order(String u_id, String p,
                         HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/zk_order", params, listener, what);
    }

    /**
     * type is "1" for a lend order (id is then empty) and "2" for a rent order; number is the
     * order number.
     */
    public void delete_zkorder(String u_id, String id, String type, String number,
                               HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        // id is added even when it is empty, so the request always carries all four fields.
        params.addParam("id", id);
        params.addParam("type", type);
        params.addParam("number", number);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/delete_zkorder", params, listener, what);
    }

    public void to_payment(String u_id, String p,
                           HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/to_payment", params, listener, what);
    }

    public void to_consumption(String u_id, String p,
                               HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/to_consumption", params, listener, what);
    }

    public void to_evaluated(String u_id, String p,
                             HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("p", p);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/to_evaluated", params, listener, what);
    }

    /**
     * Sends an empty parameter set; the request carries only the path.
     */
    public void impression(
            HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/impression", params, listener, what);
    }

    /**
     * impression is the chosen tag ids joined by ","; d_id is the order day being rated. Photos go
     * as numbered fields, as in Life.mood: show_img0, show_img1, ... (none when the list is empty).
     */
    public void evaluated_content(String g_id, String u_id, String content, String score, String impression,
                                  String d_id, List<Uri> show_img,
                                  HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("g_id", g_id);
        params.addParam("u_id", u_id);
        params.addParam("content", content);
        params.addParam("score", score);
        params.addParam("impression", impression);
        params.addParam("d_id", d_id);
        if (!Toolkit.listIsEmpty(show_img)) {
            for (int i = 0; i < show_img.size(); i++) {
                // Each Uri's getPath() is used as a file path, so the list must hold Uris that
                // point at local files.
                params.addParam("show_img" + i, new File(show_img.get(i).getPath()));
            }
        }
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/evaluated_content", params, listener, what);
    }
}
