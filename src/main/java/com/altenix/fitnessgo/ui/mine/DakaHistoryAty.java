/*
 * Shows a month calendar of the user's check-in days. CalendarHelper holds the displayed month.
 * The adapter gets that page's day cells and, once the server replies, the list of checked-in
 * dates. Opening the screen and each arrow tap set the labels and cells at once, then request the
 * month's records under code 0; onSuccess hands them to the adapter.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.DakaCalendarAdapter;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.utils.CalendarHelper;
import com.altenix.fitnessgo.utils.UserManger;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DakaHistoryAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.imgv_last)
    ImageView imgvLast;
    @Bind(R.id.imgv_next)
    ImageView imgvNext;
    @Bind(R.id.gridView)
    GridView gridView;


    private CalendarHelper calendarHelper;
    private DakaCalendarAdapter adapter;
    private List<String> dakaList;
    private String date;
    private DecimalFormat df;

    @Override
    public int getLayoutId() {
        return R.layout.mine_daka_history_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "打卡记录");
        calendarHelper = new CalendarHelper();
        // "00" pads the month to two digits, so month 3 becomes "03".
        df = new DecimalFormat("00");
        tvMonth.setText(calendarHelper.getMonth() + "月");
        tvYear.setText(calendarHelper.getYear() + "年");
        adapter = new DakaCalendarAdapter(this, calendarHelper.getPagedays(), R.layout.date_item);
        // The adapter holds this same helper instance, so month moves made here are visible to it
        // as well.
        adapter.setCalendarHelper(calendarHelper);
        gridView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // The first load uses the full-content loading state; arrow taps use a dialog instead.
        showLoadingContent();
        // The request key is year, dash, padded month: month 3 of year Y gives "Y-03".
        date = calendarHelper.getYear() + "-" + df.format(calendarHelper.getMonth());
        new Life().daka_jilu(UserManger.getId(), date, this, 0);
    }

    @OnClick({R.id.imgv_next, R.id.imgv_last})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_next:
                calendarHelper.toNextMonth();
                tvMonth.setText(calendarHelper.getMonth() + "月");
                tvYear.setText(calendarHelper.getYear() + "年");
                // Cells are swapped before the request so the new month's grid appears at once,
                // with check-in marks arriving later through setDakaList.
                adapter.setDatas(calendarHelper.getPagedays());
                date = calendarHelper.getYear() + "-" + df.format(calendarHelper.getMonth());
                showLoadingDialog("");
                new Life().daka_jilu(UserManger.getId(), date, this, 0);
                break;
            case R.id.imgv_last:
                // Mirrors the next-month branch, stepping back one month.
                calendarHelper.toLastMonth();
                tvMonth.setText(calendarHelper.getMonth() + "月");
                tvYear.setText(calendarHelper.getYear() + "年");
                adapter.setDatas(calendarHelper.getPagedays());
                date = calendarHelper.getYear() + "-" + df.format(calendarHelper.getMonth());
                showLoadingDialog("");
                new Life().daka_jilu(UserManger.getId(), date, this, 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // The reply is parsed as a list of strings and handed to the adapter whole, replacing
            // the previous month's list.
            dakaList = AppJsonUtil.getArrayList(result, String.class);
            adapter.setDakaList(dakaList);
        }
        super.onSuccess(result, call, response, what);
    }
}
