/*
 * Lets the user change the password. Confirm checks that both fields are filled, then sends the
 * user id and the old and new passwords to the server. A success reply shows the server's message
 * and closes the screen.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.utils.UserManger;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class ChangePwdAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.edit_old_pwd)
    ClearEditText editOldPwd;
    @Bind(R.id.edit_new_pwd)
    ClearEditText editNewPwd;

    private Register register;

    @Override
    public int getLayoutId() {
        return R.layout.change_pwd_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "修改密码");
        register = new Register();
    }

    /**
     * There is nothing to load, so the screen makes no initial request.
     */
    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.fbtn_confirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                // The passwords are not trimmed, so surrounding spaces are sent as typed and a
                // field of only spaces passes the empty check.
                String oldPwd = editOldPwd.getText().toString();
                String newPwd = editNewPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("原密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    showToast("新密码不能为空");
                    return;
                }
                showLoadingDialog("");
                // Request code 0 routes the reply to the only branch in onSuccess.
                register.Modpas(UserManger.getId(), oldPwd, newPwd, this, 0);
                break;
        }
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 0:
                // The screen closes on any success reply, whatever message the server returns.
                showToast(AppJsonUtil.getResultInfo(string).getMessage());
                finish();
                break;
        }
        super.onSuccess(string, call, response, requestCode);
    }

}
