/*
 * Second login step for the phone number passed in the "tel" extra, offering password login
 * (request code 0) or social login through ShareSDK (request code 2). A social authorization
 * completes in the platform listener, goes out as a local broadcast, and reaches MyThirdReceiver,
 * which sends the auth-login request. Both requests report back through onSuccess, which stores
 * the user, opens the next screen, and closes this screen and LoginOneAty. onClick must set
 * logtype before authorize runs, because the receiver reads it later to tell the server which
 * platform was used.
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

public class LoginTwoAty extends BaseActivity {

    /**
     * The same action is used for the IntentFilter in initData and the Intent sent from
     * onComplete, so the receiver only hears this screen's social-login results.
     */
    private static final String BRO_SOCIALIZE_LOGIN = "BROADCAST_ACTION_SOCIALIZE_LOGIN";

    @Bind(R.id.edit_pwd)
    ClearEditText editPwd;
    @Bind(R.id.fbtn_login)
    FButton fbtnLogin;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.linerly_line)
    LinearLayout linerlyLine;
    @Bind(R.id.imgv_weibo)
    ImageView imgvWeibo;
    @Bind(R.id.imgv_qq)
    ImageView imgvQq;
    @Bind(R.id.imgv_wx)
    ImageView imgvWx;


    /**
     * Created in initData and used for the social-login request; password login builds its own
     * Register.
     */
    private Register register;
    /**
     * Holds "wx", "qq" or "wb", set by the last platform icon tapped and passed first to
     * authLoginApi.
     */
    private String logtype;
    private String tel;
    /**
     * Set to true when the platform already had a session and the auth-login request went out
     * directly, so onComplete skips its broadcast and does not send a second request.
     */
    private boolean isValid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The translucent status and navigation bar flags need API 19; on older versions the
        // window is left as is.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.login_two_aty;
    }

    @Override
    public void initData() {
        tel = getIntent().getStringExtra("tel");
        register = new Register();
        // ShareSDK is initialized here so that the getPlatform calls in onClick find it ready.
        ShareSDK.initSDK(LoginTwoAty.this);
        receiver = new MyThirdReceiver();
        IntentFilter filter = new IntentFilter(BRO_SOCIALIZE_LOGIN);
        // A local broadcast stays inside this app. The receiver is removed again in onDestroy.
        LocalBroadcastManager.getInstance(LoginTwoAty.this).registerReceiver(receiver, filter);
        // QQ and Weibo icons are hidden, so only the WeChat icon can be tapped, though onClick
        // still has cases for all three.
        imgvQq.setVisibility(View.GONE);
        imgvWeibo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(LoginTwoAty.this).unregisterReceiver(receiver);
        }
    }


    @Override
    public void requestData() {

    }

    @OnClick({R.id.fbtn_login, R.id.tv_forget_pwd, R.id.tv_agreement, R.id.imgv_wx, R.id.imgv_qq, R.id.imgv_weibo})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Forgot password reopens the verification screen for the same number with type "2".
            case R.id.tv_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putString("tel", tel);
                bundle.putString("type", "2");
                startActivity(RegistVerifyAty.class, bundle);
                break;
            case R.id.fbtn_login:
                // The agreement check comes before the empty-password check. Either failure shows
                // a toast and returns before any loading dialog appears.
                if (!checkbox.isChecked()) {
                    showToast("请先同意健身GO管理协议");
                    return;
                }
                String pwd = editPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请先填写登录密码");
                    return;
                }
                showLoadingDialog("");
                // Request code 0 sends the reply to the password branch of onSuccess.
                new Register().login(tel, pwd, this, 0);
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementAty.class, null);
                break;
            case R.id.imgv_wx:
                // The dialog is shown before authorization; onError and onCancel dismiss it.
                showLoadingDialog("");
                logtype = "wx";
                authorize(ShareSDK.getPlatform(LoginTwoAty.this, Wechat.NAME));
                break;
            case R.id.imgv_qq:
                showLoadingDialog("");
                logtype = "qq";
                authorize(ShareSDK.getPlatform(LoginTwoAty.this, QQ.NAME));
                break;
            case R.id.imgv_weibo:
                showLoadingDialog("");
                logtype = "wb";
                authorize(ShareSDK.getPlatform(LoginTwoAty.this, SinaWeibo.NAME));
                break;
        }

    }

    private MyThirdReceiver receiver;

    /**
     * what 0 is password login and what 2 is social login. Both show the server message, store the
     * UserInfo, then open GuideAty on first open, or else MainActivity unless AppManger already
     * holds it, and close LoginOneAty and this screen. In the social branch, sfbd "0" stores the
     * user but leaves the login flag unset and opens ChangBindPhoneAty; this screen stays open.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserManger.setIsLogin(true);
            UserManger.setUserInfo(AppJsonUtil.getObject(result, UserInfo.class));
            if (UserManger.isFirstOpen())
                startActivity(GuideAty.class, null);
            else if (!AppManger.getInstance().isAddActivity(MainActivity.class))
                startActivity(MainActivity.class, null);
            AppManger.getInstance().killActivity(LoginOneAty.class);
            setHasAnimiation(false);
            finish();
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            UserInfo userInfo = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(userInfo);
            if (userInfo.getSfbd().equals("0")) {
                startActivity(ChangBindPhoneAty.class, null);
                return;
            }
            UserManger.setIsLogin(true);
            setHasAnimiation(false);
            if (UserManger.isFirstOpen())
                startActivity(GuideAty.class, null);
            else if (!AppManger.getInstance().isAddActivity(MainActivity.class))
                startActivity(MainActivity.class, null);
            AppManger.getInstance().killActivity(LoginOneAty.class);
            finish();
        }
        // Reached for every request code after the branches above, except when the sfbd "0" case
        // returns early.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Reads the extras put by onComplete. It sends the auth-login request with code 2 only when
     * open_id is present, using whichever logtype the last tap set.
     */
    private class MyThirdReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BRO_SOCIALIZE_LOGIN)) {
                String userId = intent.getStringExtra("open_id");
                String nickname = intent.getStringExtra("user_name");
                String icon = intent.getStringExtra("user_icon");
                String unionid = intent.getStringExtra("unionid");
                System.out.println("============  " + userId + "     " + nickname + "------" + unionid);
                if (userId != null) {
                    Logger.v("============  " + icon + "     " + icon);
                    showLoadingDialog("");
                    register.authLoginApi(logtype, userId, unionid, icon, nickname, LoginTwoAty.this, 2);
                }
            }
        }
    }


    /**
     * removeAccount runs first to drop any stored authorization. The isValid branch therefore only
     * fires if the platform still reports a valid session afterwards; otherwise the result comes
     * through the listener below.
     */
    private void authorize(Platform plat) {
        if (plat != null) {
            plat.removeAccount();
            if (plat.isValid()) {
                String userId = plat.getDb().getUserId();
                String nickname = plat.getDb().getUserName();
                String icon = plat.getDb().getUserIcon();
                String unionid = plat.getDb().get("unionid");
                System.out.println("============  " + userId + "     " + nickname + "---" + unionid);
                if (userId != null) {
                    isValid = true;
                    plat.showUser(userId);
                    System.out.println("============  " + icon + "     " + icon);
                    showLoadingDialog("");
                    register.authLoginApi(logtype, userId, unionid, icon, nickname, this, 2);
                }
            }
            // The listener must be set before showUser(null) at the end, which starts the request
            // whose outcome these callbacks report.
            plat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    dismissLoadingDialog();
                    // ShareSDK may call back off the main thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(() -> showToast("登录失败"));
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    System.out.println("==============  " + platform.getDb().getUserId());
                    if (!isValid) {
                        // Results are sent as a local broadcast instead of calling the API here.
                        // LocalBroadcastManager delivers on the main thread, so the receiver can
                        // show its dialog directly.
                        Intent intent = new Intent(BRO_SOCIALIZE_LOGIN);
                        intent.putExtra("platformName", platform.getDb().getPlatformNname());
                        intent.putExtra("open_id", platform.getDb().getUserId());
                        intent.putExtra("user_name", platform.getDb().getUserName());
                        intent.putExtra("user_icon", platform.getDb().getUserIcon());
                        intent.putExtra("unionid", platform.getDb().get("unionid"));
                        LocalBroadcastManager.getInstance(LoginTwoAty.this).sendBroadcast(intent);
                    }

                }

                @Override
                public void onCancel(Platform platform, int i) {
                    dismissLoadingDialog();
                    runOnUiThread(() -> showToast("登录失败"));
                }
            });
            plat.SSOSetting(false);
            plat.showUser(null);
        }
    }

}
