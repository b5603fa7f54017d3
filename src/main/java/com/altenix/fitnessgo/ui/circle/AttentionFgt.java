/*
 * Shows a paged list of recommended users with pull-to-refresh and automatic load-more, backed by
 * Life.re_follow. requestData and a pull both fetch page 1 and replace the list; reaching the end
 * fetches page p + 1 and appends it, advancing p only when that page has rows. Follow taps arrive
 * from the adapter through adapterInfotoActiity and call follow_gz or unset_gz, whose answers only
 * raise a toast.
 */
package com.altenix.fitnessgo.ui.circle;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.RecommentListAdapter;
import com.altenix.fitnessgo.bean.CircleRecommendInfo;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.BaseFgt;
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
 * First page of CircleFgt: recommended users, paged, each with a follow toggle. Request codes: 0
 * reloads page 1, 1 appends the next page, 2 follows and 3 unfollows.
 */
public class AttentionFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    private Life life = new Life();
    /**
     * list is the adapter's own backing list, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<CircleRecommendInfo> list;
    private RecommentListAdapter adapter;
    /**
     * Last page merged into list. Load more asks for p + 1.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.attention_fgt;
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // The second argument true keeps load-more active; the same call is repeated after each
        // full reload.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list = new ArrayList<>();
        // The adapter casts its context to BaseActivity, so it gets the host activity.
        adapter = new RecommentListAdapter(getActivity(), list, R.layout.circle_recommend_item, this);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        listview.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        life.re_follow(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // A reload resets p, so the next load more asks for page 2 whatever page the list had
            // reached.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, CircleRecommendInfo.class));
            adapter.notifyDataSetChanged();
            // Ends the pull header; this branch also serves the first load from requestData.
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<CircleRecommendInfo> datas = AppJsonUtil.getArrayList(result, CircleRecommendInfo.class);
            if (Toolkit.listIsEmpty(datas)) {
                // An empty page passes false as the second argument, which stops further load-more
                // until a reload turns it back on; p stays unchanged.
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                // p rises only after a page with rows: from p = 1, load more asks for "2", a
                // non-empty answer makes p 2, and the next request asks for "3".
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else if (what == 2 || what == 3) {
            // The list is not reloaded after a follow or unfollow, so the row keeps the state the
            // adapter gave it.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        life.re_follow(UserManger.getId(), (p + 1) + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.re_follow(UserManger.getId(), "1", this, 0);
    }

    /**
     * Adapter navigation requests are ignored on this page.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object info, int i) {
        // Code 4 comes after the adapter has flipped the row's chosen state: chosen now means
        // follow, not chosen means unfollow.
        if (i == 4) {
            // The cast assumes code 4 always carries a CircleRecommendInfo row.
            CircleRecommendInfo item = (CircleRecommendInfo) info;
            showLoadingDialog("");
            if (item.isChoose()) {
                life.follow_gz(UserManger.getId(), item.getId(), this, 2);
            } else {
                life.unset_gz(UserManger.getId(), item.getId(), this, 3);
            }
        }
    }
}
