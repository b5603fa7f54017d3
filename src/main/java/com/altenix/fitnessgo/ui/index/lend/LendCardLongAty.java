/*
 * Shows the details of one long-term card listing and lets the user change which time slots it is
 * offered for. initData reads g_id and card_id from the launching intent and attaches empty lists
 * to the two list views. requestData asks Balance for the details with request code 0, and
 * onSuccess fills the header views and both lists from that reply. The confirm menu item, after a
 * dialog, sends the chosen slots back through Balance with request code 1, whose reply only shows
 * a toast. onSuccess tells the two replies apart by that code alone.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.GuessLoveAdapter;
import com.altenix.fitnessgo.adapter.LendLongTimeAdapter;
import com.altenix.fitnessgo.bean.GuessLoveItem;
import com.altenix.fitnessgo.bean.LendLongDetailsInfo;
import com.altenix.fitnessgo.bean.LendLongTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 长期卡
 */
public class LendCardLongAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.imgv_icon)
    SimpleDraweeView imgvIcon;
    @Bind(R.id.listview_time)
    LinearListView listviewTime;
    @Bind(R.id.listview_love)
    LinearListView listviewLove;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_notice)
    TextView tvNotice;

    private LendLongTimeAdapter timeAdapter;
    private GuessLoveAdapter loveAdapter;
    /**
     * Holds the slot entries from the last details reply; their order defines the 1-based numbers
     * sent when saving.
     */
    private List<LendLongTimeInfo> timeList;
    private List<GuessLoveItem> loveList;
    /**
     * card_id and g_id come from intent extras and are null when the caller did not supply them;
     * both are passed unchanged to each Balance request.
     */
    private String card_id;
    private String g_id;
    private Balance balance;

    @Override
    public int getLayoutId() {
        return R.layout.lend_card_long_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "发布详情");
        balance = new Balance();
        g_id = getIntent().getStringExtra("g_id");
        card_id = getIntent().getStringExtra("card_id");
        timeList = new ArrayList<>();
        timeAdapter = new LendLongTimeAdapter(LendCardLongAty.this, timeList, R.layout.lend_long_time_item);
        listviewTime.setAdapter(timeAdapter);

        loveList=new ArrayList<>();
        loveAdapter=new GuessLoveAdapter(this,loveList,R.layout.lend_love_item);
        listviewLove.setAdapter(loveAdapter);
        // A tap on a suggested entry opens UserDetailsAty with that entry's id under the key u_id,
        // read from loveList at the tapped position.
        listviewLove.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("u_id",loveList.get(position).getId());
                startActivity(UserDetailsAty.class,bundle);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要修改出租信息？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    StringBuffer longtime=new StringBuffer();

                    // Builds a comma-separated list of 1-based positions of the chosen slots: with
                    // entries at indexes 0 and 2 chosen, longtime becomes "1,3". indexOf returns
                    // the first matching entry, so each position comes from the entry's equality
                    // rather than a loop counter.
                    for(LendLongTimeInfo lendLongTimeInfo:timeList){
                        if(lendLongTimeInfo.isChoose()){
                            if(longtime.length()==0){
                                longtime.append(""+(timeList.indexOf(lendLongTimeInfo)+1));
                            }else longtime.append(","+(timeList.indexOf(lendLongTimeInfo)+1));
                        }
                    }
                    // When no slot is chosen the request still goes out, with an empty string as
                    // the slot list.
                    showLoadingDialog("");
                    balance.Long_term(UserManger.getId(),g_id,card_id,longtime.toString(),LendCardLongAty.this,1);
                }
            }).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestData() {
        // Request code 0 marks the details reply that onSuccess uses to fill the screen.
        showLoadingContent();
        Logger.i("请求数据是"+UserManger.getId()+"/"+g_id+"/"+card_id);
        balance.details_cq(UserManger.getId(), g_id, card_id, this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            LendLongDetailsInfo detailsInfo= AppJsonUtil.getObject(result,LendLongDetailsInfo.class);
            imgvIcon.setImageURI(Uri.parse(detailsInfo.getGym().getTouxiang()));
            imgvPic.setImageURI(Uri.parse(detailsInfo.getGym().getThum()));
            tvName.setText(detailsInfo.getGym().getName());
            tvNotice.setText(detailsInfo.getGym().getMess());
            // The lists are cleared and refilled rather than replaced, keeping the same instances
            // that initData handed to the adapters before they are notified.
            timeList.clear();
            timeList.addAll(detailsInfo.getTotal());
            timeAdapter.notifyDataSetChanged();

            loveList.clear();
            loveList.addAll(detailsInfo.getPush_coeah());
            loveAdapter.notifyDataSetChanged();

        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }

        super.onSuccess(result, call, response, what);
    }
}
