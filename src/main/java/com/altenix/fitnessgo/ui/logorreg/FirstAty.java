/*
 * Start screen that branches on login state. When not signed in, it shows the welcome image and
 * after 2 seconds swaps in the logo, the bottom bar with the login button and a looping banner of
 * three guide images. Each page the banner lands on sets the title and checks the matching radio
 * button. When signed in, it hides the banner and runs a 2-second countdown that opens the main or
 * login screen. onDestroy stops the banner's turning and cancels any countdown. Pressing back
 * twice within 2 seconds closes all activities.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class FirstAty extends BaseActivity {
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
     * Indexed by banner page position, so it needs at least as many entries as there are banner
     * pages (three).
     */
    private String[] titles;
    /**
     * Parallel to the banner pages: position 0 checks radiobtn_1, position 1 radiobtn_2, and
     * position 2 radiobtn_3.
     */
    private int[] radiobtnIds;
    /**
     * Time of the previous back press. It starts at 0, so the first press is always far more than
     * 2000 ms later and shows the toast.
     */
    private long lastTimes;
    /**
     * The signed-in start's countdown, cancelled when the screen goes so that it opens nothing.
     */
    private MyCount myCount;

    @Override
    public int getLayoutId() {
        return R.layout.first_layout;
    }

    @Override
    public void initData() {
        titles = getResources().getStringArray(R.array.guide_titles);
        radiobtnIds = new int[]{R.id.radiobtn_1, R.id.radiobtn_2, R.id.radiobtn_3};
        // Login state is read once here to pick between the guide banner and the timed redirect.
        if (!UserManger.isLogin())
        {
            // The delayed reveal is not removed in onDestroy. The null check inside skips the view
            // changes once unbind has cleared the bound fields.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (linerlyBottom != null)
                    {
                        // The reveal swaps the welcome image for the logo, the banner and the
                        // login bar all at once.
                        linerlyBottom.setVisibility(View.VISIBLE);
                        mBanner.setVisibility(View.VISIBLE);
                        mImageView.setVisibility(View.GONE);
                        imgvLogo.setVisibility(View.VISIBLE);
                    }
                }
            }, 2 * 1000);

            // Page positions follow this add order: position 0 shows guide_2 with titles[0],
            // position 1 guide_3, and position 2 guide_1.
            List<Drawable> mBannerImages = new ArrayList<>();
            mBanner.setPageTransformer(BGAPageTransformer.getPageTransformer(TransitionEffect.Accordion));
            mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_2));
            mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_3));
            mBannerImages.add(getResources().getDrawable(R.drawable.imgv_guide_1));

            mBanner.setCanLoop(true);
            // Auto-turns every 3000 ms. setCanLoop lets it wrap from the last page back to the
            // first.
            mBanner.startTurning(3000);

            mBanner.setPages(
                    new CBViewHolderCreator<LocalHolderView>() {
                        @Override
                        public LocalHolderView createHolder() {
                            return new LocalHolderView();
                        }
                    }, mBannerImages)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // With three pages, position is 0 to 2, which indexes both titles and
                            // radiobtnIds.
                            tvTitle.setText(titles[position]);
                            radiogroup.check(radiobtnIds[position]);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
        } else
            {
                // Signed-in users skip the guide. The banner is hidden and never started, though
                // onDestroy still calls stopTurning on it.
                mBanner.setVisibility(View.GONE);
                // Runs for 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish has an
                // effect.
                myCount = new MyCount(2 * 1000, 1000);
                myCount.start();
            }
    }

    @Override
    public void requestData() {

    }

    /**
     * Banner page holder. createView builds a centre-cropped ImageView and keeps it, and UpdateUI
     * then sets that page's drawable on it. UpdateUI therefore relies on createView having run
     * first on the same holder.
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

    @Override
    protected void onDestroy() {
        mBanner.stopTurning();
        // myCount is only created in the signed-in branch and stays null otherwise.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.fbtn_login)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_login:
                // Opens the login screen and finishes this one, so back from login does not return
                // here.
                startActivity(LoginOneAty.class, null);
                setHasAnimiation(false);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long nowTimes = System.currentTimeMillis();
        // Example: a press at 5000 ms after one at 4000 ms is 1000 ms apart, so all activities are
        // killed. A press at 8000 ms is 4000 ms after the last one, so it only shows the toast.
        if ((nowTimes - lastTimes) < 2000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次返回桌面");
        }
        // The time is updated after both branches, so each press starts a new 2-second window.
        lastTimes = nowTimes;
    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Login state is checked again when the countdown ends, so a logout during the 2
            // seconds leads to the login screen.
            if (UserManger.isLogin())
            {
                startActivity(MainActivity.class, null);
            } else
                {
                    startActivity(LoginOneAty.class, null);
                }
            setHasAnimiation(false);
            finish();
        }
    }
}
