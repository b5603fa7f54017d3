/*
 * Shows the user's balance with a paged list of balance entries, and offers a withdrawal popup.
 * Every server call goes through Balance with a request code that onSuccess switches on: 0 reloads
 * page one, 1 brings bank cards plus balance and opens the popup, 2 is a withdrawal reply that
 * triggers a fresh code 0 reload, and 3 appends another page from load-more. The price field
 * caches the balance from codes 0, 1 and 3, and the withdraw check compares against it. p tracks
 * the last page appended.
 */
package com.altenix.fitnessgo.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.BalanceMingxiAdapter;
import com.altenix.fitnessgo.adapter.WithDrawBankAdapter;
import com.altenix.fitnessgo.bean.BalanceMingxiBean;
import com.altenix.fitnessgo.bean.BankInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.CircleProgress;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BalanceAty extends BaseActivity implements LoadMoreHandler {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.circle_progress)
    CircleProgress circleProgress;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    private PopupWindow withDrawWindow;
    private Balance balance;
    private List<BalanceMingxiBean> list;
    private BalanceMingxiAdapter adapter;
    private WithDrawBankAdapter bankAdapter;
    private WithdrawViewHolder viewHolder;
    private List<BankInfo> bankList;
    /**
     * Latest balance from the server, 0 until the first reply. It feeds the balance text, the
     * progress circle, the popup hint and the upper limit for a withdrawal.
     */
    private float price = 0l;
    /**
     * Number of the last page held in list. A code 0 reply resets it to 1, and each non-empty code
     * 3 reply raises it by one.
     */
    private int p = 1;
    @Override
    public int getLayoutId() {
        return R.layout.balance_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "余额");
        // The footer is set up and the container is told the list is non-empty with more to come,
        // so auto load-more can fire once the user scrolls down.
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.loadMoreFinish(false,true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        balance = new Balance();
        list = new ArrayList<>();
        adapter = new BalanceMingxiAdapter(this,list,R.layout.balance_mingxi_item);
        listview.setAdapter(adapter);

        // The bank adapter is created here but is attached to a list only when the popup is built.
        bankList = new ArrayList<>();
        bankAdapter = new WithDrawBankAdapter(this,bankList,R.layout.withdraw_bank_item);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The entry goes to BalanceMingxiDetailsAty under "info", the key that screen
                // reads.
                bundle.putSerializable("info",list.get(position));
                startActivity(BalanceMingxiDetailsAty.class,bundle);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdraw, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_withdraw) {
            showLoadingDialog("");
            // Request code 1: the reply carries the bank cards and the balance, and onSuccess
            // opens the popup from it.
            balance.bank_card(UserManger.getId(),this,1);
        }
        return super.onOptionsItemSelected(item);
    }


    private void initWithDrawWindow(){
        View view = LayoutInflater.from(this).inflate(R.layout.window_withdraw_layout,null);
        viewHolder = new WithdrawViewHolder(view);

        if(bankList.size()>0){
            bankAdapter.setChooseIndex(0);
        }
        viewHolder.listview.setAdapter(bankAdapter);

        // The hint shows price the way Java prints a float, for example 50.0 for a balance of 50.
        viewHolder.editMoney.setHint("可提现金额"+price);

        // The popup is full width with its own height and is dismissed by an outside tap. It is
        // focusable so the amount field can take keyboard input.
        withDrawWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        withDrawWindow.setOutsideTouchable(true);
        withDrawWindow.setFocusable(true);
        withDrawWindow.showAsDropDown(mToolbar);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_add_bank:
                        startActivity(AddBankAty.class,null);
                        withDrawWindow.dismiss();
                        break;
                    case R.id.tv_withdraw:
                        // Checks run in order: a card chosen, an amount entered as a number, then
                        // the amount not above price. With price 50.0, "50" goes through and
                        // "50.01" is refused.
                        String money = viewHolder.editMoney.getText().toString();
                        if(bankAdapter.getChooseIndex()==-1){
                            showToast("请先选择提现银行卡");
                        }else if(TextUtils.isEmpty(money)||!money.matches("\\d+\\.?\\d*|\\.\\d+")){
                            showToast("请先填写提现金额");
                        }else if(Float.parseFloat(money)>price){
                            showToast("金额不足，无法体现");
                        }else{
                            showLoadingDialog("");
                            // The chosen card's id and the raw text go out with request code 2.
                            // The popup closes without waiting for the reply.
                            balance.rawals(bankAdapter.getItem(bankAdapter.getChooseIndex()).getId(),money, UserManger.getId(), BalanceAty.this, 2);
                            withDrawWindow.dismiss();
                        }
                        break;
                    case R.id.view:
                        withDrawWindow.dismiss();
                        break;
                }
            }
        };
        viewHolder.tvAddBank.setOnClickListener(listener);
        viewHolder.view.setOnClickListener(listener);
        viewHolder.tvWithdraw.setOnClickListener(listener);
    }


    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 for page "1"; the same call is used after a withdrawal.
        balance.balan(UserManger.getId(),"1",this,0);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            p = 1;
            price = Float.parseFloat(AppJsonUtil.getString(result,"balance"));
            tvBalance.setText("¥ "+price);
            circleProgress.setValue(price);
            // A code 0 reply replaces the list rather than appending to it, which is why p goes
            // back to 1 above.
            list.clear();
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result,"Detailed"),BalanceMingxiBean.class));
            adapter.notifyDataSetChanged();
        }else if(what == 1){
            bankList.clear();
            bankList.addAll(JSON.parseArray(AppJsonUtil.getString(result,"Detailed"),BankInfo.class));
            price = Float.parseFloat(AppJsonUtil.getString(result,"balance"));
            // The popup is built once, on the first bank reply. Later replies refresh the card
            // choice, the adapter and the hint on the same window and show it again.
            if(withDrawWindow == null){
                initWithDrawWindow();
            }else{
                if(bankList.size()>0){
                    bankAdapter.setChooseIndex(0);
                }else{
                    bankAdapter.setChooseIndex(-1);
                }
                bankAdapter.notifyDataSetChanged();
                viewHolder.editMoney.setHint("可提现金额"+price);
                withDrawWindow.showAsDropDown(mToolbar);
            }
        }else if(what==2){
            // After a withdrawal the amount is cleared and page one is reloaded with code 0 to
            // show the new balance. The early return means the base onSuccess handles only that
            // reload's reply, not this one.
            viewHolder.editMoney.setText("");
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            showLoadingDialog("");
            balance.balan(UserManger.getId(),"1",this,0);
            return;
        }else if(what==3){
            price = Float.parseFloat(AppJsonUtil.getString(result,"balance"));
            tvBalance.setText("¥ "+price);
            circleProgress.setValue(price);
            List<BalanceMingxiBean> data = JSON.parseArray(AppJsonUtil.getString(result,"Detailed"),BalanceMingxiBean.class);
            // An empty page tells the container nothing more is left, so load-more stops.
            // Otherwise the page is appended, p rises and more pages may follow.
            if(Toolkit.listIsEmpty(data)){
                loadMoreListViewContainer.loadMoreFinish(false,false);
            }else{
                p++;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false,true);
            }

        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after p with request code 3. With p at 1 it sends "2", and only a
        // non-empty reply moves p to 2, so a page that did not arrive is asked for again on the
        // next load-more.
        balance.balan(UserManger.getId(),p+1+"",this,3);
    }


    /**
     * Holds the popup's views. It is static, so it keeps no reference to the activity.
     */
    static class WithdrawViewHolder {
        @Bind(R.id.listview)
        ListView listview;
        @Bind(R.id.tv_add_bank)
        TextView tvAddBank;
        @Bind(R.id.edit_money)
        ClearEditText editMoney;
        @Bind(R.id.tv_withdraw)
        TextView tvWithdraw;
        @Bind(R.id.view)
        View view;

        WithdrawViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
