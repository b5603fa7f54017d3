/*
 * Lists the user's fans with pull-to-refresh and automatic paging, and lets each row follow or
 * unfollow that fan. Every request goes through one Life client with a code: 0 loads the first
 * page, 1 the next page, and 2 and 3 follow and unfollow. onSuccess dispatches on that code. Field
 * p holds the last page merged and is reset to 1 by every first-page load. Started with extra type
 * "1", a row tap returns that fan's name and id as the result and closes.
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

public class FansListAty extends BaseActivity implements PtrHandler, LoadMoreHandler {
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

    private List<FansBean> list;
    private FansListAdapter adapter;
    private int p = 1;
    private Life life;
    /**
     * The empty default keeps type.equals safe when there are no extras or no "type" key.
     */
    private String type="";
    /**
     * The row of the latest follow request; onSuccess flips its flag by reference.
     */
    private FansBean item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "粉丝");
        life = new Life();
        if(getIntent().getExtras()!=null) {
            type = getIntent().getExtras().getString("type", "");
        }
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts as not empty with more to load, so automatic load-more stays armed.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        list = new ArrayList<>();
        adapter = new FansListAdapter(this, list, R.layout.circle_fans_item);
        listview.setAdapter(adapter);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        listview.setEmptyView(llEmpty);
        // Picker mode: the row click listener is only set when type is "1".
        if(type.equals("1")){
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FansBean clicked = list.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", clicked.getNickname());
                    intent.putExtra("id", clicked.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The first page is sent as the string "1" under code 0, the same call refresh makes.
        life.fans_page(UserManger.getId(), "1", this, 0);
    }

    @Override
    public void intoActivity(Object object, int what) {
        item = (FansBean) object;
        // A what of 0 from the adapter toggles follow: a follow value of "0" sends a follow
        // request (code 2), any other value an unfollow (code 3).
        if (what == 0) {
            if (((FansBean) object).getFollow().equals("0")) {
                showLoadingDialog("");
                life.follow_gz(UserManger.getId(), ((FansBean) object).getId(), this, 2);
            } else {
                showLoadingDialog("");
                life.unset_gz(UserManger.getId(), ((FansBean) object).getId(), this, 3);
            }
        }
        super.intoActivity(object, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            // A first-page reply resets paging and replaces the whole list rather than appending.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, FansBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<FansBean> datas = AppJsonUtil.getArrayList(result, FansBean.class);
            // An empty page reports no more data, which stops automatic load-more.
            if (Toolkit.listIsEmpty(datas)) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                // p advances only on a non-empty page: with p at 1, load-more asks for "2",
                // success makes p 2, and the next call asks for "3".
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else if (what == 2) {
            // The flag changes only after the server succeeds, then the adapter redraws the row.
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
        // Requests page p + 1 as a string under code 1.
        life.fans_page(UserManger.getId(), "" + (p + 1), this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows a pull only when the list can scroll no further up, checked on the bound frame
        // and list instead of the passed views.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Refresh reuses the first-page request; the code 0 branch of onSuccess ends the refresh.
        life.fans_page(UserManger.getId(), "1", this, 0);
    }
}
