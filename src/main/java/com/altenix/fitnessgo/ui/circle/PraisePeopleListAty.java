/*
 * Paged list of FansBean rows for the item whose c_id arrives in the launching intent, with a
 * follow toggle on each row and an optional pick mode. life.zan_reamig fetches page 1 with request
 * code 0 on start and on pull, and page p + 1 with code 1 from the load-more footer. onSuccess
 * branches on that code to replace or append rows. intoActivity starts a follow or unfollow
 * request (codes 2 and 3), and the matching reply flips the stored row's follow flag. When the
 * extra type is "1", tapping a row returns its name and id to the caller and closes the screen.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.Intent;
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

/**
 * 点赞列表
 */
public class PraisePeopleListAty extends BaseActivity implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private Life life;
    /**
     * Read from the intent extra c_id and passed unchanged to every list request.
     */
    private String c_id;
    private List<FansBean> list;
    private FansListAdapter adapter;
    private int p = 1;
    /**
     * Stays empty unless the intent carries extras. The guard avoids calling getString on null
     * extras, and the empty default keeps the equals check below from seeing null.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "赞");

        life = new Life();
        c_id = getIntent().getStringExtra("c_id");

        if (getIntent().getExtras() != null)
            type = getIntent().getExtras().getString("type", "");

        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        adapter = new FansListAdapter(this, list, R.layout.circle_fans_item);
        listview.setAdapter(adapter);
        listview.setEmptyView(llEmpty);
        // Pick mode. Only with type "1" does a row tap end the screen, putting the row's nickname
        // under name and its id under id in a RESULT_OK intent.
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
        life.zan_reamig(UserManger.getId(), c_id, "1", this, 0);
    }

    /**
     * The row last passed to intoActivity. Replies with codes 2 and 3 update this row, so it must
     * still refer to the toggled row when the reply arrives.
     */
    private FansBean item;

    @Override
    public void intoActivity(Object object, int what) {
        item = (FansBean) object;
        switch (what) {
            case 0:
                // 是否关注
                if (item.getFollow().equals("0")) {
                    showLoadingDialog("");
                    life.follow_gz(UserManger.getId(), item.getId(), this, 2);
                } else {
                    showLoadingDialog("");
                    life.unset_gz(UserManger.getId(), item.getId(), this, 3);
                }
                break;
        }
        // Codes other than 0 are left entirely to the base class.
        super.intoActivity(object, what);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                p = 1;
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, FansBean.class));
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                break;
            case 1:
                List<FansBean> datas = AppJsonUtil.getArrayList(result, FansBean.class);
                // An empty page keeps p and switches the footer to no more pages. Otherwise p
                // advances, for example from 1 to 2 once page 2 arrives.
                if (Toolkit.listIsEmpty(datas)) {
                    loadMoreListViewContainer.loadMoreFinish(false, false);
                } else {
                    p++;
                    list.addAll(datas);
                    adapter.notifyDataSetChanged();
                    loadMoreListViewContainer.loadMoreFinish(false, true);
                }
                break;
            case 2:
                // The local flag changes only after the server replies, and the redraw shows the
                // new state without reloading the list.
                item.setFollow("1");
                adapter.notifyDataSetChanged();
                break;
            case 3:
                item.setFollow("0");
                adapter.notifyDataSetChanged();
                break;

        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Requests page p + 1, for example page 2 after a refresh has set p to 1.
        life.zan_reamig(UserManger.getId(), c_id, p + 1 + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh is allowed only while the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.zan_reamig(UserManger.getId(), c_id, "1", this, 0);
    }
}
