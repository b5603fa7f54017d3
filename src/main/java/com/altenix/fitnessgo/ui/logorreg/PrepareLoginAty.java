/*
 * Welcome screen shown before login. It runs a looping, auto-turning banner of three local guide
 * images, and each page change updates the title text and the checked radio indicator. The login
 * button opens LoginOneAty and closes this screen. A back press exits the app only if it follows
 * the previous one within two seconds.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppManger;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.transformer.BGAPageTransformer;
import com.altenix.fitnessgo.transformer.TransitionEffect;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class PrepareLoginAty extends BaseActivity {

    @Bind(R.id.iv_wecome)
    SimpleDraweeView mImageView;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mBanner;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.radiobtn_1)
    RadioButton radiobtn1;
    @Bind(R.id.radiobtn_2)
    RadioButton radiobtn2;
    @Bind(R.id.radiobtn_3)
    RadioButton radiobtn3;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.fbtn_login)
    FButton fbtnLogin;
    @Bind(R.id.linerlyBottom)
    LinearLayout linerlyBottom;
    @Bind(R.id.imgv_logo)
    ImageView imgvLogo;

    /**
     * Loaded in initData and indexed by page position, so guide_titles needs an entry for each of
     * the three banner pages, in banner order.
     */
    private String[] titles;
    /**
     * Time of the previous back press. It starts at 0, so the first press always shows the toast.
     */
    private long lastTimes = 0;

    /**
     * Indicator ids in page order; onPageSelected checks radiobtnIds[position].
     */
    private int[] radiobtnIds;

    @Override
    public int getLayoutId() {
        return R.layout.first_layout;
    }

    @Override
    public void initData() {
        titles = getResources().getStringArray(R.array.guide_titles);
        radiobtnIds = new int[]{R.id.radiobtn_1, R.id.radiobtn_2, R.id.radiobtn_3};
        linerlyBottom.setVisibility(View.VISIBLE);
        mBanner.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);
        imgvLogo.setVisibility(View.VISIBLE);
        List<Drawable> mBannerImages = new ArrayList<>();
        mBanner.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
        // The banner order is guide_2, guide_3, guide_1, and the titles array is read by this same
        // position.
        mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_2));
        mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_3));
        mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_1));
        mBanner.setCanLoop(true);
        // Turns the page every 3000 ms. onDestroy stops it.
        mBanner.startTurning(3000);
        //设置广告图片本地加载
        mBanner.setPages(new CBViewHolderCreator<LocalHolderView>() {
            @Override
            public LocalHolderView createHolder() {
                return new LocalHolderView();
            }
        }, mBannerImages).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes both titles and radiobtnIds, so each array must have an entry
                // for every banner page.
                tvTitle.setText(titles[position]);
                radiogroup.check(radiobtnIds[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData() {

    }


    @Override
    protected void onDestroy() {
        // Stops the auto-turning before super.onDestroy, so the banner does not keep changing
        // pages after the screen is gone.
        mBanner.stopTurning();
        super.onDestroy();
    }

    /**
     * Each holder owns one ImageView. createView builds it, and UpdateUI then fills it with that
     * page's drawable.
     */
    class LocalHolderView implements Holder<Drawable> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Drawable data) {
            imageView.setImageDrawable(data);
        }
    }

    @OnClick({R.id.fbtn_login})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fbtn_login:
                // Opens the first login step and finishes this screen, so back from there does not
                // return here.
                startActivity(LoginOneAty.class, null);
                setHasAnimiation(false);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Presses at 5000 and 6500 ms are 1500 apart, under 2000, so every activity is closed.
        // Presses at 5000 and 7500 ms show the toast again. lastTimes is updated in both cases.
        long nowTimes = System.currentTimeMillis();
        if (nowTimes - lastTimes < 2000) {
            AppManger.getInstance().killAllActivity();
        } else showToast("连按两次返回桌面");
        lastTimes = nowTimes;
    }

}
