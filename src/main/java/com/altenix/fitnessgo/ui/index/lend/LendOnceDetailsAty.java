/*
 * Shows one single-use card listing with its release entries and suggested profiles, and lets the
 * user cancel a single entry. initData reads card_id, g_id and release_num from the intent and
 * attaches empty lists to the two list views. requestData fetches the details with request code 0,
 * which onSuccess uses to fill the header, publisher fields and both lists. A cancel starts in
 * intoActivity with code 0, which remembers the entry, confirms in a dialog and calls delete_card
 * with code 1; onSuccess then removes that remembered entry from the list.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DateTool;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.GuessLoveAdapter;
import com.altenix.fitnessgo.adapter.LendDetailsOnceAdapter;
import com.altenix.fitnessgo.bean.GuessLoveItem;
import com.altenix.fitnessgo.bean.LendOnceDetailsInfo;
import com.altenix.fitnessgo.bean.LendOnceItem;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;
import com.altenix.fitnessgo.utils.UserManger;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 次卡端详情
 */
public class LendOnceDetailsAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_pic)
    SimpleDraweeView imgvPic;
    @Bind(R.id.imgv_icon)
    SimpleDraweeView imgvIcon;
    @Bind(R.id.listview_time)
    LinearListView listviewTime;
    @Bind(R.id.checkbox_details)
    CheckBox checkboxDetails;
    @Bind(R.id.listview_love)
    LinearListView listviewLove;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_publish_phone)
    TextView tvPublishPhone;
    @Bind(R.id.tv_publish_time)
    TextView tvPublishTime;
    @Bind(R.id.tv_publish_number)
    TextView tvPublishNumber;
    @Bind(R.id.linerly_details)
    LinearLayout linerlyDetails;

    private List<LendOnceItem> lendList;
    private LendDetailsOnceAdapter lendAdapter;
    private List<GuessLoveItem> loveList;
    private GuessLoveAdapter loveAdapter;
    private String release_num;
    private String card_id;
    private String g_id;
    /**
     * The entry picked for cancelling; it is set before delete_card is sent and read when the code
     * 1 reply arrives, so a second pick in between changes which entry gets removed.
     */
    private LendOnceItem item;
    private Balance balance;

    @Override
    public int getLayoutId() {
        return R.layout.lend_once_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"发布详情");

        release_num = getIntent().getStringExtra("release_num");
        card_id=getIntent().getStringExtra("card_id");
        g_id=getIntent().getStringExtra("g_id");
        balance = new Balance();
        lendList = new ArrayList<>();
        lendAdapter = new LendDetailsOnceAdapter(LendOnceDetailsAty.this, lendList, R.layout.lend_once_details_item);
        listviewTime.setAdapter(lendAdapter);
        loveList=new ArrayList<>();
        loveAdapter=new GuessLoveAdapter(LendOnceDetailsAty.this,loveList,R.layout.lend_love_item);
        listviewLove.setAdapter(loveAdapter);

        // The checkbox acts as a toggle for the details panel: checked shows linerlyDetails and
        // relabels the box for collapsing, unchecked hides it with GONE so it takes no space.
        checkboxDetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkboxDetails.setText("收起详情");
                    linerlyDetails.setVisibility(View.VISIBLE);
                }else{
                    checkboxDetails.setText("查看详情");
                    linerlyDetails.setVisibility(View.GONE);
                }
            }
        });

        // The tapped suggestion's id, taken from the adapter at that position, is passed as u_id
        // to UserDetailsAty.
        listviewLove.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("u_id",loveAdapter.getItem(position).getId());
                startActivity(UserDetailsAty.class,bundle);
            }
        });

    }

    @Override
    public void requestData() {
        showLoadingContent();
        Logger.i("请求参数是"+release_num);
        // The argument order starts with card_id, then the user id, g_id and release_num; request
        // code 0 selects the details branch of onSuccess.
        balance.Lease_lils(card_id,UserManger.getId(),g_id,release_num,this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            LendOnceDetailsInfo lendOnceDetailsInfo= AppJsonUtil.getObject(result,LendOnceDetailsInfo.class);
            imgvPic.setImageURI(Uri.parse(lendOnceDetailsInfo.getGym().getThum()));
            imgvIcon.setImageURI(Uri.parse(lendOnceDetailsInfo.getGym().getTouxiang()));
            tvName.setText(lendOnceDetailsInfo.getGym().getName());
            // When Toolkit.isMobile accepts the number, it is shown as its first three characters,
            // four asterisks and its characters at indexes 7 to 10: an 11-character value
            // abcdefghijk shows as abc****hijk. substring(7,11) needs at least 11 characters;
            // other values are shown as they are.
            if(Toolkit.isMobile(lendOnceDetailsInfo.getLease_info().getTel())){
                tvPublishPhone.setText(lendOnceDetailsInfo.getLease_info().getTel().substring(0,3)+"****"+lendOnceDetailsInfo.getLease_info().getTel().substring(7,11));
            }else tvPublishPhone.setText(lendOnceDetailsInfo.getLease_info().getTel());
            tvPublishTime.setText(DateTool.timestampToStrTime(lendOnceDetailsInfo.getLease_info().getRelease_time(),""));
            tvPublishNumber.setText(lendOnceDetailsInfo.getLease_info().getRelease_num());
            // Both lists are cleared and refilled in place, so the instances given to the adapters
            // in initData stay the ones that change before each notify call.
            lendList.clear();
            lendList.addAll(lendOnceDetailsInfo.getXq());
            lendAdapter.notifyDataSetChanged();

            loveList.clear();
            loveList.addAll(lendOnceDetailsInfo.getEoach());

            loveAdapter.notifyDataSetChanged();

        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // remove matches by equals, so if the remembered entry is no longer in the list
            // nothing is removed; this runs for any code 1 reply, after the toast.
            lendList.remove(item);
            lendAdapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // Code 0 carries the entry to cancel as its object, cast to LendOnceItem; an object of
        // another type would throw ClassCastException here.
        if(what==0){
            item= (LendOnceItem) object;
            new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要取消该次出租").setMDOnTouchOutside(true).setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    balance.delete_card(item.getId(),LendOnceDetailsAty.this,1);
                }
            }).show();

        }
    }
}
