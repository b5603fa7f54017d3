/*
 * Runs the password step of signup or password reset, and also offers third-party login. The
 * register button checks agreement and password input, then sends the phone number from the "tel"
 * extra and the password through Register, tagged with request code 0. A platform icon sets
 * logtype and calls authorize. Login is sent directly with code 2 when a cached session exists;
 * otherwise the ShareSDK callback broadcasts the account and MyThirdReceiver sends it with code 2.
 * onSuccess branches on the code, stores the user, opens the guide or main screen, and closes the
 * earlier login and registration screens.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.mine.UserAgreementAty;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import info.hoang8f.widget.FButton;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RegistPwdAty extends BaseActivity {

    @Bind(R.id.edit_pwd)
    ClearEditText editPwd;
    @Bind(R.id.edit_repwd)
    ClearEditText editRepwd;
    @Bind(R.id.fbtn_regist)
    FButton fbtnRegist;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.linerly_line)
    LinearLayout linerlyLine;
    @Bind(R.id.imgv_wx)
    ImageView imgvWx;

    @Bind(R.id.imgv_weibo)
    ImageView imgvWeibo;

    @Bind(R.id.imgv_qq)
    ImageView imgvQq;
    /**
     * Read once in initData and passed unchanged to setpas; it stays null if the intent lacks the
     * extra.
     */
    private String tel;
    private Register register;
    private MyThirdReceiver receiver;
    /**
     * Set in onClick before authorize runs, and read later by both authLoginApi calls, so it
     * always reflects the last platform tapped.
     */
    private String logtype;
    /**
     * Set true when authorize sends a login from a cached session; onComplete then skips its
     * broadcast so the same login isn't sent twice.
     */
    private boolean isValid = false;// 是否第三方登录成功的标志符

    @Override
    public int getLayoutId() {
        return R.layout.regist_pwd_aty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent bar flags are added before super.onCreate and only on API 19 (KITKAT) or
        // later; older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        tel = getIntent().getStringExtra("tel");
        register = new Register();
        // ShareSDK is initialized here, ahead of any getPlatform call in onClick or in the
        // receiver.
        ShareSDK.initSDK(this);
        receiver = new MyThirdReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action sent from onComplete and checked in MyThirdReceiver.onReceive.
        filter.addAction("BROADCAST_ACTION_SOCIALIZE_LOGIN");
        // Paired with unregisterReceiver in onDestroy; the null check there covers a destroy that
        // happens before initData has run.
        registerReceiver(receiver, filter);
        // With these two icons hidden, only the WeChat path can be reached from the screen,
        // although onClick still handles all three platforms.
        imgvQq.setVisibility(View.GONE);
        imgvWeibo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)//取消注册
            unregisterReceiver(receiver);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.imgv_wx, R.id.imgv_weibo, R.id.imgv_qq, R.id.fbtn_regist, R.id.tv_agreement})
    public void onClick(View view) {
        // The BaseActivity handler runs first, before the per-view cases below.
        super.onClick(view);
        switch (view.getId()) {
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
            case R.id.fbtn_regist:
                // The checks run in order: agreement, empty password, empty confirmation,
                // mismatch. The first failure shows a toast and returns before any loading dialog
                // appears, so pwd "abc" with rePwd "abd" stops at the mismatch toast.
                if (!checkbox.isChecked()) {
                    showToast("请先同意健身GO管理协议");
                    return;
                }
                String pwd = editPwd.getText().toString();
                String rePwd = editRepwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请先输入密码");
                    return;
                }
                if (TextUtils.isEmpty(rePwd)) {
                    showToast("请输入确认密码");
                    return;
                }
                if (!pwd.equals(rePwd)) {
                    showToast("两次密码输入不一致、请确认");
                    return;
                }
                // Request code 0 tags the response so onSuccess takes the password branch.
                showLoadingDialog("");
                new Register().setpas(tel, pwd, rePwd, this, 0);
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // what is the request code given to Register: 0 for the password request and 2 for
        // third-party login; any other code only reaches the super call.
        if (what == 0) {
            //注册密码
            Logger.i("type是" + getIntent().getStringExtra("type"));
            // An intent type of "1" shows the registration toast; any other value shows the
            // password-change toast.
            if (getIntent().getStringExtra("type").equals("1")) {
                showToast("注册成功");
            } else {
                showToast("密码修改成功");
            }
            UserManger.setIsLogin(true);
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(userInfo);
            setHasAnimiation(false);
            // On the first launch the guide opens. Otherwise MainActivity starts only if AppManger
            // doesn't already hold one, which avoids a second instance.
            if (UserManger.isFirstOpen()) {
                startActivity(GuideAty.class, null);
            } else {
                if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                    startActivity(MainActivity.class, null);
                }
            }
            // The earlier login and verification screens are closed along with this one, so Back
            // doesn't lead into the finished flow.
            AppManger.getInstance().killActivity(RegistVerifyAty.class);
            AppManger.getInstance().killActivity(LoginTwoAty.class);
            AppManger.getInstance().killActivity(LoginOneAty.class);
            finish();
        } else if (what == 2) {
            //第三方登录
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(userInfo);
            // A "0" binding status opens phone binding. The user info is already saved, but the
            // login flag is not set and this screen stays open.
            if (userInfo.getSfbd().equals("0"))//0未绑定
            {
                //接入手机号
                startActivity(ChangBindPhoneAty.class, null);
                return;
            }
            UserManger.setIsLogin(true);
            setHasAnimiation(false);
            if (UserManger.isFirstOpen()) {
                startActivity(GuideAty.class, null);
            } else {
                if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                    startActivity(MainActivity.class, null);
                }
            }
            AppManger.getInstance().killActivity(LoginOneAty.class);
            AppManger.getInstance().killActivity(LoginTwoAty.class);
            AppManger.getInstance().killActivity(RegistVerifyAty.class);
            finish();
        }
        // This runs after either branch, even after finish(); the unbound-phone return above skips
        // it.
        super.onSuccess(result, call, response, what);
    }

    /**
     * 第三方登录相关
     * 功能描述:授权操作，通过传过来的plat指定具体的第三方登录
     *
     * @param plat 第三方平台
     */
    private void authorize(Platform plat) {
        // Nothing is authorized for a null platform.
        if (plat == null) {
            return;
        }
        //移除授权
        plat.removeAccount();
        // With a valid session, login is sent at once from the cached id, name, icon and unionid,
        // and isValid is set. The listener below is still attached and the profile request still
        // runs.
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            String nickname = plat.getDb().getUserName();
            String icon = plat.getDb().getUserIcon();
            String unionid = plat.getDb().get("unionid");
            System.out.println("============  " + userId + "     " + nickname);
            if (userId != null) {
                isValid = true;
                plat.showUser(userId);
                System.out.println("============  " + icon + "     " + icon);
                showLoadingDialog("");
                register.authLoginApi(logtype, userId, unionid, icon, nickname, this, 2);
            }

        }
        // The listener is attached before showUser(null) so that every outcome of that request
        // reaches one of these callbacks. Errors and cancels post their toast through
        // runOnUiThread.
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                dismissLoadingDialog();
                runOnUiThread(() -> showToast("登录失败"));
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {

                System.out.println("==============  " + platform.getDb().getUserId());
                // The broadcast is sent only when no direct login was made. setPackage limits
                // delivery to this app, and the action matches the filter registered in initData.
                if (!isValid) {
                    Intent intent = new Intent("BROADCAST_ACTION_SOCIALIZE_LOGIN");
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
        // showUser(null) starts authorization and the profile fetch for the current account; the
        // result arrives in the listener above.
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Only the platformName extra is used. The id, name, icon and unionid are read again from that
     * platform's ShareSDK store rather than from the intent.
     */
    private class MyThirdReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_ACTION_SOCIALIZE_LOGIN")) {
                String platformName = intent.getStringExtra("platformName");
                // A missing platform name, an unknown platform or a missing store ends the
                // handling without a request or a toast.
                if (platformName == null) {
                    return;
                }
                Platform plat = ShareSDK.getPlatform(context, platformName);
                if (plat == null || plat.getDb() == null) {
                    return;
                }
                String userId = plat.getDb().getUserId();
                String nickname = plat.getDb().getUserName();
                String icon = plat.getDb().getUserIcon();
                String unionid = plat.getDb().get("unionid");
                System.out.println("============  " + userId + "     " + nickname);
                if (userId != null) {
                    Logger.v("============  " + icon + "     " + icon);
                    showLoadingDialog("");
                    // This uses logtype from the last icon click, and code 2 routes the reply to
                    // the third-party branch of onSuccess.
                    register.authLoginApi(logtype, userId, unionid, icon, nickname, RegistPwdAty.this, 2);
                }
            }
        }
    }

}
