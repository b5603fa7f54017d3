/*
 * Shows a rental order for confirmation and takes it through payment. initData reads the order
 * number from the intent, and requestData loads the order page. The commit button fetches the
 * user's balance, after which a dialog lets the user pick balance, AppPay or AliPay. Every network
 * reply returns through onSuccess and is told apart by its integer what code: 0 order page, 1
 * balance, 2 parameters for WXPay, 3 payment result. The isThreedPay flag marks a payment started
 * outside this screen, so the next onResume asks the server for the result and a reply moves on to
 * RentPayResultAty.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.alipay.AliPay;
import com.altenix.fitnessgo.bean.RentConfirmOrderPage;
import com.altenix.fitnessgo.bean.WxParams;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.http.AppPay;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.wxapi.WXPay;

import info.hoang8f.widget.FButton;

import okhttp3.Call;
import okhttp3.Response;

public class RentConfirmOrderAty extends BaseActivity implements AliPay.AliPayCallBack {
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
    @Bind(R.id.linerly_notice)
    LinearLayout linerlyNotice;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_rent_time)
    TextView tvRentTime;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_commit_order)
    TextView tvCommitOrder;

    /**
     * Order number received in the intent extra. It keys the confirm, commit and result requests.
     */
    private String order_num;

    private Balance balance;
    private RentConfirmOrderPage rentConfirmOrderPage;
    /**
     * Filled from the what 1 reply and shown in the pay dialog's balance text.
     */
    private float balance_money;
    /**
     * Amount sent to every payment path, parsed from the order page's total. It stays 0 until the
     * what 0 reply arrives.
     */
    private float pay_money;
    /**
     * Set from the payment field of the what 1 reply; it is true only when that field equals "1".
     */
    private boolean isSetpwd;

    private NiftyDialogBuilder dialogBuilder;
    private ViewHolder holder;
    /**
     * True while a payment outside this screen is pending. onResume polls for the result only
     * then, and both a result reply and any error clear it.
     */
    private boolean isThreedPay;
    /**
     * Defaults to 1, so confirming without tapping a row takes the AppPay route. The dialog rows
     * change it to 0, 1 or 2.
     */
    private int payType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.rent_confrim_order_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "订单确认");
        // A missing extra leaves order_num null, and that value is passed unchanged to each
        // request.
        order_num = getIntent().getStringExtra("order_num");
        balance = new Balance();
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Reply code 0 routes the order page to the first branch of onSuccess.
        balance.orde_confirm(UserManger.getId(), order_num, this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the direct calls from the AliPay
        // callbacks, but queries the result only when a payment was started.
        if (isThreedPay) {
            showLoadingDialog("");
            balance.pay_result(order_num, this, 3);
        }
    }

    @OnClick(R.id.tv_commit_order)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_commit_order:
                showLoadingDialog("");
                // Reply code 1 carries the balance and leads to opening the pay dialog.
                balance.gener_orde(order_num, UserManger.getId(), this, 1);
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        // Clearing the flag first stops the next onResume from polling again after a failed
        // request.
        isThreedPay = false;
        super.onError(result, call, response, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            rentConfirmOrderPage = AppJsonUtil.getObject(result, RentConfirmOrderPage.class);
            // 给控件赋值
            imgvHead.setImageURI(rentConfirmOrderPage.getThum());
            tvGymName.setText(rentConfirmOrderPage.getName());
            tvGymAddress.setText(rentConfirmOrderPage.getAdds());
            tvGymPhone.setText(rentConfirmOrderPage.getTel());
            tvPrice.setText("¥" + rentConfirmOrderPage.getMoney() + "/人/天");

            tvOrderNumber.setText(rentConfirmOrderPage.getZ_number());
           tvUserPhone.setText(rentConfirmOrderPage.getPhone());
           // Shows only the first 3 and last 4 digits of a mobile number, e.g. 12345678901
           // becomes 123****8901. Any other value is shown unchanged.
           if(Toolkit.isMobile(rentConfirmOrderPage.getPhone())){
               tvUserPhone.setText(rentConfirmOrderPage.getPhone().substring(0,3)+"****"+rentConfirmOrderPage.getPhone().substring(7,11));
           }else {
               tvUserPhone.setText(rentConfirmOrderPage.getPhone());
           }
            tvUserName.setText(rentConfirmOrderPage.getNickname());
            tvRentTime.setText(rentConfirmOrderPage.getReated_data());
            tvAllPrice.setText("¥" + rentConfirmOrderPage.getTotal_money());
            tvNotice.setText(rentConfirmOrderPage.getMess());
            tvPayPrice.setText(rentConfirmOrderPage.getTotal_money());
            // Float.parseFloat throws on a null or non-numeric total, so the reply must carry a
            // number string here. For example, "99.00" gives 99.0, which is later sent to the
            // payment paths as "99.0".
            pay_money = Float.parseFloat(rentConfirmOrderPage.getTotal_money());
        } else if (what == 1) {
            // The balance string is parsed the same way. For example, "12.5" is later shown in the
            // dialog as 余额：12.5元.
            balance_money = Float.parseFloat(AppJsonUtil.getString(result, "balance"));
            if (AppJsonUtil.getString(result, "payment").equals("1")) {
                isSetpwd = true;
            } else {
                isSetpwd = false;
            }

            // The dialog is built only once; later commits just show it again, so its balance text
            // keeps the value from the first build.
            if (dialogBuilder == null) {
                initPayDialog();
            } else {
                dialogBuilder.show();
            }
        } else if (what == 2) {
            // Set before launching WXPay so that returning to this activity triggers the result
            // query.
            isThreedPay = true;
            WxParams wxParams = AppJsonUtil.getObject(result, WxParams.class);
            WXPay wxPay = new WXPay();
            wxPay.pay(wxParams);
        } else if (what == 3) {
            // Code 3 comes both from a balance payment and from the result query. Either one opens
            // the result screen with the order number and closes this activity.
            isThreedPay = false;
            Bundle bundle = new Bundle();
            bundle.putString("order_num", order_num);
            startActivity(RentPayResultAty.class, bundle);
            setHasAnimiation(false);
            finish();
        }
        // The base class still receives every reply after the matching branch has run.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Holds the pay dialog's views. ButterKnife fills them through the generated binder when the
     * holder is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.tv_balance)
        TextView tvBalance;
        @Bind(R.id.imgv_ye)
        ImageView imgvYe;
        @Bind(R.id.linerly_ye)
        LinearLayout linerlyYe;
        @Bind(R.id.imgv_zfb)
        ImageView imgvZfb;
        @Bind(R.id.linerly_wx)
        LinearLayout linerlyWx;
        @Bind(R.id.imgv_wx)
        ImageView imgvWx;
        @Bind(R.id.linerly_zfb)
        LinearLayout linerlyZfb;
        @Bind(R.id.tv_cancle)
        TextView tvCancle;
        @Bind(R.id.fbtn_confirm)
        FButton fbtnConfirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates the pay-type layout without a parent and hands it to the dialog as its only
     * content, with no title or buttons. It then binds the holder and sends every row and button
     * click through one listener that switches on the view id.
     */
    private void initPayDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_paytype_layout, null);
        dialogBuilder = new NiftyDialogBuilder(this);
        dialogBuilder.setND_AddCustomView(v);
        dialogBuilder.setND_NoTitle(true).setND_NoBtn(true);
        holder = new ViewHolder(v);
        holder.tvBalance.setText("余额：" + balance_money + "元");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linerly_ye:
                        // Each row marks its own image as chosen and the other two as not, so only
                        // one choice shows. The images and payType both keep their state when the
                        // dialog is reopened.
                        payType = 0;
                        holder.imgvYe.setImageResource(R.drawable.imgv_pay_choose);
                        holder.imgvWx.setImageResource(R.drawable.imgv_pay_nochoose);
                        holder.imgvZfb.setImageResource(R.drawable.imgv_pay_nochoose);

                        break;
                    case R.id.linerly_wx:
                        payType = 1;
                        holder.imgvWx.setImageResource(R.drawable.imgv_pay_choose);
                        holder.imgvYe.setImageResource(R.drawable.imgv_pay_nochoose);
                        holder.imgvZfb.setImageResource(R.drawable.imgv_pay_nochoose);

                        break;
                    case R.id.linerly_zfb:
                        payType = 2;
                        holder.imgvZfb.setImageResource(R.drawable.imgv_pay_choose);
                        holder.imgvYe.setImageResource(R.drawable.imgv_pay_nochoose);
                        holder.imgvWx.setImageResource(R.drawable.imgv_pay_nochoose);

                        break;
                    case R.id.fbtn_confirm:
                        // topay reads payType and pay_money at this moment, and the dialog then
                        // closes whichever path was taken.
                        topay();
                        //开始支付
                        dialogBuilder.dismiss();
                        break;
                    case R.id.tv_cancle:
                        dialogBuilder.dismiss();
                        break;
                }

            }
        };
        holder.linerlyYe.setOnClickListener(listener);
        holder.linerlyWx.setOnClickListener(listener);
        holder.linerlyZfb.setOnClickListener(listener);
        holder.tvCancle.setOnClickListener(listener);
        holder.fbtnConfirm.setOnClickListener(listener);

        dialogBuilder.show();
    }

    /**
     * 开始支付
     */
    private void topay() {
        // 0余额支付 1微信支付 2阿里支付
        switch (payType) {
            case 0:
                showLoadingDialog("");
                // Balance payment passes an empty string as its third argument and reuses reply
                // code 3, so a success goes straight to the result screen.
                balance.balance_pay(UserManger.getId(), pay_money + "", "", rentConfirmOrderPage.getZ_number(), this, 3);
                break;
            case 1:
                showLoadingDialog("");
                // Reply code 2 brings back the parameters that onSuccess hands to WXPay.
                new AppPay().apppay(pay_money + "", rentConfirmOrderPage.getZ_number(), this, 2);
                break;
            case 2:
                // AliPay shows no loading dialog; its outcome returns through the AliPayCallBack
                // methods below.
                AliPay aliPay = new AliPay("订单支付", "租卡付款", pay_money + "", rentConfirmOrderPage.getZ_number(), this);
                aliPay.setNotifyUrl(AppConfig.NOTIFY_PAY_RENT_ZFB);
                aliPay.pay();
                break;
        }
    }

    @Override
    public void onComplete() {
        // Completion and failure both set the flag and run onResume at once, so the server's
        // result query decides the outcome in either case.
        isThreedPay = true;
        onResume();
    }

    @Override
    public void onFailure() {
        isThreedPay = true;
        onResume();
    }

    @Override
    public void onProcessing() {
        // Only marks the payment as pending; the result query waits for the next onResume.
        isThreedPay = true;

    }
}
