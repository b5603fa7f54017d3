/*
 * Wraps the server endpoints under BASE_URL + "Index/" in the same way as Balance: each method
 * fills a new RequestParams, creates a new HttpUtils and calls doCall with the caller's listener
 * and what value, returning nothing.
 */
package com.altenix.fitnessgo.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.fitnessgo.config.AppConfig;

public class Index {
    private String module;

    public Index() {
        // getSimpleName() yields "Index", so index() posts to BASE_URL + "Index/index" with no
        // params.
        module = getClass().getSimpleName();
    }
    public void index(HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/index",params,httpListener,what);
    }
    public void single(String id,HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("id",id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/single",params,httpListener,what);
    }

    /**
     * lickname sends one key, name, passed through unchanged, so an empty string goes out as is.
     */
    public void lickname(String name, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("name",name);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/lickname",params,httpListener,what);
    }
    /**
     * Sends g_id, type and p, all as strings; gym_caednumber below sends only g_id.
     */
    public void gym_evaluate(String g_id,String type,String p,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("g_id",g_id);
        params.addParam("type",type);
        params.addParam("p",p);

        HttpUtils httpUtils = new HttpUtils();

        httpUtils.doCall(AppConfig.BASE_URL+module+"/gym_evaluate",params,httpListener,what);
    }
    public void gym_caednumber(String g_id,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("g_id",g_id);

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/gym_caednumber",params,httpListener,what);

    }
}
