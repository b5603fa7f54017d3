/*
 * Shows the user's lend orders as a paged list with pull-to-refresh and automatic load-more, all
 * fetched through User.cz_order with this fragment as the callback. onSuccess branches on the
 * request code: 0 replaces the rows with page 1, 1 appends the next page, and 2 removes the row
 * the user deleted. The adapter reports row actions through adapterInfotoActiity, which stores the
 * row in item for the delete response to use. The page counter p and item are shared between
 * requests and responses.
 */
package com.altenix.fitnessgo.ui.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.OrderLendAdapter;
import com.altenix.fitnessgo.bean.LendOrderBean;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.ui.index.FitnessDetailsAty;
import com.altenix.fitnessgo.ui.index.lend.LendCardLongAty;
import com.altenix.fitnessgo.ui.index.lend.LendOnceDetailsAty;
import com.altenix.fitnessgo.utils.PtrInitHelper;
import com.altenix.fitnessgo.utils.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderLendFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    private List<LendOrderBean> list;
    private OrderLendAdapter adapter;
    private LendOrderBean item;
    private User user;
    /**
     * Holds the last page loaded. It is reset to 1 by each code-0 response and goes up only when a
     * load-more returns rows.
     */
    private int p = 1;


    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);
        user = new User();
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Starts out as a non-empty list that has more pages, so the footer can trigger a
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);

        list = new ArrayList<>();
        adapter = new OrderLendAdapter(getContext(), list, R.layout.order_lend_item, this);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 10));
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Requests page 1 with code 0, the same code a refresh uses, so the first load also resets
        // the paging state.
        user.cz_order(UserManger.getId(), "1", this, 0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Always asks for page "1", whatever was loaded before.
        user.cz_order(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after p; for example, with p = 1 it asks for "2". The response arrives
        // as code 1.
        user.cz_order(UserManger.getId(), (p + 1) + "", this, 1);

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // The list was rebuilt from page 1, so paging starts again from 1 and load-more is
            // switched back on.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, LendOrderBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<LendOrderBean> datas = AppJsonUtil.getArrayList(result, LendOrderBean.class);
            // An empty or missing page stops further load-more and leaves p unchanged. A page with
            // rows advances p, for example from 2 to 3.
            if (!Toolkit.listIsEmpty(datas)) {
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        } else if (what == 2) {
            // Removes the held item with List.remove(Object), which matches by equals, after
            // showing the server's message.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Adapter codes: 0 confirms and deletes, 1 opens the lend detail screen, and 2 opens the
        // fitness venue screen for the row's g_id.
        item = (LendOrderBean) data;
        if (what == 0) {
            new MaterialDialog(getContext())
                    .setMDTitle("提示")
                    .setMDMessage("确定要删除该订单吗？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            // Sends an empty id, the flag "1" and the order number. The response
                            // returns to onSuccess as code 2.
                            user.delete_zkorder(UserManger.getId(), "", "1", item.getNumber(), OrderLendFgt.this, 2);
                        }
                    })
                    .show();
        } else if (what == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("release_num", item.getNumber());
            bundle.putString("g_id", item.getG_id());
            bundle.putString("card_id", item.getCard_id());
            // A type of "1" opens the one-time detail screen and any other value opens the
            // long-card screen; a null type throws here.
            if (item.getType().equals("1")) {
                startActivity(LendOnceDetailsAty.class, bundle);
            } else {
                startActivity(LendCardLongAty.class, bundle);
            }
        } else if (what == 2) {

            Bundle bundle = new Bundle();
            bundle.putString("g_id", item.getG_id());
            startActivity(FitnessDetailsAty.class, bundle);
        }
    }
}
