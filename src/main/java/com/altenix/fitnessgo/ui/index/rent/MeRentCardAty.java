/*
 * Lets the user rent a gym card: it loads a gym's page data, shows gym and user details with a
 * grid of selectable dates, keeps a running total and submits the order. The g_id from the
 * launching intent drives both Balance requests: make_appoin with code 0 fills the page through
 * setViewData, and make_card with code 1 submits the order. getAllprice rebuilds the total from
 * the chosen dates, unitPrice and rentNum whenever the count changes or intoActivity is called
 * with code 0. A successful order opens RentConfirmOrderAty with the returned order number. An
 * order error whose sfbd field is "0" sends the user to ChangBindPhoneAty.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.RentCardTimeAdapter;
import com.altenix.fitnessgo.bean.RentCardPageInfo;
import com.altenix.fitnessgo.bean.RentCardTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.mine.setting.ChangBindPhoneAty;
import com.altenix.fitnessgo.utils.UserManger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MeRentCardAty extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.rent_card_aty;
    }

    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_gym_name)
    TextView tvGymName;
    @Bind(R.id.tv_gym_address)
    TextView tvGymAddress;
    @Bind(R.id.tv_gym_phone)
    TextView tvGymPhone;
    @Bind(R.id.linerly_date)
    LinearLayout linerlyDate;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.linerly_notice)
    LinearLayout linerlyNotice;
    @Bind(R.id.tv_reduce_num)
    TextView tvReduceNum;
    @Bind(R.id.tv_rent_num)
    TextView tvRentNum;
    @Bind(R.id.tv_add_num)
    TextView tvAddNum;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.edit_name)
    TextView editName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.imgv_date_arrow)
    ImageView imgvDateArrow;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;

    private String g_id, type;
    private RentCardPageInfo rentCardPageInfo;
    private Balance balance;
    /**
     * Kept at 1 or more by the minus button; the plus button has no upper limit.
     */
    private int rentNum = 1; //租借的数量
    private List<RentCardTimeInfo> cardTimesList;
    private RentCardTimeAdapter adapter;
    /**
     * Parsed from the gym's money string in setViewData, so it stays 0 until page data has loaded
     * and any total computed before then is 0.0.
     */
    private float unitPrice;// 单价

    @Override
    public void initData() {
        initToolbar(mToolbar, "我要租卡");
        // g_id comes from the launching intent and is sent unchanged in both the page request and
        // the order request.
        g_id = getIntent().getStringExtra("g_id");
        type = getIntent().getStringExtra("type");
        balance = new Balance();
        cardTimesList = new ArrayList<>();
        adapter = new RentCardTimeAdapter(this, cardTimesList, R.layout.rent_card_date_item);
        gridview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        balance.make_appoin(UserManger.getId(), g_id, this, 0);
    }

    @OnClick({R.id.tv_confirm, R.id.linerly_date, R.id.tv_reduce_num, R.id.tv_add_num})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The chosen dates go out as one comma-separated string; an empty string means
                // nothing is chosen and stops the order before any request.
                String make_date = getChooseTime();
                if (TextUtils.isEmpty(make_date)) {
                    showToast("请先选择租卡日期");
                    return;
                }
                showLoadingDialog("");
                // 提交订单
                balance.make_card(UserManger.getId(), g_id, "" + rentNum, make_date, this, 1);
                break;
            case R.id.linerly_date:
                // The date grid toggles between shown and hidden, with the arrow pointing down
                // while it is shown and right while it is hidden.
                if (gridview.getVisibility() == View.GONE) {
                    imgvDateArrow.setImageResource(R.drawable.imgv_arrow_down_gray);
                    gridview.setVisibility(View.VISIBLE);
                } else {
                    gridview.setVisibility(View.GONE);
                    imgvDateArrow.setImageResource(R.drawable.imgv_arrow_right_gray);
                }

                break;
            case R.id.tv_reduce_num:
                if (rentNum > 1) {
                    rentNum--;
                }
                // The count and total are redrawn even when rentNum was already 1 and did not
                // change.
                tvRentNum.setText("" + rentNum);
                getAllprice();
                break;
            case R.id.tv_add_num:
                rentNum++;
                tvRentNum.setText("" + rentNum);
                getAllprice();
                break;
        }
    }

    @Override
    public void intoActivity(Object object, int what) {
        if (what == 0) {
            // Recomputes the total from the current choose flags; the passed object is not read
            // here.
            getAllprice();
        }
        super.intoActivity(object, what);
    }

    /**
     * Joins the date of every chosen entry with commas in list order; e.g. with "a" and "c" chosen
     * out of "a","b","c" the result is "a,c", and with none chosen it is "".
     */
    public String getChooseTime() {
        StringBuffer sb = new StringBuffer();
        for (RentCardTimeInfo info : cardTimesList) {
            if (info.isChoose()) {
                if (sb.length() > 0) {
                    sb.append("," + info.getDate());
                } else {
                    sb.append(info.getDate());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Total = chosen days × unitPrice × rentNum, shown with one decimal place; e.g. 3 days at 25.0
     * for 2 people gives 150, rendered "150.0".
     */
    private void getAllprice() {
        DecimalFormat df = new DecimalFormat("0.0");
        int days = 0;
        for (RentCardTimeInfo info : cardTimesList) {
            if (info.isChoose()) {
                days++;
            }
        }
        float price = days * unitPrice * rentNum;
        tvAllPrice.setText(df.format(price));
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // For a failed order, sfbd "0" turns off isShowToast for the duration of super.onError and
        // opens the phone-binding screen; the flag is set back to true after every error.
        if (what == 1) { // 提交订单
            String sfbd=AppJsonUtil.getString(result,"sfbd");
            if (sfbd.equals("0")){ // 未绑定手机
                isShowToast=false;
               startActivity(ChangBindPhoneAty.class,null);
            }
        }
        super.onError(result, call, response, what);
        isShowToast=true;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            rentCardPageInfo = AppJsonUtil.getObject(result, RentCardPageInfo.class);
            setViewData();
        } else if (what == 1) {
            Bundle b = new Bundle();
            // The order number is read from the response's z_nunber field and passed on under the
            // key order_num.
            b.putString("order_num",AppJsonUtil.getString(result,"z_nunber"));
            startActivity(RentConfirmOrderAty.class, b);
        }
        super.onSuccess(result, call, response, what);
    }

    private void setViewData() {
        cardTimesList.clear();
        cardTimesList.addAll(rentCardPageInfo.getDate());
        adapter.notifyDataSetChanged(); //健身房相关信息
        imgvHead.setImageURI(Uri.parse(rentCardPageInfo.getGym_info().getThum()));
        tvGymName.setText(rentCardPageInfo.getGym_info().getName());
        tvGymAddress.setText(rentCardPageInfo.getGym_info().getAdds());
        tvGymPhone.setText(rentCardPageInfo.getGym_info().getTel());
        // The same money string is shown verbatim in the price label; a non-numeric value makes
        // parseFloat throw.
        unitPrice = Float.parseFloat(rentCardPageInfo.getGym_info().getMoney());
        tvPrice.setText("¥ " + rentCardPageInfo.getGym_info().getMoney() + "/人/天");
        // Discount "1" shows the yuanjia price with a strike-through beside the current price; any
        // other value blanks it.
        if ("1".equals(rentCardPageInfo.getGym_info().getDiscount())) {
            tvOldPrice.setText(" ¥" + rentCardPageInfo.getGym_info().getYuanjia());
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setText("");
        }
        editName.setText(rentCardPageInfo.getUser_info().getNickname());// 用户信息
        // A phone accepted by Toolkit.isMobile is masked to its first three and last four
        // characters of an eleven-character number, e.g. 12345678901 becomes 123****8901;
        // otherwise it is shown unchanged.
        if (Toolkit.isMobile(rentCardPageInfo.getUser_info().getTel())) {
            tvUserPhone.setText(rentCardPageInfo.getUser_info().getTel().substring(0, 3) + "****" + rentCardPageInfo.getUser_info().getTel().substring(7, 11));
        } else {
            tvUserPhone.setText(rentCardPageInfo.getUser_info().getTel());
        }
        tvNotice.setText(rentCardPageInfo.getGym_info().getMess());
        cardTimesList.clear();
        cardTimesList.addAll(rentCardPageInfo.getDate()); // 日期
        adapter.notifyDataSetChanged();
    }


}
