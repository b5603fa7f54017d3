/*
 * Shows a pull-to-refresh, auto-loading staggered grid of circle entries under a banner header,
 * all filled from Life requests whose replies come back through onSuccess. Each request carries a
 * code: 0 reloads page 1 with the entries and banners, 1 fetches the next page, and 3 is a like.
 * The list and bannerInfos objects are shared with the adapter and banner, so replies change them
 * in place and then notify. p remembers the last page loaded, and likeItem holds the entry a
 * pending like reply will update. Adapter taps arrive through adapterInfotoActiity, which either
 * sends a like or opens the details screen.
 */
package com.altenix.fitnessgo.ui.circle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.etsy.android.grid.StaggeredGridView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.adapter.TalentCircleAdapter;
import com.altenix.fitnessgo.bean.BannerInfo;
import com.altenix.fitnessgo.bean.TalentCircleBean;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.ui.BaseFgt;
import com.altenix.fitnessgo.ui.WebLoadUrlAty;
import com.altenix.fitnessgo.utils.PtrInitHelper;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.LoadMoreStaggerContainer;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TalentCircleFgt extends BaseFgt implements PtrHandler, LoadMoreHandler, AdapterCallback {


    /**
     * Filled by the generated ViewBinder, which writes these fields directly, so they must stay
     * non-private and are only usable after binding.
     */
    @Bind(R.id.grid_view)
    StaggeredGridView gridView;
    @Bind(R.id.load_more_container)
    LoadMoreStaggerContainer loadMoreContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    private Life life;

    /**
     * This same instance backs the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<TalentCircleBean> list;

    /**
     * Last page loaded: reset to 1 on a refresh and raised only when a next page returns entries;
     * onLoadMore asks for p + 1.
     */
    private int p = 1;

    private TalentCircleAdapter adapter;

    private ConvenientBanner banner;
    /**
     * Same instance handed to banner.setPages; the banner click handler reads it by position.
     */
    private List<BannerInfo> bannerInfos;

    /**
     * Entry last handed over by the adapter, and the entry last liked, which a like reply updates.
     */
    private TalentCircleBean item, likeItem;

    @Override
    public int getLayoutId() {
        return R.layout.talent_circle_fgt;
    }

    @Override
    public void initData() {
        life = new Life();

        // Refresh and load-more handlers are wired before any request, so the first replies can
        // call refreshComplete and loadMoreFinish.
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreHandler(this);
        loadMoreContainer.setAutoLoadMore(true);
        // loadMoreFinish(false, true) marks the list as not empty with more pages, so auto
        // load-more is armed from the start.
        loadMoreContainer.loadMoreFinish(false, true);

        list = new ArrayList<>();
        bannerInfos = new ArrayList<>();
        adapter = new TalentCircleAdapter(getContext(),list,R.layout.talent_circle_item,this);

        //头部view
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.talent_circle_head_layout, null);
        banner = headView.findViewById(R.id.convenientBanner);
        // The banner layout is added as a grid header before setAdapter, so it scrolls with the
        // entries.
        gridView.addHeaderView(headView);

        gridView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Same page-1 request as a pull refresh, with code 0, but shown behind a loading dialog.
        life.master(UserManger.getId(), "1", this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // A code 0 reply resets p to 1 and replaces the entries from "rekuerd" and the banners
        // from "list".
        if (what == 0) {
            p = 1;
            list.clear();
            List<TalentCircleBean> datas = JSON.parseArray(AppJsonUtil.getString(result, "rekuerd"), TalentCircleBean.class);
            list.addAll(datas);

            bannerInfos.clear();
            List<BannerInfo> banners = JSON.parseArray(AppJsonUtil.getString(result, "list"), BannerInfo.class);
            bannerInfos.addAll(banners);

            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();

            // Re-arms load-more, since an earlier empty page may have switched it off.
            loadMoreContainer.loadMoreFinish(false, true);

            //通知banner状态变化
            banner.stopTurning();
            // Turning is stopped before the new pages are set and restarted with a 5000 ms
            // interval, so each refresh restarts the cycle on the new banners.
            banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, bannerInfos)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle = new Bundle();
                            // The page's link is read from bannerInfos at click time and passed to
                            // the web view screen as "url".
                            bundle.putString("url", bannerInfos.get(position).getLink());
                            startActivity(WebLoadUrlAty.class, bundle);
                        }
                    }).startTurning(5000);

        } else if (what == 1) {
            List<TalentCircleBean> datas = JSON.parseArray(AppJsonUtil.getString(result, "rekuerd"), TalentCircleBean.class);
            // An empty page ends loading with loadMoreFinish(false, false) and leaves p unchanged.
            // Otherwise p moves up, for example from 1 to 2, so the next request asks for "3".
            if (Toolkit.listIsEmpty(datas)) {
                loadMoreContainer.loadMoreFinish(false, false);
            } else {
                p++;
                list.addAll(datas);
                loadMoreContainer.loadMoreFinish(false, true);
                adapter.notifyDataSetChanged();
            }

        } else if (what == 3) {
            // A like reply parses the count, adds one and stores it back as a string, for example
            // "12" becomes "13". It updates likeItem, not item, because item is overwritten by any
            // later adapter callback.
            int dianzan = Integer.parseInt(likeItem.getZan());
            dianzan++;
            likeItem.setZan(dianzan + "");
            //此时啊说明已经点赞
            likeItem.setSfdz("1");
            adapter.notifyDataSetChanged();
        }
        // The base class handles every reply after the code-specific work.
        super.onSuccess(result, call, response, what);
    }


    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        life.master(UserManger.getId(), (p + 1) + "", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the grid cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, gridView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads page 1 with code 0 and no dialog; that reply ends the pull through
        // refreshComplete.
        life.master(UserManger.getId(), "1", this,0);
    }


    /**
     * Left empty, so adapter requests that come through these two callbacks do nothing here.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    @Override
    public void adapterInfotoActiity(Object info, int i) {
        // i picks the action: 0 sends a like with code 3, 1 opens details with type "1", and 2
        // opens them with type "0".
        item = (TalentCircleBean) info;
        if (i == 0) {
            //点赞
            likeItem = item;
            life.dynamic_dz(UserManger.getId(),item.getId()+"","1","",this,3);
        }else if(i==1){
            Bundle bundle = new Bundle();
            bundle.putString("id",item.getId());
            bundle.putString("type","1");
            startActivity(DynameicDetailsAty.class,bundle);

        }else if(i==2){
            Bundle bundle = new Bundle();
            bundle.putString("id",item.getId());
            bundle.putString("type","0");
            startActivity(DynameicDetailsAty.class,bundle);
        }

    }

    /**
     * Builds one image view per page in createView and reuses it in UpdateUI, so UpdateUI needs
     * createView to have run first on the same holder.
     */
    class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<BannerInfo> {

        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);

            // Placeholder and failure both show ic_default, centre-cropped like the loaded image,
            // with a 200 ms fade.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            imageView.setHierarchy(hierarchy);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerInfo data) {

            // The image string from the banner entry is parsed as a URI and loaded into the view.
            Uri uri = Uri.parse(data.getImges());
            imageView.setImageURI(uri);
        }
    }

}
