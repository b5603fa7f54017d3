/*
 * Shows a four-step introduction. It first marks the app as no longer first-opened. Each next
 * button inflates the following guide layout and adds it on top of the content with a half-second
 * slide in from the right. The earlier pages stay underneath. The last page's know button opens
 * the main screen and finishes this one. Pressing back twice within 2 seconds closes all
 * activities.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppManger;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.utils.UserManger;

public class GuideAty extends BaseActivity{

    private long lastClickTime;
    private long lastTimes;

    @Override
    public int getLayoutId() {
        return R.layout.guide_layout_1;
    }

    @Override
    public void initData()
    {
        // The first-open flag is cleared as soon as the guide appears, not when it is completed.
        UserManger.setFirstOpen(false);
        findViewById(R.id.imgv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Each step adds a layer, so after the last step all four pages are stacked in
                    // the content view.
                    setNextView(R.layout.guide_layout_2);
                    findViewById(R.id.imgv_next).setEnabled(false);
            }
        });
    }

    private void setNextView(int layout_id)
    {
        // Inflated with no parent; the view gets its layout params when it is added to the content
        // container below.
        final View view = getLayoutInflater().inflate(layout_id, null);
        getContent().addView(view);
        // The view starts 2000 pixels to the right of its final position and slides to x offset 0
        // over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(2000, 0, 0, 0);
        animation.setDuration(500);
        view.startAnimation(animation);

        // The switch attaches the handler for the page just added. Layouts 2 and 3 chain to the
        // next page, and layout 4 ends the guide.
        switch (layout_id)
        {
            case R.layout.guide_layout_2:
                view.findViewById(R.id.imgv_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNextView(R.layout.guide_layout_3);
                        // Here view is the page this handler was attached to, so the tapped page's
                        // button is disabled after the next page has been added. This keeps a
                        // second tap from adding another copy.
                        view.findViewById(R.id.imgv_next).setEnabled(false);
                    }
                });
                break;
            case R.layout.guide_layout_3:
                view.findViewById(R.id.imgv_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNextView(R.layout.guide_layout_4);
                        view.findViewById(R.id.imgv_next).setEnabled(false);
                    }
                });
                break;
            // The final page has no next button. Its know button leaves the guide.
            case R.layout.guide_layout_4:
                view.findViewById(R.id.imgv_know).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Animation is switched off before starting the main screen, and this
                        // screen is then finished so back does not return to the guide.
                        setHasAnimiation(false);
                        startActivity(MainActivity.class, null);
                        finish();
                    }
                });
                break;
        }

    }

    @Override
    public void requestData() {

    }

    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onBackPressed() {
        long nowTimes = System.currentTimeMillis();
        // Example: two presses 1500 ms apart close all activities, while presses 2500 ms apart
        // each show the toast. lastTimes starts at 0, so the first press always shows the toast.
        if ((nowTimes - lastTimes) < 2000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次返回桌面");
        }
        lastTimes = nowTimes;
    }
}
