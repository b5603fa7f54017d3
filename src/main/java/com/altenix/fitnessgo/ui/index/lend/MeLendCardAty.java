/*
 * Lets a user offer a gym card for a single-day lease. initData builds the empty date list and its
 * grid adapter. requestData and later resumes ask Balance for the page info under request code 0,
 * and onSuccess fills the gym details, date grid and card-status views from it. intoActivity with
 * type 0 enables confirm once any date is chosen. Confirm joins the chosen dates and sends request
 * code 1; on success it opens LendPublishResultAty and closes this screen. Click handling and the
 * publish result both read lendCardPageInfo, so it must be loaded first.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.LendOnceTimeAdapter;
import com.altenix.fitnessgo.bean.LendCardPageInfo;
import com.altenix.fitnessgo.bean.LendOnceTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出租健身卡
 */

public class MeLendCardAty extends BaseActivity {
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
    @Bind(R.id.linerly_type)
    LinearLayout linerlyType;
    @Bind(R.id.linerly_date)
    LinearLayout linerlyDate;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.radiobtn_once)
    RadioButton radiobtnOnce;
    @Bind(R.id.radiobtn_long)
    RadioButton radiobtnLong;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.date_view)
    View dateView;
    @Bind(R.id.linerly_notice)
    LinearLayout linerlyNotice;
    @Bind(R.id.imgv_front)
    SimpleDraweeView imgvFront;
    @Bind(R.id.imgv_verso)
    SimpleDraweeView imgvVerso;
    @Bind(R.id.linerly_photo)
    LinearLayout linerlyPhoto;
    @Bind(R.id.tv_bindcard)
    TextView tvBindcard;
    @Bind(R.id.linerly_bind_card)
    LinearLayout linerlyBindCard;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.imgv_date_arrow)
    ImageView imgvDateArrow;

    /**
     * Network helper. Each call passes this activity as the callback, and the trailing int comes
     * back as requestCode in onSuccess.
     */
    private Balance balance;
    /**
     * Backing list owned by timeAdapter. It is cleared and refilled in place so the adapter keeps
     * pointing at the same list object.
     */
    private List<LendOnceTimeInfo> timeList;
    private LendOnceTimeAdapter timeAdapter;//时间
    private LendCardPageInfo lendCardPageInfo;
    /**
     * False until the first onResume, so the first resume does not repeat the request that
     * requestData already sent.
     */
    private boolean isResume;
    private String g_id;

    @Override
    public int getLayoutId() {
        return R.layout.lend_card_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我要出租");
        g_id = getIntent().getStringExtra("g_id");
        balance = new Balance();
        timeList = new ArrayList<>();
        timeAdapter = new LendOnceTimeAdapter(this, timeList, R.layout.lend_once_time_item);
        gridview.setAdapter(timeAdapter);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        balance.Testing(UserManger.getId(), g_id, this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first reloads the page. For example, on returning from
        // BindCardAty the card status and dates are fetched again.
        if (isResume) {
            balance.Testing(UserManger.getId(), g_id, this, 0);
        }
        isResume = true;
    }

    @Override
    @OnClick({R.id.tv_confirm, R.id.linerly_bind_card, R.id.radiobtn_once, R.id.radiobtn_long, R.id.linerly_date})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                String date = getDatetime();
                // An empty string means no date is chosen: the toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(date)) {
                    showToast("清先选择预约时间");
                    break;
                }
                showLoadingDialog("");
                // Request code 1 publishes the lease with the bound card's id, the user id, the
                // gym id and the comma-joined dates.
                balance.Single_lease(lendCardPageInfo.getImg().getId(), UserManger.getId(), g_id, date, this, 1);
                break;
            case R.id.linerly_bind_card:
                // Status 0 and status 3 both open BindCardAty with result code 100. Status 1 and
                // status 2 open the card list, and any other status does nothing.
                if (lendCardPageInfo.getImg().getSta().equals("0") || lendCardPageInfo.getImg().getSta().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("g_id", g_id);
                    bundle.putString("name", lendCardPageInfo.getInfo().getName());//门店名称
                    bundle.putString("address", lendCardPageInfo.getInfo().getAdds());//门店地址
                    bundle.putString("type", "0");
                    startActivityForResult(BindCardAty.class, bundle, 100);
                } else if (lendCardPageInfo.getImg().getSta().equals("1")) {
                    startActivity(MineBindCardListAty.class, null);
                } else if (lendCardPageInfo.getImg().getSta().equals("2")) {
                    startActivity(MineBindCardListAty.class, null);
                }
                break;
            case R.id.radiobtn_once:
                // Choosing the single-day lease reveals the date row and dateView; nothing in this
                // class hides them again.
                linerlyDate.setVisibility(View.VISIBLE);
                dateView.setVisibility(View.VISIBLE);
                break;
            case R.id.radiobtn_long:
                showToast("长期出租功能正在建设中、敬请期待");
                break;
            case R.id.linerly_date:
                // Toggles the date grid and flips the arrow. A shown grid becomes gone with a
                // right arrow; a hidden grid becomes visible with a down arrow.
                if (gridview.getVisibility()==View.VISIBLE) {
                    gridview.setVisibility(View.GONE);
                    imgvDateArrow.setImageResource(R.drawable.imgv_arrow_right_gray);
                } else {
                    gridview.setVisibility(View.VISIBLE);
                    imgvDateArrow.setImageResource(R.drawable.imgv_arrow_down_gray);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 0) {//获取出租页面信息
            lendCardPageInfo = AppJsonUtil.getObject(result, LendCardPageInfo.class);
            // Replaces the list contents in place and notifies the adapter, so repeated reloads
            // after resume do not append duplicate dates.
            timeList.clear();
            timeList.addAll(lendCardPageInfo.getRiqi());
            timeAdapter.notifyDataSetChanged();
            imgvHead.setImageURI(Uri.parse(lendCardPageInfo.getInfo().getThum()));
            tvGymName.setText(lendCardPageInfo.getInfo().getName());
            tvGymPhone.setText(lendCardPageInfo.getInfo().getTel());
            tvGymAddress.setText(lendCardPageInfo.getInfo().getAdds());
            // The price is wrapped into a per-day, per-person label; for example, money "30" shows
            // as ¥ 30/天/人.
            tvPrice.setText("¥ " + lendCardPageInfo.getInfo().getMoney() + "/天/人");
            tvMessage.setText(lendCardPageInfo.getMess());
            // The card status decides the layout. Only status 1 shows the card photos, the lease
            // type row and the notice. Statuses 0, 2 and 3 hide them and show the bind prompt with
            // text specific to each status.
            if (lendCardPageInfo.getImg().getSta().equals("0")) {//未绑定
                linerlyPhoto.setVisibility(View.INVISIBLE);
                tvBindcard.setVisibility(View.VISIBLE);
                tvBindcard.setText("请绑定健身卡");
                linerlyType.setVisibility(View.GONE);
                linerlyNotice.setVisibility(View.GONE);
            } else if (lendCardPageInfo.getImg().getSta().equals("1")) {//已绑定 显示卡正反面
                linerlyPhoto.setVisibility(View.VISIBLE);
                tvBindcard.setVisibility(View.GONE);
                // Status 1 expects at least two image URLs: index 0 is the front and index 1 the
                // back.
                imgvFront.setImageURI(Uri.parse(lendCardPageInfo.getImg().getImgs().get(0)));
                imgvVerso.setImageURI(Uri.parse(lendCardPageInfo.getImg().getImgs().get(1)));
                linerlyType.setVisibility(View.VISIBLE);
                linerlyNotice.setVisibility(View.VISIBLE);
            } else if (lendCardPageInfo.getImg().getSta().equals("2")) {//已绑定审核中
                linerlyPhoto.setVisibility(View.INVISIBLE);
                tvBindcard.setVisibility(View.VISIBLE);
                linerlyType.setVisibility(View.GONE);
                linerlyNotice.setVisibility(View.GONE);
                tvBindcard.setText("审核中");
            } else if (lendCardPageInfo.getImg().getSta().equals("3")) {//已绑定审核失败
                linerlyPhoto.setVisibility(View.INVISIBLE);
                tvBindcard.setVisibility(View.VISIBLE);
                linerlyType.setVisibility(View.GONE);
                linerlyNotice.setVisibility(View.GONE);
                tvBindcard.setText("审核失败，重新绑定");
            }
        } else if (requestCode == 1) {//发布租借
            Bundle bundle = new Bundle();
            bundle.putString("name", lendCardPageInfo.getInfo().getName());
            // The result screen gets the store name from the loaded page info, and release_num and
            // the avatar (touxiang) from this response's JSON.
            bundle.putString("release_num", AppJsonUtil.getString(result, "release_num"));
            bundle.putString("img", AppJsonUtil.getString(result, "touxiang"));
            bundle.putString("g_id", g_id);
            bundle.putString("card_id", lendCardPageInfo.getImg().getId());
            startActivity(LendPublishResultAty.class, bundle);
            // This screen finishes right after launching the result screen, so going back from the
            // result does not return to this form.
            setHasAnimiation(false);
            finish();
        }
        // The superclass handler runs after both branches, including for request codes other than
        // 0 and 1.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public void intoActivity(Object obj, int type) {
        // Only type 0 is handled; other types are ignored. When at least one date is chosen,
        // confirm is enabled and turned blue; otherwise it is disabled and grey.
        if (type == 0) {
            boolean choose = false;
            for (LendOnceTimeInfo info : timeList) {
                if (info.isChoose()) {
                    choose = true;
                    break;
                }
            }
            if (choose) {
                tvConfirm.setBackgroundResource(R.color.fbutton_blue);
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setBackgroundResource(R.color.fbutton_gray);
                tvConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Joins the dates of the chosen entries with commas in list order. For example, chosen dates A
     * and C out of A, B, C give "A,C", and no choice gives an empty string.
     */
    public String getDatetime() {
        StringBuffer stringBuffer = new StringBuffer();
        for (LendOnceTimeInfo info : timeList) {
            if (info.isChoose()) {
                if (stringBuffer.length() == 0) {
                    stringBuffer.append(info.getDate());
                } else {
                    stringBuffer.append("," + info.getDate());
                }
            }
        }
        return stringBuffer.toString();
    }
}
