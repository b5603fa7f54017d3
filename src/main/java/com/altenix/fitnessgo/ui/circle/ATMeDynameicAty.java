/*
 * Shows a pull-to-refresh, auto-paging list of AtMessageInfo entries for the current user and
 * handles the actions sent from its rows. Every page is fetched through the same Life.a_ta call.
 * The request code passed with it tells onSuccess whether to replace the list (0, page one) or
 * append to it (1, next page). The field p holds the last page appended, so load-more always asks
 * for p + 1. A like sends its own request with code 3, and its answer is applied to the post kept
 * in likeItem.
 */
package com.altenix.fitnessgo.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.AtMeDynameicAdapter;
import com.altenix.fitnessgo.bean.AtMessageInfo;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.utils.PtrInitHelper;
import com.altenix.fitnessgo.utils.ShareUtils;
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

public class ATMeDynameicAty extends BaseActivity implements PtrHandler, LoadMoreHandler{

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
     * This is the same list the adapter was given, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<AtMessageInfo> list;
    private AtMeDynameicAdapter adapter;
    private Life life;
    /**
     * Last page number merged into list: it starts at 1, goes back to 1 on every page-one
     * response, and grows by one only when a next page comes back non-empty.
     */
    private int p = 1;
    /**
     * The post last acted on in intoActivity, and the post last liked, which a like response
     * (what 3) updates.
     */
    private AtMessageInfo item, likeItem;
    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "@我的");
        life = new Life();
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Tells the footer the last load was not empty and more may follow, so automatic load-more
        // is armed before the first response.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(true);

        list = new ArrayList();
        adapter = new AtMeDynameicAdapter(this, list, R.layout.about_me_dynameic_item);
        listview.setAdapter(adapter);
        // While list is empty, the ListView shows llEmpty in its place.
        listview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        life.a_ta(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // A page-one response resets p, so after a refresh the next load-more asks for page 2
            // again.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, AtMessageInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<AtMessageInfo> data = AppJsonUtil.getArrayList(result, AtMessageInfo.class);
            // Example: with p at 1 the request asked for page 2. An empty reply leaves p at 1 and
            // stops further loading. A non-empty reply is appended and moves p to 2, so the next
            // request asks for page 3.
            if (Toolkit.listIsEmpty(data)) {
                loadMoreListViewContainer.loadMoreFinish(false, false); // 加载完毕，无更多数据
            } else {
                p += 1;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true); // 没有加载完成
            }
        } else if (what == 3) {
            // A successful like marks the liked post with "1", and the row is redrawn.
            likeItem.setSfdz("1");
            adapter.notifyDataSetChanged();
        }
        // The base handler runs after every response, whatever its request code.
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void intoActivity(Object object, int what) {
        super.intoActivity(object, what);
        // Every action casts the object to AtMessageInfo and keeps it in item; a like also keeps it
        // in likeItem for its later answer.
        item = (AtMessageInfo) object;
        // These action codes arrive with the row object and are separate from the request codes in
        // onSuccess. Codes 0 and 2 open the details screen, with 2 also adding type "1"; code 1
        // likes the post and code 3 shares it.
        if (what == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId()); //详情里id
            startActivity(DynameicDetailsAty.class, bundle);
        } else if (what == 1) {
            likeItem = item;
            life.dynamic_dz(UserManger.getId(), item.getId() + "", "1", "", this, 3);
        } else if (what == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId()); //详情里id
            bundle.putString("type", "1");
            startActivity(DynameicDetailsAty.class, bundle);
        } else if (what == 3) {
            // The share is built from the post's nickname and content, and the image URL is added
            // only when show_img is non-empty.
            ShareUtils shareUtils = new ShareUtils(this, item.getNickname(), item.getContent(), "");
            if (!TextUtils.isEmpty(item.getShow_img())) {
                shareUtils.setImageURL(item.getShow_img());
            }
            shareUtils.shareShow();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the list can no longer scroll up; the check uses ptrFrame
        // and listview, not the frame and content passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.a_ta(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        life.a_ta(UserManger.getId(), (p + 1) + "", this, 1);
    }
}
