/*
 * Shows the result of a card rental payment. initData reads the order number from the launching
 * intent and attaches an empty list to the card adapter. requestData sends that user and order
 * through Balance with request code 0. onSuccess then fills the avatar, name and order list. The
 * complete menu item and the details button both close the earlier rental screens and then this
 * one; the button also opens the order details for the same order number.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.RentResultCardAdapter;
import com.altenix.fitnessgo.bean.OrderCardItem;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.index.RentCardDateAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 租赁支付结果页面
 */

public class RentPayResultAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.fbtn_details)
    FButton fbtnDetails;
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * This is the list instance handed to the adapter, so it is refilled in place rather than
     * replaced; a new list would not reach the adapter.
     */
    private List<OrderCardItem> list;
    private Balance balance;
    private RentResultCardAdapter adapter;
    /**
     * This comes from the intent extra "order_num" and is null when the caller did not supply it.
     */
    private String order_num;

    @Override
    public int getLayoutId() {
        return R.layout.rent_pay_result_aty;
    }

    @Override
    public void initData()
    {
        initToolbar(mToolbar, "支付结果");
        balance = new Balance();
        order_num = getIntent().getStringExtra("order_num");
        list = new ArrayList<>();
        adapter = new RentResultCardAdapter(this, list, R.layout.rent_result_card_item);
        listview.setAdapter(adapter);
    }


    @Override
    public void requestData() {
        showLoadingContent();
        Logger.i("请求参数"+ UserManger.getId() + "/" +order_num);
        // The final 0 is the request code that onSuccess matches on its what argument to recognise
        // this response.
        balance.Pay_succes(UserManger.getId(), order_num, this, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both screens of the rental flow are closed before finishing here, so pressing back
        // afterwards cannot return into a finished rental.
        if (item.getItemId() == R.id.menu_complete) {
            //关闭租卡流程中的页面
            AppManger.getInstance().killActivity(MeRentCardAty.class);
            AppManger.getInstance().killActivity(RentCardDateAty.class);
            finish();
        }
        // Even after finishing, the item is still passed on to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fbtn_details)
    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_details:
                //进入订单详情页
                Bundle bundle = new Bundle();
                // The details screen receives the same order number under the same "order_num" key
                // that this screen was given.
                bundle.putString("order_num", order_num);
                startActivity(RendOrderDetailsAty.class, bundle);
                setHasAnimiation(false);
                //关闭租卡流程中的页面
                AppManger.getInstance().killActivity(MeRentCardAty.class);
                AppManger.getInstance().killActivity(RentCardDateAty.class);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Only request code 0 fills the views. Any other code is passed straight to the superclass
        // below.
        if (what == 0) {
            // The avatar URL is read from the "touxiang" field of the response JSON.
            imgvHead.setImageURI(Uri.parse(AppJsonUtil.getString(result, "touxiang")));//头像
            tvName.setText(AppJsonUtil.getString(result, "name"));
            // Clearing before addAll makes a repeated response replace the cards instead of
            // appending a second copy.
            list.clear();
            // The "order" field holds a JSON array. Each element becomes one OrderCardItem, which
            // the adapter renders as one card row.
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result, "order"), OrderCardItem.class));//订单信息
            adapter.notifyDataSetChanged();
        }
        // The superclass is called after the views are filled, for every request code.
        super.onSuccess(result, call, response, what);
    }
}
