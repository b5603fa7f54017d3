/*
 * Shows the user's messages in a list with pull-to-refresh and automatic load-more paging.
 * initData wires the refresh frame and the load-more container to this activity and backs the list
 * with an adapter over the shared list field. requestData and onRefreshBegin fetch page 1 with
 * request code 0, onLoadMore fetches the next page with code 1, and onSuccess tells the two apart
 * by that code. The field p moves forward only when a page comes back non-empty.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.MessageAdapter;
import com.altenix.fitnessgo.bean.MessageInfo;
import com.altenix.fitnessgo.http.User;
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

public class MessageAty extends BaseActivity implements PtrHandler,
        LoadMoreHandler {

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

    private List<MessageInfo> list;
    private MessageAdapter adapter;
    private User user;
    /**
     * Number of the last page appended to the list. It starts at 1 and is reset to 1 whenever page
     * 1 is reloaded.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "消息");

        user = new User();

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Puts the container in the not-empty, more-to-load state, the same state onSuccess
        // restores after each page that has data.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new MessageAdapter(this, list, R.layout.mine_mesaage_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        user.progress(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, MessageInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<MessageInfo> data = AppJsonUtil.getArrayList(result, MessageInfo.class);
            // Example: with p at 1, onLoadMore asks for page 2. A non-empty reply makes p 2, so
            // the next request is for page 3. An empty reply leaves p at 1 and marks the container
            // as having no more pages.
            if (data.size() > 0) {
                p++;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // p + 1 is sent as the page string. p itself changes only in onSuccess, so a request that
        // gets no successful reply asks for the same page next time.
        user.progress(UserManger.getId(), p + 1 + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows the pull only while the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        user.progress(UserManger.getId(), "1", this, 0);
    }
}
