package com.altenix.fitnessgo.wxapi;

import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.bean.WxParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat pay order (from Wxpay/apppay) to the WeChat app. The result is not read here:
 * the paying screen asks the server for it when it comes back to the front.
 */
public class WXPay {

    public void pay(WxParams wxParams) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppManger.getInstance().getTopActivity(), wxParams.getAppid());
        api.registerApp(wxParams.getAppid());
        PayReq req = new PayReq();
        req.appId = wxParams.getAppid();
        req.partnerId = wxParams.getPartnerid();
        req.prepayId = wxParams.getPrepayid();
        req.packageValue = wxParams.getPackage();
        req.nonceStr = wxParams.getNoncestr();
        req.timeStamp = wxParams.getTimestamp();
        req.sign = wxParams.getSign();
        api.sendReq(req);
    }
}
