/*
 * Builds an Alipay mobile payment request, signs it, runs it on a worker thread and reports the
 * outcome on the thread that created the object. pay() starts the thread. run() assembles the
 * quoted key=value order string from the fields and config properties, RSA-signs it, URL-encodes
 * the signature and hands the full string to PayTask. The raw result comes back through a Message
 * to handleMessage, which maps its status to the callback. Setters must run before pay(), because
 * run() reads the fields as soon as it starts.
 */
package com.altenix.fitnessgo.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.frame.util.AppManger;
import com.android.frame.util.Toolkit;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class AliPay implements Handler.Callback, Runnable {
    /**
     * Message code that marks a payment result; handleMessage ignores other codes.
     */
    private final int WHAT = 35;
    private String subject;
    private String body;
    private String total_fee;
    private String out_trade_no;// 商户网站订单系统中唯一订单号
    /**
     * The Handler is created with the object, so it binds to the Looper of the constructing thread
     * and handleMessage runs there. That thread needs a Looper, such as the main thread.
     */
    private Handler handler = new Handler(this);
    private Thread thread = new Thread(this);
    private AliPayCallBack payCallBack;
    /**
     * Minutes; getOrderInfo sends this value as it_b_pay with an m suffix, for example 30m.
     */
    private String outTime = "30";//订单有效时间
    private String extern_token;//授权码
    private String return_url = "m.alipay.com";//授权完成后回跳地址
    private String notify_url = "http://notify.msp.hk/notify.htm";//服务器异步通知页面
    private boolean expressGateway;//是否添加 paymethod="expressGateway" 参数

    /**
     * Without a callback, results still reach handleMessage but no listener is told.
     */
    public AliPay(String subject, String body, String total_fee, String out_trade_no) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
    }

    public AliPay(String subject, String body, String total_fee, String out_trade_no, AliPayCallBack payCallBack) {
        this.total_fee = total_fee;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.payCallBack = payCallBack;
    }

    /**
     *设置服务器异步通知页面
     * @param notify_url
     */
    public void setNotifyUrl(String notify_url) {
        this.notify_url = notify_url;
    }

    /**
     *设置订单有效时间
     * @param outTime
     */
    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     *设置授权码
     * @param extern_token
     */
    public void setExtern_token(String extern_token) {
        this.extern_token = extern_token;
    }

    /**
     *设置授权完成后的回跳地址
     * @param return_url
     */
    public void setReturn_url(String return_url){
        this.return_url = return_url;
    }

    /**
     *设置是否添加 paymethod="expressGateway" 参数
     * @param expressGateway
     */
    public void setIsUserExpressGateway(boolean expressGateway){
        this.expressGateway = expressGateway;
    }

    /**
     * Each value is wrapped in double quotes and joined with &. An empty out_trade_no is replaced
     * by a generated one, and an empty subject or body by a fixed default. extern_token is added
     * only when non-empty, and paymethod only when expressGateway is set.
     */
    private String getOrderInfo() {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + Toolkit.getConfigProperties("DEFAULT_PARTNER") + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + Toolkit.getConfigProperties("DEFAULT_SELLER") + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + ((TextUtils.isEmpty(out_trade_no)) ? getOutTradeNo() : out_trade_no) + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + ((TextUtils.isEmpty(subject)) ? "充值金额" : subject) + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + ((TextUtils.isEmpty(body)) ? "充值" : body) + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + total_fee + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间（分钟）
        orderInfo += "&it_b_pay=" + "\"" + outTime + "m\"";
        // 临时授权码
        if(!TextUtils.isEmpty(extern_token)){
            orderInfo += "&extern_token=" + "\"" + extern_token + "\"";
        }
        //授权完成后的回跳地址
        orderInfo += "&return_url=" + "\"" + return_url+"\"";
        if(expressGateway){
            orderInfo += "&paymethod=" + "\"expressGateway\"";
        }
        Logger.e(orderInfo);
        return orderInfo;
    }

    /**
     * 获取商户网站唯一订单号
     *
     * @return
     */
    private String getOutTradeNo() {
        // Takes ten date digits plus a random int that may be negative, cuts the result to 15
        // characters and strips non-digits. For example, 0312143005 and -123456789 give
        // 0312143005-1234, then 03121430051234, which is 14 digits.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(key).replaceAll("").trim();
    }

    /**
     * Signs content with RSA using the PRIVATE config property; getSignType names the same
     * algorithm in the final string.
     */
    public String sign(String content) {
        return SignUtils.sign(content, Toolkit.getConfigProperties("PRIVATE"));
    }

    public  String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public void getSDKVersion() {
        PayTask payTask = new PayTask(AppManger.getInstance().getTopActivity());
        String version = payTask.getVersion();
        Toast.makeText(AppManger.getInstance().getTopActivity(), version, Toast.LENGTH_SHORT).show();
    }

    public void pay() {
        thread.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Status 9000 counts as success, 8000 as still processing, and anything else as failure.
        switch (msg.what) {
            case WHAT:
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (payCallBack != null) {
                        payCallBack.onComplete();
                    }
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    if (payCallBack != null) {
                        payCallBack.onProcessing();
                    }
                } else {
                    if (payCallBack != null) {
                        payCallBack.onFailure();
                    }
                }
                break;

            default:
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this one.
        return false;
    }

    /**
     * Runs on the worker thread, so the PayTask call, which waits for the payment and returns its
     * result string, stays off the creating thread.
     */
    @Override
    public void run() {

        // 订单
        String orderInfo = getOrderInfo();
        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        // Only the signature is URL-encoded; the order part is sent as built.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
        // 构造PayTask 对象
        PayTask alipay = new PayTask(AppManger.getInstance().getTopActivity());
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);
        Log.i("Alipay", "result = " + result);
        Logger.i("支付签名信息" + result);
        // The result goes back through the handler, so the callbacks run on the creating thread
        // instead of this worker.
        Message msg = new Message();
        msg.what = WHAT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public interface AliPayCallBack {
        void onComplete();

        void onProcessing();

        void onFailure();
    }

}
