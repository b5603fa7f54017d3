/*
 * Lists the user's rental orders with pull-to-refresh, paging at the bottom and actions on each
 * order. initData must run before any request, because it creates user, list and adapter. Each
 * zk_order call passes this fragment and a code, and onSuccess branches on that code: 0 replaces
 * the list with page 1, 1 appends the next page, and 2 removes the deleted order.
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
import com.altenix.fitnessgo.adapter.OrderRentAdapter;
import com.altenix.fitnessgo.bean.RentOrderBean;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.ui.index.rent.RendOrderDetailsAty;
import com.altenix.fitnessgo.ui.index.rent.RentConfirmOrderAty;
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

public class OrderRentFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {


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
    /**
     * Number of the last page shown: a code-0 reply resets it to 1, and each non-empty code-1
     * reply raises it by one.
     */
    private int p = 1;
    private User user;
    private List<RentOrderBean> list;
    private OrderRentAdapter adapter;
    /**
     * The order the last adapter event was about; the delete dialog's confirm button and the
     * code-2 reply both read it.
     */
    private RentOrderBean item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_layout;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(),ptrFrame);
        user = new User();
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Before any data arrives, the footer is put in a state where more may load, so the first
        // scroll to the bottom can start onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        list = new ArrayList<>();
        adapter = new OrderRentAdapter(getContext(), list, R.layout.order_rent_item, this);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        listview.setDividerHeight(DensityUtils.dp2px(getContext(), 10));
        listview.setAdapter(adapter);
        // llEmpty replaces the list whenever the adapter holds no orders, such as before the first
        // reply or after the last order is deleted.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        // Only this first load shows the loading dialog; a pull-to-refresh asks for the same page
        // 1 without it.
        showLoadingContentDialog();
        user.zk_order(UserManger.getId(), "1", this, 0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the list rather than the passed content view, so a pull starts a refresh only
        // while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        user.zk_order(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after p without changing p. With p at 1 this sends "2", and a
        // non-empty reply sets p to 2, so the next call sends "3".
        user.zk_order(UserManger.getId(), p + 1 + "", this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, RentOrderBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<RentOrderBean> datas = AppJsonUtil.getArrayList(result, RentOrderBean.class);
            if (!Toolkit.listIsEmpty(datas)) {
                p += 1;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                // An empty page leaves p as it was and marks that nothing more remains, which
                // stops further onLoadMore calls until a code-0 reply enables them again.
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        }else if (what==2){
            // The message comes from the server reply, and the row is removed locally without
            // fetching the list again.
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
        // Codes from the adapter: 0 asks to delete, 1 opens the comment screen, 2 the order
        // details and 3 the confirm-order screen.
        item = (RentOrderBean) data;
        if (what == 0) {
            new MaterialDialog(getContext())
                    .setMDTitle("提示")
                    .setMDMessage("确定要删除该订单吗？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            // Passes this fragment with code 2, so onSuccess removes item from the
                            // list once the reply arrives.
                            user.delete_zkorder(UserManger.getId(), item.getId(), "2", item.getNumber(), OrderRentFgt.this, 2);
                        }
                    })
                    .show();
        }else if (what==1){
            Bundle bundle = new Bundle();
            bundle.putString("d_id",item.getId());
            bundle.putString("g_id",item.getG_id());
            // The comment screen takes the order id and the gym id; the detail and confirm screens
            // take the order number.
            startActivity(CommentOrderAty.class,bundle);
        }else if (what==2){
            Bundle bundle = new Bundle();
            bundle.putString("order_num",item.getNumber());
            startActivity(RendOrderDetailsAty.class,bundle);
        }else if (what==3){
            Bundle bundle = new Bundle();
            bundle.putString("order_num",item.getNumber());
            startActivity(RentConfirmOrderAty.class,bundle);
        }
    }
}
