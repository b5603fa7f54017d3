// Stands in for the app's server (no server can be had here): the Wxpay module (http/AppPay.java, path Wxpay/apppay).
package fitserver;

import fitserver.Db.*;

/**
 * WeChat Pay: hands out the parameters of a prepay for the order (WxParams). There is no WeChat
 * service here, so no payment ever comes back: the order stays unpaid, as Balance/pay_result reports.
 */
public class Wxpay extends Module {

    public Object apppay(Req r) {
        Order o = db.order(r.get("z_munber"));
        if (o.paid) {
            throw new Fail("订单已支付");
        }
        String prepay = "wx" + o.num;
        db.prepays.put(o.num, prepay);
        String nonce = Long.toHexString(db.random.nextLong());
        String time = String.valueOf(Db.now());
        return o("appid", db.seed.getString("wx_appid"), "partnerid", db.seed.getString("wx_partnerid"), "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time,
                "sign", Integer.toHexString((prepay + nonce + time).hashCode()).toUpperCase());
    }
}
