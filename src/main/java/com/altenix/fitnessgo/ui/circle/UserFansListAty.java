/*
 * Shows a user's fans in a pull-to-refresh list with automatic paging, and lets each row follow or
 * unfollow that fan; with type "1" it also acts as a picker that returns the tapped fan. Every
 * network call goes through Life with a request tag that onSuccess switches on: 0 reloads page 1,
 * 1 appends the next page, and 2 and 3 flip the follow flag on the row kept in item. Only
 * onSuccess changes the paging counter p.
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

public class UserFansListAty extends BaseActivity implements PtrHandler, LoadMoreHandler {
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
     * Whose fans are listed; it comes from the "u_id" extra and is sent with the caller's own id
     * from UserManger on every list request.
     */
    private String u_id;
    /**
     * Row whose follow or unfollow request is in flight; onSuccess tags 2 and 3 update this
     * object, not one looked up by position.
     */
    private FansBean item;
    private String type="";
    /**
     * Last page merged into list: a refresh resets it to 1 and a non-empty load-more page raises
     * it by one, so the next request asks for p+1.
     */
    private int p=1;

    @Override
    public int getLayoutId() {
        return R.layout.listview_refresh_aty;
    }

    @Override
    public void initData() {
        String title=getIntent().getStringExtra("title");
        u_id=getIntent().getStringExtra("u_id");
        initToolbar(mToolbar,title);
        life=new Life();
        if(getIntent().getExtras()!=null){
            type=getIntent().getExtras().getString("type","");
        }
        PtrInitHelper.initPtr(this,ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts the footer as not-empty with more pages available, so auto load-more can fire
        // once the list scrolls to its end.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        list=new ArrayList<>();
        adapter=new FansListAdapter(this,list,R.layout.circle_fans_item);
        listview.setAdapter(adapter);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        listview.setEmptyView(llEmpty);
        // Picker mode: tapping a row hands back its nickname and id as the extras "name" and "id"
        // with RESULT_OK and closes the screen.
        if(type.equals("1")){
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FansBean item=list.get(position);
                    Intent intent=new Intent();
                    intent.putExtra("name",item.getNickname());
                    intent.putExtra("id",item.getId());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        life.fans_adeats(u_id, UserManger.getId(),"1",this,0);
    }

    @Override
    public void intoActivity(Object object, int tag) {
        item= (FansBean) object;
        // Tag 0 is a row's follow button: a follow flag of "0" sends a follow request (tag 2), and
        // any other value sends an unfollow (tag 3).
        if(tag==0){
            if(item.getFollow().equals("0")){
                showLoadingDialog("");
                life.follow_gz(UserManger.getId(),item.getId(),this,2);
            }else{
                showLoadingDialog("");
                life.unset_gz(UserManger.getId(),item.getId(),this,3);
            }
        }
        super.intoActivity(object, tag);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            // A fresh page 1 replaces the whole list and reopens load-more, even if earlier paging
            // had reached the end.
            p=1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result,FansBean.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false,true);
        }else if(what==1){
            List<FansBean> datas=AppJsonUtil.getArrayList(result,FansBean.class);
            // An empty page marks the end with loadMoreFinish(false, false) and leaves p
            // unchanged; for example, after p=3 an empty page 4 keeps p at 3.
            if(Toolkit.listIsEmpty(datas)){
                loadMoreListViewContainer.loadMoreFinish(false,false);
            }else{
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false,true);
            }
        }else if(what==2){
            item.setFollow("1");
            adapter.notifyDataSetChanged();
        }else if(what==3){
            item.setFollow("0");
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        life.fans_adeats(u_id, UserManger.getId(),(p+1)+"",this,1);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-down starts a refresh only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame,listview,header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        life.fans_adeats(u_id, UserManger.getId(),"1",this,0);
    }
}
