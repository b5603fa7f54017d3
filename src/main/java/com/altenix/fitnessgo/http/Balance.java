/*
 * Wraps the server endpoints under BASE_URL + "Balance/", one method per endpoint. Each method
 * packs its arguments into a new RequestParams under fixed keys, creates a new HttpUtils and calls
 * doCall with the URL, the params, the caller's listener and its what value. Nothing is returned
 * and no argument is checked, so nulls and empty strings go to doCall as given. Replies of
 * details_cq and Lease_lils have the shapes of LendLongDetailsInfo and LendOnceDetailsInfo, and
 * BASE_URL is read at each call, so AppConfig.changeTestBaseUrl affects only calls made after it.
 */
package com.altenix.fitnessgo.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.fitnessgo.config.AppConfig;

public class Balance {

    /**
     * Path segment for every URL in this class, set once in the constructor.
     */
    private String module;

    public Balance() {
        // getSimpleName() gives "Balance", so balan posts to BASE_URL + "Balance/balan"; renaming
        // the class changes every URL built here.
        module = getClass().getSimpleName();
    }

    /**
     * Sends u_id and g_id; Testing below sends the same two keys to a different path.
     */
    public void make_appoin(String u_id,String g_id,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/make_appoin",params,httpListener,what);
    }
    public void Testing(String u_id,String g_id,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/Testing",params,httpListener,what);
    }
    /**
     * Sends id and p as strings, so a numeric value must be converted with String.valueOf before
     * the call.
     */
    public void balan(String id, String p, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("id",id);
        params.addParam("p",p);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/balan",params,httpListener,what);
    }
    /**
     * whole_card and delete_card below both send one key, id, and differ only in the path.
     */
    public void whole_card(String id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("id",id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/whole_card",params,httpListener,what);
    }
    /**
     * Sends card_id, u_id, g_id and datetime; the datetime string goes as given, with no format
     * check here.
     */
    public void Single_lease(String card_id,String u_id,String g_id,String datetime,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("card_id",card_id);
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        params.addParam("datetime",datetime);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/Single_lease",params,httpListener,what);
    }
    /**
     * Its release_num argument matches the release_num field carried by LendOnceItem and
     * LendOnceDetailsInfo.LeaseInfoBean.
     */
    public void Lease_lils(String card_id,String u_id,String g_id,String release_num,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("card_id",card_id);
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        params.addParam("release_num",release_num);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/Lease_lils",params,httpListener,what);
    }
    public void delete_card(String id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("id",id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/delete_card",params,httpListener,what);
    }
    /**
     * Sends u_id, g_id and card_id; the reply carries one LendLongTimeInfo per weekday, whose rent
     * and test fields tell which days are rented or lent.
     */
    public void details_cq(String u_id, String g_id, String card_id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        params.addParam("card_id",card_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/details_cq",params,httpListener,what);
    }
    /**
     * Same three ids as details_cq plus longtime, passed through unchanged.
     */
    public void Long_term(String u_id, String g_id, String card_id, String longtime, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        params.addParam("card_id",card_id);
        params.addParam("longtime",longtime);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/Long_term",params,httpListener,what);
    }
    public void make_card(String u_id, String g_id, String rent_people, String make_date, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("g_id",g_id);
        params.addParam("rent_people",rent_people);
        params.addParam("make_date",make_date);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/make_card",params,httpListener,what);
    }
    /**
     * Sends its second argument under the key "z_nunber". The key for this value differs by path:
     * "z_nunber" here and in Pay_succes and balance_pay, "z_number" in orde_confirm and
     * gener_orde, "z_munber" in pay_result and AppPay.apppay; keep each key as written, since
     * renaming one changes what that path receives.
     */
    public void zk_details(String u_id, String z_nunber, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("z_nunber",z_nunber);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/zk_details",params,httpListener,what);
    }
    /**
     * Takes u_id first and z_number second, while gener_orde below takes them in the opposite
     * order; both send the key "z_number".
     */
    public void orde_confirm(String u_id,String z_number,HttpListener httpListener,int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("z_number",z_number);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/orde_confirm",params,httpListener,what);
    }
    public void gener_orde(String z_number, String u_id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("z_number",z_number);
        params.addParam("u_id",u_id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/gener_orde",params,httpListener,what);
    }
    /**
     * The parameter is named z_number but goes out under the key "z_nunber", as in balance_pay.
     */
    public void Pay_succes(String u_id, String z_number, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("z_nunber",z_number);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/Pay_succes",params,httpListener,what);
    }
    /**
     * Sends u_id, money, paypas and the z_number argument; money and paypas are passed as the
     * caller gives them, with no formatting or checks here.
     */
    public void balance_pay(String u_id, String money, String paypas, String z_number, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("money",money);
        params.addParam("paypas",paypas);
        params.addParam("z_nunber",z_number);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/balance_pay",params,httpListener,what);
    }
    /**
     * Sends only z_munber, the same key AppPay.apppay uses.
     */
    public void pay_result(String z_munber, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("z_munber",z_munber);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/pay_result",params,httpListener,what);
    }
    /**
     * restate_seven, bank_card_type and agreement send an empty RequestParams, so only the path
     * tells them apart.
     */
    public void restate_seven(HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/restate_seven",params,httpListener,what);
    }
    /**
     * Sends u_id, d_id and refund_reason; an empty refund_reason is sent as is.
     */
    public void refund(String u_id, String d_id, String refund_reason, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("d_id",d_id);
        params.addParam("refund_reason",refund_reason);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/refund",params,httpListener,what);
    }
    public void bank_card_type(HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/bank_card_type",params,httpListener,what);
    }
    /**
     * bank_card sends id, while delete_bank below takes u_id and bank_card.
     */
    public void bank_card(String id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("id",id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/bank_card",params,httpListener,what);
    }
    /**
     * Sends five keys: u_id, name, cardnum, card_type and phone; card_type is passed as given,
     * with no check against the reply of bank_card_type.
     */
    public void binding_bankcard(String u_id, String name, String cardnum, String card_type, String phone, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("name",name);
        params.addParam("cardnum",cardnum);
        params.addParam("card_type",card_type);
        params.addParam("phone",phone);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/binding_bankcard",params,httpListener,what);
    }
    public void delete_bank(String u_id, String bank_card, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("u_id",u_id);
        params.addParam("bank_card",bank_card);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/delete_bank",params,httpListener,what);
    }
    /**
     * Sends bank_id, balance and id; this path, like balan, whole_card, delete_card and bank_card,
     * uses the key "id" where most others use "u_id".
     */
    public void rawals(String bank_id, String balance, String id, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("bank_id",bank_id);
        params.addParam("balance",balance);
        params.addParam("id",id);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/rawals",params,httpListener,what);
    }
    /**
     * Sends bbh as its only key.
     */
    public void about_us(String bbh, HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        params.addParam("bbh",bbh);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/about_us",params,httpListener,what);
    }
    public void agreement(HttpListener httpListener, int what){
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.doCall(AppConfig.BASE_URL+module+"/agreement",params,httpListener,what);
    }

}
