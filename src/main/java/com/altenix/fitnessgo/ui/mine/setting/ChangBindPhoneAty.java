/*
 * Binds a phone number to the current user, or shows one that is already bound. On load it asks
 * the server for the user's binding, and a status of "1" fills in the number and locks the form.
 * Otherwise the user enters a number and requests a code, which starts a 60-second resend
 * countdown, then confirms with the number and code. A successful confirm locks the form, marks
 * the user as logged in and opens the guide or main screen before this screen closes.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.logorreg.GuideAty;
import com.altenix.fitnessgo.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 未绑定和已绑定共用
 */
public class ChangBindPhoneAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.fbtn_verify)
    FButton fbtnVerify;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.linerly_verify)
    LinearLayout linerlyVerify;

    /**
     * Set in initData. requestData and both click branches use it, so they need initData to have
     * run first.
     */
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.change_bind_phone_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "绑定手机号");
        user = new User();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 asks whether this user already has a bound number.
        user.buning_tel(UserManger.getId(), this, 0);
    }

    @Override
    @OnClick({R.id.fbtn_verify, R.id.fbtn_confirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_verify:
                String phone = editPhone.getText().toString().trim();
                // Both actions reject any number that Toolkit.isMobile does not accept before a
                // request goes out.
                if (!Toolkit.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                showLoadingDialog("");
                user.bangding_phone(phone, this, 1);
                break;
            case R.id.fbtn_confirm:
                String phone1 = editPhone.getText().toString().trim();
                String verify = editVerify.getText().toString().trim();
                if (!Toolkit.isMobile(phone1)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(verify)) {
                    showToast("请输入验证码");
                    return;
                }
                showLoadingDialog("");
                // Request code 2 sends the user id, number and code together for the server to
                // check.
                user.jiaoyan_tel(UserManger.getId(), phone1, verify, this, 2);
                break;
        }
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 0:
                if (AppJsonUtil.getString(string, "status").equals("1")) {
                    editPhone.setText(AppJsonUtil.getString(string, "tel"));
                    editPhone.setEnabled(false);
                    editPhone.setFocusable(false);
                    linerlyVerify.setVisibility(View.GONE);
                    fbtnConfirm.setButtonColor(getResources().getColor(R.color.fbutton_gray));
                    fbtnConfirm.setText("已绑定");
                    fbtnConfirm.setEnabled(false);
                }
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(string).getMessage());
                // The countdown starts only after the server answers the code request, not when
                // the button is tapped.
                new MyCount(60 * 1000, 1000).start();
                break;
            case 2:
                showToast(AppJsonUtil.getResultInfo(string).getMessage());
                editPhone.setEnabled(false);
                editPhone.setFocusable(false);
                linerlyVerify.setVisibility(View.GONE);
                fbtnConfirm.setButtonColor(getResources().getColor(R.color.fbutton_gray));
                fbtnConfirm.setText("已绑定");
                fbtnConfirm.setEnabled(false);

                // The login flag is set only after a successful check. The next screen is the
                // guide on first open; otherwise it is the main screen, which is started only if
                // AppManger is not already tracking one.
                UserManger.setIsLogin(true);
                setHasAnimiation(false);
                if (UserManger.isFirstOpen()) {
                    startActivity(GuideAty.class, null);
                } else {
                    if (!AppManger.getInstance().isAddActivity(MainActivity.class)) {
                        startActivity(MainActivity.class, null);
                    }
                }
                finish();
                break;
        }
        super.onSuccess(string, call, response, requestCode);
    }

    /**
     * Counts down from 60 s in 1 s steps, showing the seconds left on the code button and keeping
     * it disabled. onFinish restores the label and enables the button again.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The binder's unbind sets this field to null, so the check keeps a tick that arrives
            // after unbinding from failing.
            if (fbtnVerify != null) {
                // Integer division floors the remaining time, so 59,400 ms shows as "59s".
                fbtnVerify.setText((millisUntilFinished / 1000) + "s");
                fbtnVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (fbtnVerify != null) {
                fbtnVerify.setText("获取验证码");
                fbtnVerify.setEnabled(true);
            }
        }

    }
}
