/*
 * Shows one gym's details: it reads the gym id from the launching intent, requests the gym record
 * with request code 0, and fills the name, distance, address, rating, course image and a paged
 * photo banner when onSuccess receives that code. The title bar darkens as the page scrolls, based
 * on the banner height captured once the window has focus. Tapping the views opens the comment
 * list, enlarged images, a dial prompt for the gym's phone number, or a bottom sheet that starts
 * turn-by-turn navigation in one of two installed map apps. Several handlers read the loaded
 * record, so they expect onSuccess to have run before they are used.
 */
package com.altenix.fitnessgo.ui.index;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.android.frame.view.dialog.MaterialDialog;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.FitnessDetailsInfo;
import com.altenix.fitnessgo.http.Index;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.MyScrollView;
import com.altenix.fitnessgo.view.WrapContentDraweeView;

import info.hoang8f.widget.FButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 健身房详情
 */

public class FitnessDetailsAty extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_goto)
    TextView tvGoto;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.imgv_back)
    ImageView imgvBack;
    @Bind(R.id.titleBar)
    RelativeLayout titleBar;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.tv_banner_index)
    TextView tvBannerIndex;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rating_bar)
    SimpleRatingBar ratingBar;
    @Bind(R.id.linerly_comment)
    LinearLayout linerlyComment;
    @Bind(R.id.imgv_course)
    WrapContentDraweeView imgvCourse;



    /**
     * Stays 0 until the window first gains focus; at 0 the scroll listener always takes its opaque
     * branch, because no y is below 0.
     */
    private float bannerHeight;
    private FormBotomDialogBuilder naviDialog;
    /**
     * Null until onSuccess parses the response; the dial, course-image and navigation handlers all
     * read it.
     */
    private FitnessDetailsInfo info;
    /**
     * Shared by the banner adapter, the banner click handler and the page indicator, so all three
     * see the same list of photo URLs.
     */
    private ArrayList<String> imgList;
    /**
     * Used both as the request key in requestData and as the id passed on to the comment screen.
     */
    private String g_id;

    @Override
    public int getLayoutId() {
        return R.layout.gym_details_aty;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here rather than in initData because the banner has no measured height before
        // layout; focus arrives after the first layout pass.
        if (hasFocus){
            bannerHeight = banner.getMeasuredHeight();
        }
    }

    @Override
    public void initData() {
        g_id = getIntent().getStringExtra("g_id");
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha grows linearly with the scroll offset up to the banner height. For
                // example, with bannerHeight 600 and y 300, 300/600*255 = 127.5, which the cast
                // truncates to 127, about half opacity; from y 600 on it stays at 255.
                if(y < bannerHeight){
                    ColorDrawable drawable = new ColorDrawable(Color.argb((int) (y / bannerHeight * 255), 0, 0, 0));
                    titleBar.setBackgroundDrawable(drawable);
                }else{
                    ColorDrawable drawable = new ColorDrawable(Color.argb(255, 0, 0, 0));
                    titleBar.setBackgroundDrawable(drawable);
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The 0 passed to single is the request code that comes back as what in onSuccess, which
        // is the only code that onSuccess handles itself.
        showLoadingContent();
        new Index().single(g_id,this,0);
    }

    @OnClick({R.id.imgv_back, R.id.tv_goto,R.id.imgv_call,R.id.linerly_comment,R.id.imgv_course})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below then acts on the ids listed in
        // @OnClick.
        super.onClick(v);
        switch (v.getId()){
            case R.id.imgv_back:
                finish();
                break;
            case R.id.tv_goto:
                // The dialog is built lazily. initNaviDialog shows it itself, so the first tap
                // creates and shows it, and later taps reuse the same instance.
                if(naviDialog == null){
                    initNaviDialog();
                }else{
                    naviDialog.show();
                }
                break;
            case R.id.imgv_call:
                // Confirmation only opens the dialer with the number filled in; ACTION_DIAL does
                // not place the call itself, so no call permission is involved.
                new MaterialDialog(this)
                        .setMDTitle("提示")
                        .setMDMessage("是否要拨打健身房电话")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                if(TextUtils.isEmpty(info.getTel())){
                                    showToast("该健身房未预留电话号码");
                                }else{
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel())));
                                }
                            }
                        })
                        .show();
                break;
            case R.id.linerly_comment:
                // The comment screen receives only the gym id and loads its own data from it.
                Bundle bundle = new Bundle();
                bundle.putString("g_id",g_id);
                startActivity(FitnessCommentAty.class,bundle);
                break;
            case R.id.imgv_course:
                // The enlarged-image screen takes a list of URLs; here it is a single-item list
                // holding the course image, and no position is passed.
                ArrayList<String> pics = new ArrayList<>();
                bundle = new Bundle();
                pics.add(info.getFace());
                bundle.putStringArrayList("pics",pics);
                startActivity(ShowBigImageAty.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if(what == 0){
            info = AppJsonUtil.getObject(result, FitnessDetailsInfo.class);
            tvName.setText(info.getName());
            // Coordinates arrive as strings and are parsed with Double.parseDouble, latitude
            // first, then measured as a straight line against the user's stored position.
            float distance = AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(info.getWeidu()),Double.parseDouble(info.getJingdu())), new LatLng(UserManger.getLat(), UserManger.getLng()));
            DecimalFormat df=new DecimalFormat("0.00");
            // Above 1000 metres the value is shown in kilometres with two decimals, e.g. 1500
            // becomes 1.50; otherwise the raw metre float is printed.
            if(distance > 1000){
                tvDistance.setText("距离" + df.format(distance /1000) + "千米");
            }else{
                tvDistance.setText("距离" + distance + "米");
            }
            tvAddress.setText(info.getAdds());
            // The score also arrives as a string and is parsed to a float for the rating bar.
            ratingBar.setRating(Float.parseFloat(info.getScore()));

            imgvCourse.setImageURI(Uri.parse(info.getFace()),this);

            // The photo field is a pipe-separated URL list; the pipe is escaped because split
            // takes a regular expression. For example "a|b|c" yields three pages and the indicator
            // starts at 1/3.
            String[] imgs = info.getImg().split("\\|");
            imgList = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                imgList.add(imgs[i]);
            }
            tvBannerIndex.setText("1/" + imgList.size());
            // setPages returns the banner, so the click and page listeners chain onto the same
            // instance.
            banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                @Override
                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            },imgList)

                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("pics",imgList);
                            // The full list plus the tapped index lets the enlarged-image screen
                            // open on the same photo the user tapped.
                            bundle.putInt("position",position);
                            startActivity(ShowBigImageAty.class,bundle);
                        }
                    }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Banner positions start at 0, so page 0 of 3 shows as 1/3.
                    tvBannerIndex.setText((position + 1) + "/" + imgList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
        // Runs for every request code, after this screen's own handling of code 0.
        super.onSuccess(result, call, response, what);
    }

    /**
     * Builds the bottom sheet from a shared three-button layout, retitles the buttons for the two
     * map apps and cancel, and shows it at once. One listener serves all three buttons and
     * switches on the button id.
     */
    private void initNaviDialog() {
        naviDialog = new FormBotomDialogBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.choose_photo_layout, null);
        naviDialog.setFB_AddCustomView(view);
        FButton fbtnOne = view.findViewById(R.id.fbtn_one);
        FButton fbtnTwo = view.findViewById(R.id.fbtn_two);
        FButton fbtnThree = view.findViewById(R.id.fbtn_three);
        fbtnOne.setText("百度地图导航");
        fbtnTwo.setText("高德地图导航");
        fbtnThree.setText("取消");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.fbtn_one:
                        // Whether the app can be launched is decided by its package name being
                        // among the installed packages.
                        if(isAvailable(FitnessDetailsAty.this,"com.baidu.BaiduMap")){
                            startNative_Baidu();
                        }else{
                            new AlertDialog.Builder(FitnessDetailsAty.this)
                                    .setTitle("提示")
                                    .setMessage("监测到你未安装百度地图，是否前去下载")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The market scheme asks an installed app-store client
                                            // to open that package's listing page.
                                            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消",null).show();
                        }
                        // The sheet is dismissed in both branches, so it closes whether navigation
                        // started or the install prompt was shown.
                        naviDialog.dismiss();
                        break;
                    case R.id.fbtn_two:
                        if(isAvailable(FitnessDetailsAty.this,"com.autonavi.minimap")){
                            startNative_Gaode();
                        }else{
                            new AlertDialog.Builder(FitnessDetailsAty.this)
                                    .setTitle("提示")
                                    .setMessage("监测到你未安装高德地图，是否前去下载")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton("取消",null).show();
                        }
                        naviDialog.dismiss();
                        break;
                    case R.id.fbtn_three:
                        naviDialog.dismiss();
                        break;
                }
            }
        };
        fbtnOne.setOnClickListener(listener);
        fbtnTwo.setOnClickListener(listener);
        fbtnThree.setOnClickListener(listener);
        naviDialog.show();
    }

    /**
     * Adapter for one banner page: createView builds the image view and UpdateUI loads the URL for
     * the given position into it.
     */
    class BannerHolder implements Holder<String>  {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            // Placeholder and failure images share one default drawable stretched to fit, while
            // loaded photos are center-cropped, so an empty or broken page keeps the same size as
            // a loaded one.
            GenericDraweeHierarchy hierarchy =
                    new GenericDraweeHierarchyBuilder(context.getResources())
                            .setFadeDuration(200)
                            .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_default), ScalingUtils.ScaleType.FIT_XY)
                            .setFailureImage(context.getResources().getDrawable(R.drawable.ic_default), ScalingUtils.ScaleType.FIT_XY)
                            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .build();
            imageView.setHierarchy(hierarchy);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            Uri uri = Uri.parse(data);
            imageView.setImageURI(uri);
        }
    }

    /**
     * 调取百度地图
     */
    public void startNative_Baidu() {
        try {
            // Intent.getIntent parses the intent: URI into an Intent bound to the Baidu package
            // with scheme bdapp. Name and address are escaped for the URI. A parse failure falls
            // into the catch and shows a toast.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + info.getWeidu() + "," + info.getJingdu() + "|name:" + Uri.encode(info.getName()) + "&" +                 //终点
                    "mode=driving&" +           //导航路线方式
                    "src=" + Uri.encode(info.getAdds()) +"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            showToast("地址解析错误，无法导航");
        }
    }

    /**
     * 调取高德地图
     */
    public void startNative_Gaode() {
        try {

            // The destination and label go into the query string; only the name is URI-encoded,
            // and the coordinates are inserted exactly as the record stores them.
            Intent intent = new Intent("android.intent.action.VIEW",Uri.parse("androidamap://navi?sourceApplication=" + "健身GO" + "&poiname=" + Uri.encode(info.getName()) + "&lat="
                    + info.getWeidu() + "&lon=" + info.getJingdu() + "&dev=1&style=2"));
            // Setting the package keeps this view intent from being resolved by any other app.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            showToast("地址解析错误，无法导航");
        }
    }

    /**
     * Collects the package name of every installed package into a list and checks whether the
     * requested name is in it; a null result from the package manager leaves the list empty, so
     * the answer is false.
     */
    public static boolean isAvailable(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(packageInfos != null){
            for(int i = 0; i < packageInfos.size(); i++){
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有true，没有false
    }

}
