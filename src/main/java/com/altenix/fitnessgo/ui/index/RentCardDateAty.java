/*
 * Lets the user choose days to rent a gym card and returns them to the caller as make_date.
 * initData builds the calendar adapter at once from CalendarHelper. requestData then calls
 * make_appoin with what=0. onSuccess hands the server's date list to the adapter and shows the gym
 * notice. When discount is "1", it also shows a struck-through original price. Confirm joins the
 * chosen dates through getChooseTime and returns them with RESULT_OK.
 */
package com.altenix.fitnessgo.ui.index;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.RentCalendarAdapter;
import com.altenix.fitnessgo.bean.RentCardPageInfo;
import com.altenix.fitnessgo.bean.RentCardTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.CalendarHelper;
import com.altenix.fitnessgo.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

//租卡日期界面
public class RentCardDateAty extends BaseActivity {


    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;

    private CalendarHelper calendarHelper;//日期定位类
    private String money, g_id;//价格、健身房id
    private RentCardPageInfo rentCardPageInfo;//请求数据的javaBean
    private RentCalendarAdapter adapter;//日历控件

    @Override
    public int getLayoutId() {
        return R.layout.rent_card_date_aty;
    }

    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        tvTitle.setText(Html.fromHtml("租卡<font color = \"#FDAE31\">¥" + money + "/人/天</font>"));
        g_id = getIntent().getStringExtra("g_id");
        calendarHelper = new CalendarHelper();
        // The adapter exists before any data arrives, so the grid shows the month at once.
        // onSuccess only feeds it the rentable dates through setRentDates.
        adapter = new RentCalendarAdapter(this, calendarHelper.getPagedays(), R.layout.lend_or_rent_calendar_item);
        adapter.setCalendarHelper(calendarHelper);
        gridView.setAdapter(adapter);
        tvDate.setText(calendarHelper.getNowYear() + "年" + calendarHelper.getNowMonth() + "月");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Sent only from requestData, so unlike the lending screen this page does not reload on
        // resume.
        new Balance().make_appoin(UserManger.getId(), g_id, this, 0);
    }

    @Override
    @OnClick({R.id.imgv_back, R.id.tv_confirm})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_confirm:
                String make_date = getChooseTime();
                if (TextUtils.isEmpty(make_date)) {
                    showToast("请选择租卡日期");
                } else {
                    Intent intent = new Intent();
                    // Only the joined date string goes back, e.g. "d1,d3", with no card id.
                    intent.putExtra("make_date", make_date);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Joins the chosen entries' dates with commas in list order, e.g. d1 and d3 chosen give
     * "d1,d3". Returns "" when none is chosen or no dates have arrived yet, and confirm then only
     * shows a toast.
     */
    public String getChooseTime() {
        StringBuffer stringBuffer = new StringBuffer();
        if (rentCardPageInfo == null) {
            return "";
        }
        for (RentCardTimeInfo rentCardTimeInfo : rentCardPageInfo.getDate()) {
            if (rentCardTimeInfo.isChoose()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append("," + rentCardTimeInfo.getDate());
                } else {
                    stringBuffer.append(rentCardTimeInfo.getDate());
                }
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            rentCardPageInfo = AppJsonUtil.getObject(result, RentCardPageInfo.class);
            adapter.setRentDates(rentCardPageInfo.getDate());
            tvNotice.setText(rentCardPageInfo.getGym_info().getMess());
            //判断折扣
            if ("1".equals(rentCardPageInfo.getGym_info().getDiscount())) {
                tvOldPrice.setVisibility(View.VISIBLE);
                // The leading space keeps the old price apart from the text before it.
                tvOldPrice.setText(" ¥"+rentCardPageInfo.getGym_info().getYuanjia());
                // setFlags replaces the paint's whole flag set with the strike-through flag alone.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }
        }
        // The base class's own success handling runs only after the page fields are filled.
        super.onSuccess(result, call, response, what);
    }
}
