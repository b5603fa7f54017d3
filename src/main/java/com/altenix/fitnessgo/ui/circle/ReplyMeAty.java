/*
 * Shows a pull-to-refresh list of ReplyMeMessageBean rows fetched for the signed-in user with
 * Life.pinglun, and loads more rows automatically when the list is scrolled to its end.
 * requestData and onRefreshBegin both ask for page 1 with what 0, onLoadMore asks for page p + 1
 * with what 1, and every answer lands in onSuccess. There, what decides whether the rows replace
 * the list or are appended to it. The list field is the same object the adapter was given, so it
 * is changed in place and then followed by notifyDataSetChanged.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.Bind;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.ReplyMeAdapter;
import com.altenix.fitnessgo.bean.ReplyMeMessageBean;
import com.altenix.fitnessgo.http.Life;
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

/**
 * 评论: the comments and replies to me (Life.pinglun, ReplyMeAdapter), paged as PraiseMeAty: what 0
 * loads page 1, what 1 the next.
 */
public class ReplyMeAty extends BaseActivity implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private List<ReplyMeMessageBean> list = new ArrayList<>();
    private ReplyMeAdapter adapter;
    /**
     * Last page counted as loaded: every what 0 answer resets it to 1, and it rises only when a
     * what 1 page brings rows.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "评论");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Marks the footer as non-empty with more to load before any data arrives, so the first
        // scroll to the end can ask for page 2.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        adapter = new ReplyMeAdapter(this, list, R.layout.reply_me_item);
        listview.setAdapter(adapter);
        // The list shows llEmpty whenever the adapter has no rows, including before the first
        // answer arrives.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Life().pinglun(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        List<ReplyMeMessageBean> datas = AppJsonUtil.getArrayList(result, ReplyMeMessageBean.class);
        // A what 0 answer is page 1, from either the first load or a pull, so it replaces the rows
        // and ends the pull animation.
        if (what == 0) {
            p = 1;
            list.clear();
            ptrFrame.refreshComplete();
        } else if (!Toolkit.listIsEmpty(datas)) {
            // Example: after a refresh p is 1; onLoadMore asks for page 2, and if rows come back p
            // becomes 2, so the next request is page 3. An empty page leaves p unchanged.
            p++;
        }
        list.addAll(datas);
        adapter.notifyDataSetChanged();
        // hasMore is always true after page 1, even an empty one; it turns false only when a later
        // page comes back empty, which stops further automatic loading.
        loadMoreListViewContainer.loadMoreFinish(false, what == 0 || !Toolkit.listIsEmpty(datas));
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the list view itself, so a pull starts a refresh only when the list is scrolled to
        // its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        new Life().pinglun(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after the last one counted in p, passed as a string.
        new Life().pinglun(UserManger.getId(), (p + 1) + "", this, 1);
    }
}
