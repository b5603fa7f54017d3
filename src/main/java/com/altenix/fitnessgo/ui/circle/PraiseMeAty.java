/*
 * Paged list of PraiseInfo entries for the current user. initData connects pull-to-refresh and an
 * auto load-more footer to the activity itself. Start-up, a pull and reaching the list end all
 * call life.fabulous with a page number and a request code. onSuccess uses that code to replace
 * the list with page 1 (code 0) or to append the next page (code 1). The field p records the last
 * page shown, and the loadMoreFinish calls tell the footer whether more pages can follow.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.PraiseAdapter;
import com.altenix.fitnessgo.bean.PraiseInfo;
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
 * 点赞列表
 */
public class PraiseMeAty extends BaseActivity implements PtrHandler, LoadMoreHandler {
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
    private Life life;
    private List<PraiseInfo> list;
    private PraiseAdapter adapter;
    /**
     * Last page loaded. Each code 0 reply resets it to 1, and it grows only when a code 1 reply
     * brings rows.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "赞");
        life = new Life();

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Puts the footer in its has-more state before any data arrives, so reaching the end can
        // ask for page 2.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);

        list = new ArrayList<>();
        adapter = new PraiseAdapter(this, list, R.layout.about_me_dynameic_item);
        listview.setAdapter(adapter);
        // llEmpty is shown in place of the list while the adapter holds no rows.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        life.fabulous(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                p = 1;
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, PraiseInfo.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                List<PraiseInfo> datas = AppJsonUtil.getArrayList(result, PraiseInfo.class);
                // An empty page leaves p unchanged and tells the footer there is nothing more. For
                // example, with p at 2, an empty page 3 keeps p at 2.
                if (Toolkit.listIsEmpty(datas)) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    p++;
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the bound ptrFrame and listview rather than the frame and content passed in, so a
        // pull starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.fabulous(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after p, for example page 3 when p is 2; p itself moves only once a
        // non-empty reply arrives.
        life.fabulous(UserManger.getId(), "" + (p + 1), this, 1);
    }
}
