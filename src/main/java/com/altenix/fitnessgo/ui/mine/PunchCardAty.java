package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.index.ScanCodeAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的打卡: whether the user has checked in at a gym today and how many days this month, from the
 * same check-in record as DakaHistoryAty. Checking in is done by scanning the gym's code.
 */
public class PunchCardAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_month_count)
    TextView tvMonthCount;

    /**
     * False until the first onResume, so the first resume does not repeat the load of
     * requestData.
     */
    private boolean isResume;

    @Override
    public int getLayoutId() {
        return R.layout.punch_card_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的打卡");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        loadMonth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the scanner shows a check-in made there.
        if (isResume) {
            loadMonth();
        }
        isResume = true;
    }

    /**
     * daka_jilu takes the month as "yyyy-MM" and answers the check-in days as "yyyy-MM-dd".
     */
    private void loadMonth() {
        new Life().daka_jilu(UserManger.getId(), new SimpleDateFormat("yyyy-MM").format(new Date()), this, 0);
    }

    @Override
    @OnClick({R.id.tv_scan})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_scan:
                startActivity(ScanCodeAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            List<String> days = AppJsonUtil.getArrayList(result, String.class);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            tvToday.setText(days.contains(today) ? "今日已打卡" : "今日未打卡");
            tvMonthCount.setText("本月已打卡 " + days.size() + " 天");
        }
        super.onSuccess(result, call, response, what);
    }
}
