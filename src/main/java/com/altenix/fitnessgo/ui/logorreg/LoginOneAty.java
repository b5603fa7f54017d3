/*
 * Drives the first login step, either from a phone number or from a third-party account through
 * ShareSDK. A phone number goes to Register.index with request code 0, and onSuccess then opens
 * the password or verification screen depending on the Regist flag. A social login goes through
 * authorize, whose user id reaches authLoginApi with code 2, either directly or via a local
 * broadcast caught by MyThirdReceiver. The receiver is registered in initData and removed in
 * onDestroy.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.android.frame.util.Toolkit;
import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import info.hoang8f.widget.FButton;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LoginOneAty extends BaseActivity {

    @Bind(R.id.linerly_line)
    LinearLayout linerlyLine;
    @Bind(R.id.imgv_weibo)
    ImageView imgvWeibo;
    @Bind(R.id.imgv_qq)
    ImageView imgvQq;
    @Bind(R.id.imgv_wx)
    ImageView imgvWx;
    @Bind(R.id.edit_phone)
    ClearEditText editPhone;
    @Bind(R.id.fbtn_next)
    FButton fbtnNext;


    private Register register;
    /**
     * Number from the last submit, with any test wrapper stripped; onSuccess reads it for code 0,
     * so it must be set before the request is sent.
     */
    private String tel;

    private MyThirdReceiver receiver;
    /**
     * Set when authorize finds a stored user id and calls the server itself, so onComplete skips
     * its broadcast; nothing resets it to false.
     */
    private boolean isValid = false;
    /**
     * Platform code of the last icon tapped ("wx", "wb" or "qq"); authorize and the receiver both
     * pass it to authLoginApi.
     */
    private String logtype;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Translucent status and navigation bars need API 19 or later; the flags are added before
        // the base class's onCreate.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_one_aty;
    }

    @Override
    public void initData() {
        register = new Register();

        ShareSDK.initSDK(this);
        receiver = new MyThirdReceiver();
        IntentFilter intentFilter = new IntentFilter("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        // Registered with the local manager, so only broadcasts sent inside this app, such as the
        // one from onComplete, reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        if (!TextUtils.isEmpty(UserManger.getLoginTel())) {
            editPhone.setText(UserManger.getLoginTel());
        }

        // Only the WeChat icon stays visible; the Weibo and QQ branches in onClick run only if
        // these views are shown again.
        imgvWeibo.setVisibility(View.GONE);
        imgvQq.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != receiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.fbtn_next, R.id.imgv_wx, R.id.imgv_weibo, R.id.imgv_qq})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_next:
                tel = editPhone.getText().toString();
                // Input of the form "01010" + number + "02020" switches AppConfig to its test base
                // URL first; the wrapper is then removed, leaving only the inner number.
                if (tel.startsWith("01010") && tel.endsWith("02020")) {
                    AppConfig.changeTestBaseUrl();
                    // 去掉测试环境的前后缀，得到实际手机号
                    tel = tel.replaceAll("^01010", "");
                    tel = tel.replaceAll("02020$", "");
                }
                // Validation runs on the stripped number; on failure no request is sent and no
                // loading dialog is shown.
                if (!Toolkit.isMobile(tel))
                    showToast("请输入正确的手机号");
                else {
                    showLoadingDialog("");
                    new Register().index(tel, this, 0);
                }
                break;
            case R.id.imgv_wx:
                showLoadingDialog("");
                logtype = "wx";
                authorize(ShareSDK.getPlatform(this, Wechat.NAME));
                break;
            case R.id.imgv_weibo:
                showLoadingDialog("");
                logtype = "wb";
                authorize(ShareSDK.getPlatform(this, SinaWeibo.NAME));
                break;
            case R.id.imgv_qq:
                showLoadingDialog("");
                logtype = "qq";
                authorize(ShareSDK.getPlatform(this, QQ.NAME));
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        super.onError(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what is the request code given when the call was made: 0 for the phone lookup, 2 for
        // authLoginApi from either social path.
        if (what == 0) {
            // Saved so initData can prefill the phone field next time.
            UserManger.setLoginTel(tel);
            // A Regist value of "1" opens LoginTwoAty with the number; any other value opens
            // RegistVerifyAty with type "1".
            if (AppJsonUtil.getString(result, "Regist").equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("tel", tel);
                startActivity(LoginTwoAty.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("tel", tel);
                bundle.putString("type", "1");
                startActivity(RegistVerifyAty.class, bundle);
            }
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(userInfo);
            // An sfbd value of "0" opens ChangBindPhoneAty without setting the login flag or
            // finishing this screen.
            if (userInfo.getSfbd().equals("0")) {
                startActivity(ChangBindPhoneAty.class, null);
            } else {
                UserManger.setIsLogin(true);
                setHasAnimiation(false);
                // First launch shows GuideAty; otherwise MainActivity starts only when AppManger
                // does not already track one, avoiding a duplicate.
                if (UserManger.isFirstOpen()) {
                    startActivity(GuideAty.class, null);
                } else if (!AppManger.getInstance().isAddActivity(MainActivity.class))
                    startActivity(MainActivity.class, null);
                finish();

            }

        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * 授权。如果授权成功，则获取用户信息
     *
     * @param plat 平台对象
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.removeAccount();
        //判断指定平台是否已经完成授权
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            String name = plat.getDb().getUserName();
            String icon = plat.getDb().getUserIcon();
            String unionid = plat.getDb().get("unionid");
            System.out.println("============  " + userId + "     " + name + "=======" + unionid);
            // Only with a user id does this path set isValid and call the server with code 2.
            if (userId != null) {
                //登陆成功
                isValid = true;
                plat.showUser(userId);
                System.out.println("============  " + icon + "     " + icon);
                showLoadingDialog("");
                if (logtype.equals("wx")) {
                    unionid = plat.getDb().get("unionid");
                }
                register.authLoginApi(logtype, userId, unionid, icon, name, this, 2);
            }
        }
        // The listener is set on every call; onError and onCancel post their toast through
        // runOnUiThread rather than showing it directly.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                dismissLoadingDialog();
                runOnUiThread(() -> showToast("登录失败"));

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                System.out.println("==============  " + platform.getDb().getUserId());
                // The broadcast carries the platform's id, name, icon and unionid to
                // MyThirdReceiver, which makes the server call; it is skipped when the direct path
                // already did.
                if (!isValid) {
                    Intent intent = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN");
                    intent.putExtra("platformName", platform.getDb().getPlatformNname());
                    intent.putExtra("open_id", platform.getDb().getUserId());
                    intent.putExtra("user_name", platform.getDb().getUserName());
                    intent.putExtra("user_icon", platform.getDb().getUserIcon());

                    intent.putExtra("unionid", platform.getDb().get("unionid"));
                    LocalBroadcastManager.getInstance(LoginOneAty.this).sendBroadcast(intent);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissLoadingDialog();
                runOnUiThread(() -> showToast("登录失败"));
            }
        });
        // showUser(null) starts authorisation, and results arrive through the listener, so the
        // listener must be set before this call.
        plat.SSOSetting(false);
        plat.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }

    private class MyThirdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_ACTION_SOCIALIZE_LOGIN")) {
                String userId = intent.getStringExtra("open_id");
                String name = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("user_icon");
                String unionid = intent.getStringExtra("unionid");
                System.out.println("============  " + userId + "     " + name + "------" + unionid);
                // A broadcast is acted on only if it has an open_id and this activity is on top of
                // AppManger's stack, so one arriving while another screen is in front is dropped.
                if (userId != null && AppManger.getInstance().getTopActivity() == LoginOneAty.this) {
                    //登陆成功
                     Logger.v("============  " + icon + "     " + name);
                    showLoadingDialog("");

                    register.authLoginApi(logtype, userId, unionid, icon, name, LoginOneAty.this, 2);
                }
            }
        }
    }
}
