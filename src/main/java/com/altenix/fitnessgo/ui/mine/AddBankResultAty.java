/*
 * Confirmation screen shown after a card is added. It sets the toolbar title and a fixed
 * completion message.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

public class AddBankResultAty extends BaseActivity {
    @Bind(R.id.tv_result_info)
    TextView tvResultInfo;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.result_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"添加银行卡");
        tvResultInfo.setText("添加完成");
    }

    @Override
    public void requestData() {

    }

    /**
     * Any close through finish, including the default back press, reports RESULT_OK to the caller.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
