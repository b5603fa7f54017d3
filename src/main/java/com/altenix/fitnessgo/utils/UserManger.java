package com.altenix.fitnessgo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.altenix.fitnessgo.bean.UserInfo;

/**
 * The signed-in user and the app's own settings, kept in SharedPreferences so they survive a
 * restart. init(Context) must run once (the Application does it) before any other call.
 */
public class UserManger {

    private static final String PREFS = "user_manger";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or an empty UserInfo when none is stored. It is a fresh copy each time, so a
     * change to it counts only after setUserInfo.
     */
    public static UserInfo getUserInfo() {
        String json = sp.getString("user_info", "");
        if (TextUtils.isEmpty(json)) {
            return new UserInfo();
        }
        return JSON.parseObject(json, UserInfo.class);
    }

    public static void setUserInfo(UserInfo userInfo) {
        sp.edit().putString("user_info", userInfo == null ? "" : JSON.toJSONString(userInfo)).apply();
    }

    /**
     * The id of the stored user; "" when nobody has signed in.
     */
    public static String getId() {
        String id = getUserInfo().getId();
        return id == null ? "" : id;
    }

    public static boolean isLogin() {
        return sp.getBoolean("is_login", false);
    }

    public static void setIsLogin(boolean isLogin) {
        sp.edit().putBoolean("is_login", isLogin).apply();
    }

    /**
     * True until GuideAty has been shown once.
     */
    public static boolean isFirstOpen() {
        return sp.getBoolean("first_open", true);
    }

    public static void setFirstOpen(boolean firstOpen) {
        sp.edit().putBoolean("first_open", firstOpen).apply();
    }

    public static String getLoginTel() {
        return sp.getString("login_tel", "");
    }

    public static void setLoginTel(String tel) {
        sp.edit().putString("login_tel", tel).apply();
    }

    /**
     * The version code the user chose to skip; "" when none.
     */
    public static String getIgnoreVersion() {
        return sp.getString("ignore_version", "");
    }

    public static void setIgnoreVersion(String version) {
        sp.edit().putString("ignore_version", version).apply();
    }

    /**
     * The last position found by MyLocationUtil (0 before the first fix).
     */
    public static double getLat() {
        return Double.parseDouble(sp.getString("lat", "0"));
    }

    public static void setLat(double lat) {
        sp.edit().putString("lat", lat + "").apply();
    }

    public static double getLng() {
        return Double.parseDouble(sp.getString("lng", "0"));
    }

    public static void setLng(double lng) {
        sp.edit().putString("lng", lng + "").apply();
    }

    public static void setMyHeadUrl(String url) {
        sp.edit().putString("my_head_url", url).apply();
    }

    /**
     * Where SaveDrawale saved the share logo; "" before it has.
     */
    public static String getLogoPath() {
        return sp.getString("logo_path", "");
    }

    public static void setLogoPath(String path) {
        sp.edit().putString("logo_path", path).apply();
    }
}
