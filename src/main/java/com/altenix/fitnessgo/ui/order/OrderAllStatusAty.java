/*
 * Shows the user's rent orders in one status, chosen by the "type" extra ("1", "2" or "3"), as a
 * list with pull-to-refresh and automatic load-more paging. getData sends a request through User
 * with this activity as the callback and a what code, and onSuccess branches on that code. Code 0
 * replaces the rows with page 1, code 1 appends the next page, and code 2 removes the row that was
 * just deleted. Row actions arrive from the adapter through adapterInfotoActiity, which stores the
 * row in item so the delete response can remove it later. The page counter p and item are shared
 * between the request and response paths.
 */
package com.altenix.fitnessgo.ui.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.DensityUtils;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.OrderRentAdapter;
import com.altenix.fitnessgo.bean.RentOrderBean;
import com.altenix.fitnessgo.http.User;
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

public class OrderAllStatusAty extends BaseActivity implements PtrHandler, LoadMoreHandler, AdapterCallback {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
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
     * Holds the last page loaded. A refresh resets it to 1, and it only goes up when a load-more
     * brings back rows.
     */
    int p = 1;
    private List<RentOrderBean> list;
    private OrderRentAdapter adapter;
    private String type;
    /**
     * Holds the row from the most recent adapter callback; the code-2 response removes whatever
     * row is held here when it arrives.
     */
    private RentOrderBean item;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        // The "type" extra must not be null, since a switch on a null String throws; any value
        // other than "1" to "3" leaves the toolbar title unset.
        switch (type) {
            case "1":
                initToolbar(mToolbar, "待付款");
                break;
            case "2":
                initToolbar(mToolbar, "待消费");
                break;
            case "3":
                initToolbar(mToolbar, "待评价");
                break;
        }
        user = new User();
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Starts out as a non-empty list that has more pages, so scrolling to the footer can start
        // a load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        list = new ArrayList<>();
        adapter = new OrderRentAdapter(this, list, R.layout.order_rent_item, this);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.app_bg)));
        listview.setDividerHeight(DensityUtils.dp2px(this, 10));
        listview.setAdapter(adapter);
        // The empty layout shows whenever the adapter has no rows, for example after a refresh
        // that returns none.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        // The first load shows the loading content and requests page 1 with code 0.
        showLoadingContent();
        getData(0);
    }

    /**
     * Skips the first onResume, because requestData already loads page 1. Every later resume, such
     * as coming back from a comment or details screen, reloads page 1.
     */
    private boolean isResume;

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) getData(0);
        isResume = true;
    }

    /**
     * what 0 requests page 1 and replaces the rows; what 1 requests page p + 1 and appends them.
     * For example, with p = 2 a load-more asks for "3".
     */
    private void getData(int what) {
        // If type does not match any case, no request is sent and no callback follows.
        if (what == 0) {
            switch (type) {
                case "1":
                    user.to_payment(UserManger.getId(), "1", this, 0);
                    break;
                case "2":
                    user.to_consumption(UserManger.getId(), "1", this, 0);
                    break;
                case "3":
                    user.to_evaluated(UserManger.getId(), "1", this, 0);
                    break;
            }
        } else if (what == 1) {
            switch (type) {
                case "1":
                    user.to_payment(UserManger.getId(), (p + 1) + "", this, 1);
                    break;
                case "2":
                    user.to_consumption(UserManger.getId(), (p + 1) + "", this, 1);
                    break;
                case "3":
                    user.to_evaluated(UserManger.getId(), (p + 1) + "", this, 1);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Page 1 was requested, so p goes back to 1. For example, if two load-mores had left p
            // at 3, the next load-more after this refresh asks for "2". Load-more is also switched
            // back on, in case an earlier empty page had turned it off.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, RentOrderBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<RentOrderBean> datas = AppJsonUtil.getArrayList(result, RentOrderBean.class);
            // p only advances when the page has rows. For example, with p = 2, page "3" returning
            // rows sets p to 3, while an empty page marks that there are no more pages and p stays
            // at 2.
            if (!Toolkit.listIsEmpty(datas)){
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }else {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }

        } else if (what == 2) {
            // Shows the server's message, then removes the held item with List.remove(Object),
            // which matches by equals.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(item);
            adapter.notifyDataSetChanged();
        }
        // The base class handling runs only after the list has been updated for this code.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-down starts a refresh only when the list cannot scroll any further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getData(0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        getData(1);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // Adapter codes: 0 asks for confirmation and deletes, 1 opens the comment screen, 2 opens
        // order details and 3 opens order confirmation. Codes 2 and 3 pass the order number.
        item = (RentOrderBean) data;
        if (what == 0) {
            new MaterialDialog(this)
                    .setMDTitle("提示")
                    .setMDMessage("确定要删除该订单吗？")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog("");
                            // Sends the row's id, the number and the flag "2". The response comes
                            // back to onSuccess with code 2.
                            user.delete_zkorder(UserManger.getId(), item.getId(), "2", item.getNumber(), OrderAllStatusAty.this, 2);
                        }
                    })
                    .show();
        } else if (what == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("d_id", item.getId());
            bundle.putString("g_id", item.getG_id());
            startActivity(CommentOrderAty.class, bundle);
        } else if (what == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("order_num", item.getNumber());
            startActivity(RendOrderDetailsAty.class, bundle);
        } else if (what == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("order_num", item.getNumber());
            startActivity(RentConfirmOrderAty.class, bundle);
        }
    }
}
