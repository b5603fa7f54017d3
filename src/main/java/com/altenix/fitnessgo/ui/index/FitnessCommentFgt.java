/*
 * Lists one gym's reviews with pull-to-refresh and automatic paging, filtered by the type
 * argument; type "1" also shows a header of review tags. Requests go through Index.gym_evaluate,
 * tagged 0 for page 1 and 1 for the next page. onSuccess parses the JSON and updates list and p,
 * and on page 1 it pushes the two totals to the host activity through intoActivity. Only the first
 * page-1 reply fills the header.
 */
package com.altenix.fitnessgo.ui.index;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.coding.tag_layouter.AutoLayoutContainer;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.CommenListAdapter;
import com.altenix.fitnessgo.bean.CommentItem;
import com.altenix.fitnessgo.bean.CommentTitleBean;
import com.altenix.fitnessgo.http.Index;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.utils.PtrInitHelper;
import com.orhanobut.logger.Logger;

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

public class FitnessCommentFgt extends BaseFgt implements PtrHandler, LoadMoreHandler {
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
    private CommenListAdapter adapter;
    private List<CommentItem> list;
    /**
     * Set once setHeaderData has run, even with an empty list, so later refreshes leave the header
     * alone.
     */
    private boolean isInitHeader;
    /**
     * Created only when type is "1"; setHeaderData is reached only in that case.
     */
    private AutoLayoutContainer autoLayout;
    private String type;
    private Index index;
    private String g_id;
    /**
     * Last page merged into list; the next load-more asks for p+1, and only a non-empty reply
     * raises it.
     */
    private int p=1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // type and g_id come from the Bundle the host activity sets, and initData and requestData
        // rely on both.
        type=getArguments().getString("type");
        g_id=getArguments().getString("g_id");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fitness_comment_fgt;
    }


    @Override
    public void initData() {
        index=new Index();
        PtrInitHelper.initPtr(getContext(),ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Starts the footer as not-empty with more pages available, allowing the first auto
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false,true);
        loadMoreListViewContainer.setAutoLoadMore(true);
        list=new ArrayList<>();
        adapter=new CommenListAdapter(getContext(),list,R.layout.fitness_comment_item);
        listview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        listview.setDividerHeight(1);
        listview.setFooterDividersEnabled(false);
        listview.setAdapter(adapter);
        // The header is added before any data arrives; setHeaderData fills its AutoLayoutContainer
        // later.
        if(type.equals("1")){
            View view= LayoutInflater.from(getContext()).inflate(R.layout.fitness_comment_head_layout,null);
            autoLayout= view.findViewById(R.id.auto_layout);
            listview.addHeaderView(view);
        }
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        index.gym_evaluate(g_id,type,"1",this,0);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame,listview,header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        index.gym_evaluate(g_id,type,"1",this,0);
    }
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        index.gym_evaluate(g_id,type,(p+1)+"",this,1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what==0){
            p=1;
            list.clear();
            // The reviews array sits under the "conment" key, while the totals come as a nested
            // JSON object string under "count".
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result,"conment"),CommentItem.class));
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false,true);
            adapter.notifyDataSetChanged();
            // The count object carries "quanbu" and "show_img", which are sent to the host with
            // tags 0 and 1, so the host context must be a BaseActivity that maps those tags to its
            // tabs.
            String count=AppJsonUtil.getString(result,"count");
            String show_img=JSON.parseObject(count).getString("show_img");
            String quanbu=JSON.parseObject(count).getString("quanbu");
            ((BaseActivity)getContext()).intoActivity(quanbu,0);
            ((BaseActivity)getContext()).intoActivity(show_img,1);
            // Header tags come from the "munber" array and are built only on the first page-1
            // reply, since setHeaderData appends rather than replaces.
            if(type.equals("1")&&!isInitHeader){
                List<CommentTitleBean> list=JSON.parseArray(AppJsonUtil.getString(result,"munber"),CommentTitleBean.class);
                setHeaderData(list);
            }
        }else if(what==1){
            List<CommentItem> datas=JSON.parseArray(AppJsonUtil.getString(result,"conment"),CommentItem.class);
            // An empty page ends paging with loadMoreFinish(false, false); for example, with p=2 a
            // non-empty page 3 sets p to 3, while an empty one keeps p at 2.
            if(datas.size()>0){
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false,true);
            }else{
                loadMoreListViewContainer.loadMoreFinish(false,false);
            }
        }
        super.onSuccess(result, call, response, what);
    }

    private void setHeaderData(List<CommentTitleBean> list) {
        // Each tag becomes one inflated chip showing name then number, appended to autoLayout;
        // nothing is removed first.
        if(list.size()>0){
            Logger.i("添加头部修改");
            for(CommentTitleBean item:list){
                View view_child= LayoutInflater.from(getContext()).inflate(R.layout.fitness_comment_header_item,null);
                final TextView tvContent = view_child.findViewById(R.id.tv_content);
                tvContent.setText(item.getName()+" "+item.getNumber());
                autoLayout.addChildView(view_child);
            }
        }
        isInitHeader=true;
    }

}
