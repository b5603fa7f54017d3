/*
 * Wraps the account, login and card-binding endpoints that sit under this class's simple name, one
 * public method per server action. Each call builds a fresh RequestParams from its arguments and
 * joins AppConfig.BASE_URL, the module segment and the action name into the URL. It then passes
 * everything to a new HttpUtils along with the caller's listener and request code. Two methods
 * leave a key out instead of sending an empty value: up_userinfo drops the portrait when no file
 * is given, and authLoginApi drops unionid when it is null or empty.
 */
package com.altenix.fitnessgo.http;

import android.text.TextUtils;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.fitnessgo.config.AppConfig;

import java.io.File;

public class Register {
    /**
     * Evaluates to "Register" for this class, giving URLs such as BASE_URL + "Register/login";
     * renaming or subclassing the class changes every endpoint path.
     */
    private String module = this.getClass().getSimpleName();

    public void index(String tel,
                      HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/index", params, listener, what);
    }

    /**
     * The password is added exactly as passed, with no hashing or trimming done in this method.
     */
    public void login(String tel, String password,
                      HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("password", password);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/login", params, listener, what);
    }

    public void regist(String tel,
                       HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/regist", params, listener, what);
    }

    /**
     * Both password and repassword are sent without being compared here.
     */
    public void setpas(String tel, String password, String repassword,
                       HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("password", password);
        params.addParam("repassword", repassword);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/setpas", params, listener, what);
    }

    public void forgetpas(String tel,
                          HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/forgetpas", params, listener, what);
    }

    /**
     * Pairs the phone number with the submitted code under keys tel and code.
     */
    public void jiaoyan(String tel, String code,
                        HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("tel", tel);
        params.addParam("code", code);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/jiaoyan", params, listener, what);
    }

    /**
     * Argument order differs from key order: card_num is the third argument but is added after
     * term. The two images are also renamed in the request, with front_file sent as up_file1 and
     * back_file as up_file2.
     */
    public void bundling(String g_id, String id, String card_num, String phone, String term,
                         File front_file, File back_file,
                         HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("g_id", g_id);
        params.addParam("id", id);
        params.addParam("phone", phone);
        params.addParam("term", term);
        params.addParam("card_num", card_num);
        params.addParam("up_file1", front_file);
        params.addParam("up_file2", back_file);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/bundling", params, listener, what);
    }

    public void user_info(String id,
                          HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/user_info", params, listener, what);
    }

    public void up_userinfo(String nickname, String gender, String adds, String brief, String id, File port,
                            HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("nickname", nickname);
        params.addParam("gender", gender);
        params.addParam("adds", adds);
        params.addParam("brief", brief);
        params.addParam("id", id);
        // Skipping a null file means a profile update without a new portrait carries only the five
        // text fields, with no "port" entry at all.
        if (port != null) {
            params.addParam("port", port);
        }
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/up_userinfo", params, listener, what);
    }

    /**
     * Keyed by id rather than tel, unlike setpas, and its action segment starts with a capital M,
     * so the exact case of the name must be kept in the URL.
     */
    public void Modpas(String id, String password, String repassword,
                       HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("password", password);
        params.addParam("repassword", repassword);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/Modpas", params, listener, what);
    }

    public void authLoginApi(String logtype, String openid,String unionid, String u_portrait,
                             String u_name,
                             HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("logtype", logtype);
        params.addParam("openid", openid);
        // TextUtils.isEmpty is true both for null and for "", so in either case the unionid key is
        // left out entirely, while the other four fields are always added.
        if(!TextUtils.isEmpty(unionid)){
            params.addParam("unionid", unionid);
        }
        params.addParam("u_portrait", u_portrait);
        params.addParam("u_name", u_name);

        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/authLoginApi", params, listener, what);
    }

    public void delete_card(String card_id,
                            HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("card_id", card_id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/delete_card", params, listener, what);
    }

    /**
     * Sends u_id and g_id together to qrcodeReturn, with no other fields.
     */
    public void qrcodeReturn(String u_id, String g_id,
                             HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("u_id", u_id);
        params.addParam("g_id", g_id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/qrcodeReturn", params, listener, what);
    }
}
