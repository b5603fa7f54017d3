/*
 * Shows the users the current user follows, with pull-to-refresh, automatic paging and a
 * follow/unfollow toggle for each row. Requests go through Life with a tag that onSuccess branches
 * on: 0 loads the first page, 1 the next page, 2 follows and 3 unfollows. When opened with the
 * extra type "1", the screen acts as a picker and returns the tapped user's name and id to the
 * caller.
 */
package com.altenix.fitnessgo.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.FansListAdapter;
import com.altenix.fitnessgo.bean.FansBean;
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

public class AttentionListAty extends BaseActivity implements PtrHandler, LoadMoreHandler {
    private Life life;
    private FansListAdapter adapter;
    private List<FansBean> list;
    /**
     * The empty default keeps type.equals from failing when the intent has no extras or no "type"
     * key.
     */
    private String type = "";
    /**
     * The row whose toggle was last used. The tag-2 and tag-3 replies change this object, so the
     * flag changes in the same list the adapter shows.
     */
    private FansBean item;
    /**
     * Number of the last page merged into list. A load-more request asks for p + 1: after pages 1
     * and 2 have loaded, p is 2 and the request is for page 3.
     */
    private int p = 1;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    @Override
    public void initData() {
        initToolbar(mToolbar, "关注");
        life = new Life();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "");
        }
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts as not empty with more to load, so reaching the end of the list can trigger
        // onLoadMore.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new FansListAdapter(this, list, R.layout.circle_fans_item);
        listview.setAdapter(adapter);

        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        listview.setEmptyView(llEmpty);

        if (type.equals("1")) {
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("name", list.get(position).getNickname());
                    intent.putExtra("id", list.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }


    }

    @Override
    public void requestData() {
        // The first load uses tag 0 like a pull-to-refresh, so both replace the list and reset p.
        showLoadingContent();
        life.follow_ym(UserManger.getId(), "1", AttentionListAty.this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void intoActivity(Object object, int what) {
        // For what 0, a follow flag of "0" means the user is not yet followed, so a follow request
        // (tag 2) is sent. Any other value sends an unfollow (tag 3).
        item = (FansBean) object;
        if (what == 0) {
            if (item.getFollow().equals("0")) {
                showLoadingDialog("");
                life.follow_gz(UserManger.getId(), item.getId(), AttentionListAty.this, 2);
            } else {
                showLoadingDialog("");
                life.unset_gz(UserManger.getId(), item.getId(), AttentionListAty.this, 3);
            }
        }
        super.intoActivity(object, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // Tag 0 replaces the list with page 1 and allows loading more again, since an earlier
            // page may have marked the end.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, FansBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<FansBean> datas = AppJsonUtil.getArrayList(result, FansBean.class);
            // An empty page marks the end of the list: no more loads are offered and p does not
            // advance. p therefore always equals the last page that actually added rows.
            if (Toolkit.listIsEmpty(datas)) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else if (what == 2) {
            // The flag changes locally only after the server reports success, and the list is not
            // reloaded.
            item.setFollow("1");
            adapter.notifyDataSetChanged();
        } else if (what == 3) {
            item.setFollow("0");
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }


    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        life.follow_ym(UserManger.getId(), (p + 1) + "", AttentionListAty.this, 1);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh starts only when the list is scrolled to its top, so pulling down mid-list
        // scrolls the list instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }


    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.follow_ym(UserManger.getId(), "1", AttentionListAty.this, 0);
    }
}
