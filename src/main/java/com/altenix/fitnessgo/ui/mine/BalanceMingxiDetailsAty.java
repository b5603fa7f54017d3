/*
 * Shows one balance entry passed in by BalanceAty. initData reads the entry from the intent extra
 * "info" and copies its amount, type, time, order number and resulting balance into the text
 * views.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.BalanceMingxiBean;

public class BalanceMingxiDetailsAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_now_balance)
    TextView tvNowBalance;
    private BalanceMingxiBean info;

    @Override
    public int getLayoutId() {
        return R.layout.banlance_mingxi_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"详情");
        // The activity needs this extra. Without it, info is null and the setText calls below
        // cannot run.
        info = (BalanceMingxiBean) getIntent().getSerializableExtra("info");
        tvMoney.setText(info.getMoney());
        tvType.setText(info.getOrder_type());
        tvTime.setText(DateTool.timestampToStrTime(info.getCreated(),""));
        tvNumber.setText(info.getOrder_number());
        tvNowBalance.setText(info.getDqye());
    }

    /**
     * Nothing is fetched here; every field comes from the intent.
     */
    @Override
    public void requestData() {

    }
}
