/*
 * Shows the user's bound fitness cards in a pull-to-refresh list with an add-card footer, and lets
 * each card be edited or unbound. The list is fetched through Balance.whole_card with request code
 * 0 on first load, on every resume after the first and on pull-down, and onSuccess replaces the
 * list contents for code 0. intoActivity records the tapped card in the item field. It then either
 * opens BindCardAty with that card's details, or asks for confirmation and calls
 * Register.delete_card with code 1. The code 1 success handler removes that same item from the
 * list.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.FitnessCardAdapter;
import com.altenix.fitnessgo.bean.FitnessCardInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.http.Register;
import com.altenix.fitnessgo.utils.PtrInitHelper;
import com.altenix.fitnessgo.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineBindCardListAty extends BaseActivity implements PtrHandler {

    @Override
    public int getLayoutId() {
        return R.layout.mine_bind_card_aty;
    }
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<FitnessCardInfo> list;
    private FitnessCardAdapter adapter;
    private Balance balance;
    private  boolean isResume ;

    @Override
    public void initData() {
        initToolbar(mToolbar,"健身卡");
        balance=new Balance();
        PtrInitHelper.initPtr(this,ptrFrame);
        ptrFrame.setPtrHandler(this);
        list=new ArrayList<>();
        adapter=new FitnessCardAdapter(this,list, R.layout.mine_bind_card_item);
        listview.setAdapter(adapter);
        listview.setFooterDividersEnabled(false);
        // The footer is added after setAdapter and scrolls as the last row below the cards; it
        // opens BindCardAty with no extras.
        View footView=getLayoutInflater().inflate(R.layout.add_card_foot_layout,null);
        footView.findViewById(R.id.tv_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BindCardAty.class,null);
            }
        });
        listview.addFooterView(footView);

    }

    @Override
    public void requestData() {
        showLoadingContent();
     balance.whole_card(UserManger.getId(),this,0);
    }

    /**
     * isResume is false only on the first resume, so that one leaves loading to requestData, and
     * each later resume, such as returning from BindCardAty, reloads with code 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
      if (isResume){
          showLoadingDialog("");
          balance.whole_card(UserManger.getId(),this,0);
      }
      isResume=true;

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what==0){
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,FitnessCardInfo.class));
            adapter.notifyDataSetChanged();
            // Ends the pull-to-refresh animation; it runs for every code-0 response, whether or
            // not that load began with a pull.
            ptrFrame.refreshComplete();
        }else if (what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Removes the card stored in item by intoActivity; item is read when the response
            // arrives, not when the request was sent.
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
         balance.whole_card(UserManger.getId(),this,0);
    }

    /**
     * Last card passed to intoActivity; read by the confirm-dialog callback and by the code-1
     * success branch.
     */
    private FitnessCardInfo item;

    @Override
    public void intoActivity(Object object, int what) {
        item=(FitnessCardInfo)object;
        if (what==0){ //修改 编辑
           Bundle b=new Bundle();
            b.putString("g_id",item.getG_id());
            b.putString("name",item.getGym_name());
            b.putString("address",item.getAdds());
            // Sends type "1" with the card's gym id, name and address; the footer's add path opens
            // the same screen with no extras at all.
            b.putString("type","1");
            startActivity(BindCardAty.class,b);
        }else if (what==1){ //取消绑定
            new MaterialDialog(this).setMDTitle("提示").setMDMessage("确定要取消绑定健身卡").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    new Register().delete_card(item.getId(),MineBindCardListAty.this,1);
                }
            }).show();
        }
        super.intoActivity(object, what);
    }
}
