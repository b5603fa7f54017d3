/*
 * Drives the SMS-code step shared by registration and password reset, and also offers
 * social-platform login. Server calls go through Register with a request code that onSuccess
 * switches on: 0 starts a 60-second resend countdown, 1 moves to the password screen, and 2 stores
 * the returned user and routes them on. A social login either finishes at once from a cached valid
 * account or waits for the SDK's completion callback. That callback broadcasts the account to this
 * activity's own receiver, which checks the open id against pendingOpenId before calling the
 * server. logtype, isValid and pendingOpenId carry state between those callbacks.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import info.hoang8f.widget.FButton;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RegistVerifyAty extends BaseActivity {


    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;
    @Bind(R.id.linerly_line)
    LinearLayout linerlyLine;
    @Bind(R.id.imgv_weibo)
    ImageView imgvWeibo;
    @Bind(R.id.imgv_qq)
    ImageView imgvQq;
    @Bind(R.id.imgv_wx)
    ImageView imgvWx;

    /**
     * Read from the launching intent; used in every code request and passed on to the password
     * screen.
     */
    private String tel;//手机号码

    /**
     * Compared with "1" to choose the registration request over the password-reset request, then
     * forwarded unchanged.
     */
    private String type;//1 注册  其他 忘记密码
    private MyCount myCount;
    /**
     * Set true when authorize finds a cached valid account and logs in directly; onComplete then
     * skips its broadcast so the login is not sent twice.
     */
    private boolean isValid = false;
    private MyThirdReceiver receiver;
    /**
     * Platform code ("wb", "qq" or "wx") set before authorization starts and read later by the
     * receiver, so it must be set before the SDK can complete.
     */
    private String logtype;
    private Register register;
    /**
     * Volatile because onComplete, which writes it, is treated as running off the UI thread; the
     * receiver accepts only a broadcast whose open id equals it, and then clears it.
     */
    private volatile String pendingOpenId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent status and navigation flags exist only from API 19, so older devices
        // skip them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.regist_verify_aty;
    }

    @Override
    public void initData() {
        // Both extras must be supplied by the caller; type is dereferenced without a null check
        // when the resend link is tapped.
        type = getIntent().getStringExtra("type");
        tel = getIntent().getStringExtra("tel");
        register = new Register();
        // The SDK is initialised here, before any getPlatform call from onClick.
        ShareSDK.initSDK(this);

        //初始化广播接收器
        receiver = new MyThirdReceiver();
        // The same action string is used by the broadcast in onComplete; the receiver is removed
        // again in onDestroy.
        IntentFilter filter = new IntentFilter("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        registerReceiver(receiver, filter);
        Logger.i("type是" + type);
        // Only the WeChat icon stays visible, although click handling for all three remains.
        imgvQq.setVisibility(View.GONE);
        imgvWeibo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Nothing is fetched on entry; the first request happens only when the user taps.
     */
    @Override
    public void requestData() {

    }


    @OnClick({R.id.fbtn_next, R.id.tv_verify, R.id.imgv_weibo,R.id.imgv_qq,R.id.imgv_wx})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Request code 0 makes a successful resend start the countdown in onSuccess.
            case R.id.tv_verify://重新获取验证码
                showLoadingDialog("");
                if (type.equals("1")) {//注册
                    new Register().regist(tel, this, 0);
                } else {
                    new Register().forgetpas(tel, this, 0);
                }
                break;
            case R.id.fbtn_next://下一步
                // An empty field shows a toast and returns before any loading dialog or request.
                if (TextUtils.isEmpty(editVerify.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                showLoadingDialog("");
                // Request code 1 sends a successful check to the password screen.
                new Register().jiaoyan(tel, editVerify.getText().toString(), this, 1);
                break;
            case R.id.imgv_weibo:
                showLoadingDialog("");
                logtype = "wb";
                Platform sina = ShareSDK.getPlatform(this, SinaWeibo.NAME);
                authorize(sina);
                break;
            case R.id.imgv_qq:
                showLoadingDialog("");
                logtype = "qq";
                Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
                authorize(qq);
                break;
            case R.id.imgv_wx:
                showLoadingDialog("");
                logtype = "wx";
                Platform wx = ShareSDK.getPlatform(this, Wechat.NAME);
                authorize(wx);
                break;
               }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // For code 0, a 60000 ms timer ticking every 1000 ms drives the resend link's label.
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            myCount = new MyCount(60 * 1000, 1000);
            myCount.start();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("tel", tel);
            bundle.putString("type", type);
            // The phone number and flow type are passed on, and this screen is finished so Back
            // skips it.
            startActivity(RegistPwdAty.class, bundle);
            finish();
        } else if (what == 2) {//第三方登录
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo= AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(userInfo);
            // The user info is stored first; when sfbd is "0" the phone-binding screen opens and
            // the early return skips the login flag, the cleanup and the super call.
            if (userInfo.getSfbd().equals("0")){
                startActivity(ChangBindPhoneAty.class,null);
                return;
            }else{
                // Otherwise the user is marked logged in; on first open the guide opens, else
                // MainActivity opens only if the activity manager does not already hold one.
                UserManger.setIsLogin(true);
                setHasAnimiation(false);
                if (UserManger.isFirstOpen()) {
                    startActivity(GuideAty.class, null);
                }else if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                    startActivity(MainActivity.class, null);
                }
                // Closes both login screens and every instance of this screen so Back cannot
                // return to them.
                AppManger.getInstance().killActivity(LoginOneAty.class);
                AppManger.getInstance().killActivity(LoginTwoAty.class);
                AppManger.getInstance().killActivity(RegistVerifyAty.class);//注册
                finish();
            }
        }
        // Reached for every request code except the unbound-phone branch above.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Null platforms are ignored. A cached valid account with a user id logs in immediately; in
     * every non-null case a listener is then attached and showUser(null) starts the SDK's
     * authorization.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.removeAccount();
            if (plat.isValid()) {
                String userId = plat.getDb().getUserId();
                String nickname = plat.getDb().getUserName();
                String icon = plat.getDb().getUserIcon();
                // The union id is read from the platform's stored data by key and sent alongside
                // the user id.
                String unionid=plat.getDb().get("unionid");
                System.out.println("============  " + userId + "     " + nickname);
                if (userId != null) {
                    isValid = true;
                    plat.showUser(userId);
                    System.out.println("============  " + icon + "     " + icon);
                    showLoadingDialog("");
                    register.authLoginApi(logtype, userId, unionid, icon, nickname, this, 2);
                }
            }
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int action, Throwable throwable) {

                    dismissLoadingDialog();
                    // Toasts are posted to the UI thread because these callbacks are treated as
                    // arriving off it.
                    runOnUiThread(() -> showToast("登录失败"));
                }

                @Override
                public void onComplete(Platform platform, int action,
                                       HashMap<String, Object> res) {
                    System.out.println("==============  " + platform.getDb().getUserId());
                    // Skipped when the cached path already logged in; otherwise the open id is
                    // recorded before the broadcast so the receiver can match it.
                    if (!isValid) {
                        pendingOpenId = platform.getDb().getUserId();
                        Intent intent = new Intent(
                                "BROADCAST_ACTION_SOCIALIZE_LOGIN");
                        // Limiting the broadcast to this app's package keeps it from being
                        // delivered to other apps.
                        intent.setPackage(getPackageName());
                        intent.putExtra("platformName", platform.getDb().getPlatformNname());
                        intent.putExtra("open_id", platform.getDb().getUserId());
                        intent.putExtra("user_name", platform.getDb().getUserName());
                        intent.putExtra("user_icon", platform.getDb().getUserIcon());
                        intent.putExtra("unionid", platform.getDb().get("unionid"));
                        sendBroadcast(intent);
                    }
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    dismissLoadingDialog();
                    runOnUiThread(() -> showToast("登录失败"));

                }
            });

            // true不使用SSO授权，false使用SSO授权
            plat.SSOSetting(false);
            //获取用户资料
            plat.showUser(null);
        }

    }

    /**
     * Receives the activity's own login broadcast and performs the server login on the main
     * thread.
     */
    private class MyThirdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("BROADCAST_ACTION_SOCIALIZE_LOGIN")) {
                String userId = intent.getStringExtra("open_id");
                String nickname = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("user_icon");
                String unionid=intent.getStringExtra("unionid");
                System.out.println("============  " + userId + "     " + nickname);
                String expectedOpenId = pendingOpenId;
                // For example, with pendingOpenId "abc", a broadcast carrying open_id "abc" logs
                // in and clears the field, so a repeat "abc" then fails the match; a missing or
                // different id is ignored.
                if (userId != null && userId.equals(expectedOpenId)) {
                    pendingOpenId = null;
                    Logger.v("============  " + icon + "     " + icon);
                    showLoadingDialog("");
                    //登陆功能
                    register.authLoginApi(logtype, userId, unionid, icon, nickname, RegistVerifyAty.this, 2);
                }
            }
        }
    }


    /**
     * Counts down the resend delay on the resend link.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The views may already be unbound when the timer fires, hence the null checks.
            if (tvVerify != null) {
                tvVerify.setText("获取验证码");
                tvVerify.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvVerify != null) {
                // Whole seconds are shown, truncated; for example, 42500 ms remaining displays
                // "42s" while the link stays disabled.
                tvVerify.setText(millisUntilFinished / 1000 + "s");
                tvVerify.setEnabled(false);
            }
        }
    }
}
