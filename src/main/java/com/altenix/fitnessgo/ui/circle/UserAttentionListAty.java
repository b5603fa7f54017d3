/*
 * Shows a paged, pull-to-refresh list of users for the user id passed in the intent, loaded with
 * follow_detad and filled through onSuccess. Request codes keep the replies apart: 0 reloads page
 * 1, 1 adds the next page, and 2 and 3 follow or unfollow the entry last tapped. list backs the
 * adapter and is changed in place, while p holds the last page loaded. When started with type "1",
 * tapping a row returns that user's name and id as the result and closes the screen.
 */
package com.altenix.fitnessgo.ui.circle;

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

public class UserAttentionListAty extends BaseActivity implements PtrHandler, LoadMoreHandler {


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

    private List<FansBean> list;

    private FansListAdapter adapter;

    /**
     * Last page loaded: set to 1 on a refresh and raised only when a next page returns entries.
     */
    private int p = 1;
    //类型=1时点击条目返回所选用户
    private String type = "";
    /**
     * Id of the user whose list is loaded, read from the "u_id" extra and sent first in every
     * follow_detad call.
     */
    private String u_id;

    /**
     * Entry last passed to intoActivity, which the follow and unfollow replies update.
     */
    private FansBean item;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        u_id = getIntent().getStringExtra("u_id");
        initToolbar(mToolbar, title);

        life = new Life();

        if (getIntent().getExtras() != null) {
            // Defaulting to "" keeps type non-null, so the type.equals check below cannot fail
            // when the extra is missing.
            type = getIntent().getExtras().getString("type", "");
        }
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();

        adapter = new FansListAdapter(this, list,R.layout.circle_fans_item);

        listview.setAdapter(adapter);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        // llEmpty is shown instead of the list whenever the adapter has no rows.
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

        showLoadingContent();
        // Loads page 1 with code 0, the same request as a pull refresh but behind the loading
        // view.
        life.follow_detad(u_id, UserManger.getId(), "1", this, 0);
    }

    @Override
    public void intoActivity(Object object, int what) {
        item = (FansBean) object;
        if (what == 0) {
            // A follow value of "0" sends follow_gz with code 2; any other value sends unset_gz
            // with code 3. Other action codes skip both, and every code still goes on to the base
            // class.
            if (item.getFollow().equals("0")) {
                //关注他
                showLoadingDialog("");
                life.follow_gz(UserManger.getId(), item.getId(), this, 2);
            } else {
                //取消关注
                showLoadingDialog("");
                life.unset_gz(UserManger.getId(), item.getId(), this, 3);
            }
        }
        super.intoActivity(object, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // A code 0 reply resets p to 1, replaces the rows and ends any pull, then re-arms
        // load-more.
        if (what == 0) {
            p = 1;
            list.clear();
            List<FansBean> datas = AppJsonUtil.getArrayList(result, FansBean.class);
            list.addAll(datas);

            adapter.notifyDataSetChanged();

            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            List<FansBean> datas = AppJsonUtil.getArrayList(result, FansBean.class);
            // An empty page stops load-more and leaves p as it was; otherwise p moves up, for
            // example from 2 to 3.
            if (Toolkit.listIsEmpty(datas)) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        } else if (what == 2) {
            // Follow replies flip item's follow flag, "1" after following and "0" after
            // unfollowing, and redraw it.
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
        // Asks for the page after p with code 1.
        life.follow_detad(u_id, UserManger.getId(), (p + 1) + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads page 1 with code 0 and no loading view; the reply ends the pull through
        // refreshComplete.
        life.follow_detad(u_id, UserManger.getId(), "1", this, 0);
    }
}
