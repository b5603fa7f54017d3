/*
 * Lists the user's bound bank cards and lets the user unlink one or go add another. Request code 0
 * loads the card list, from requestData and from every onResume after the first; code 1 deletes a
 * card, and onSuccess tells them apart by that code. intoActivity receives a card and an action
 * code and stores the card in item. For code 0 it asks for confirmation before sending the delete,
 * so item links that confirmation to the later removal from the list.
 */
package com.altenix.fitnessgo.ui.mine;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.MineBankAdapter;
import com.altenix.fitnessgo.bean.BankInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineBankAty extends BaseActivity {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    /**
     * Stays false until the first onResume ends. Only later resumes, such as returning from
     * AddBankAty, reload the cards.
     */
    private boolean isResume;
    private List<BankInfo> list;
    private MineBankAdapter adapter;
    private Balance balance;
    /**
     * The card last passed to intoActivity. When a delete reply arrives, onSuccess removes
     * whatever this field holds at that moment.
     */
    private BankInfo item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "银行卡");

        balance = new Balance();

        list = new ArrayList<>();

        adapter = new MineBankAdapter(this, list, R.layout.mine_bank_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
        listview.setDivider(new ColorDrawable());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The list is not updated here; onResume refreshes it when the user comes back
                // from the add screen.
                startActivity(AddBankAty.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        balance.bank_card(UserManger.getId(), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            balance.bank_card(UserManger.getId(), this, 0);
        }
        isResume = true;
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        item = (BankInfo) object;
        if (what == 0) {
            new MaterialDialog(MineBankAty.this)
                    .setMDTitle("提示")
                    .setMDMessage("确定要取消关联该银行卡")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            // The card is removed from the local list only after the server
                            // answers this code 1 request.
                            balance.delete_bank(UserManger.getId(), item.getId(), MineBankAty.this, 1);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            list.clear();
            // The card array sits under the Detailed key of the reply and replaces the whole list.
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result, "Detailed"), BankInfo.class));
            adapter.notifyDataSetChanged();
        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }
}
