/*
 * Holds the server addresses the request classes build their URLs from.
 */
package com.altenix.fitnessgo.config;

/**
 * app的相关配置
 */
public class AppConfig {

    public static String BASE_URL = "https://api.gymapp.example/index.php/Home/";

    // view页面配置（分享）
    public static final String SHARE_WEB_URL = "http://api.gymapp.example/index.php/Home/Index/fenxiang";

    /**
     * 租卡支付宝回调接口
     */
    public static final String NOTIFY_PAY_RENT_ZFB = "http://api.gymapp.example/zfb/notify_url.php";

    /**
     * Rewrites BASE_URL; only requests built after this call use the test server, since callers
     * read it per request.
     */
    public static void changeTestBaseUrl() {
        BASE_URL = "https://test.gymapp.example/index.php/Home/";
    }
}
