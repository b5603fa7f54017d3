/*
 * Posts total_money and z_munber to the fixed Wxpay/apppay path under BASE_URL, handing
 * httpListener and the caller's what value to HttpUtils.doCall.
 */
package com.altenix.fitnessgo.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.fitnessgo.config.AppConfig;

public class AppPay {

    public void apppay(String total_money,String z_munber,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("total_money",total_money);
        params.addParam("z_munber",z_munber);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+"Wxpay/apppay",params,httpListener,what);
    }

}
