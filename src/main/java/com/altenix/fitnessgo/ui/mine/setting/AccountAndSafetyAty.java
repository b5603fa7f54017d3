/*
 * Settings screen with a titled toolbar and two rows; requestData loads nothing, and onClick opens
 * ChangePwdAty or ChangBindPhoneAty depending on which row was tapped.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

/**
 * 账户与安全: leads to the password change and to the phone binding.
 */
public class AccountAndSafetyAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.account_safety_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "账户与安全");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_change_pwd, R.id.tv_bind_phone})
    public void onClick(View view) {
        // super.onClick runs for every click before the id switch; an id outside the two cases
        // does nothing further here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_change_pwd://修改密码
                startActivity(ChangePwdAty.class, null);
                break;
            case R.id.tv_bind_phone://绑定手机号
                startActivity(ChangBindPhoneAty.class, null);
                break;
        }
    }
}
