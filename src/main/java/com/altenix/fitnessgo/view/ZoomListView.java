/*
 * A ListView that grows its header while the user drags down with the list at its top, then
 * animates it back to the default height on release. addHeaderView must run before any touch,
 * since it stores the header layout and the one LayoutParams that every resize reuses. The height
 * field is shared by the drag steps and the release animation.
 */
package com.altenix.fitnessgo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.frame.util.DensityUtils;
import com.altenix.fitnessgo.R;
import com.orhanobut.logger.Logger;

/**
 * 下拉时放大头部、松手后回弹到默认高度的ListView
 */

public class ZoomListView extends ListView {

    private ImageView headView;
    /**
     * Y of the last point used for growth; moved forward after each step so the distance stays
     * incremental.
     */
    private float downY;
    // 图片原来的高度
    private int mDefaultHeadHeight;
    private ViewGroup headLayout;
    private int translationY;
    /**
     * Current header height in pixels, starting at the 230dp default.
     */
    private int height;
    private AbsListView.LayoutParams params;

    public ZoomListView(Context context) {
        super(context);
    }

    public ZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //头部与列表同宽
    public void addHeaderView(View v) {
        super.addHeaderView(v);
        headLayout = (ViewGroup) v;
        // The same params object is changed and reapplied on each resize rather than built again.
        params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 230));
        headView = v.findViewById(R.id.imgv_bg);
        mDefaultHeadHeight = DensityUtils.dp2px(getContext(), 230);
        height = DensityUtils.dp2px(getContext(), 230);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Stretching only happens while the first item, the header, is visible.
                if (getFirstVisiblePosition() == 0) {
                    Logger.i("进入了滑动事件" + downY + "/" + ev.getY());
                    float scrollY = ev.getY();
                    float distance = scrollY - downY;
                    // Upward or zero moves leave the header unchanged.
                    if (distance > 0) {
                        // 头部高度按手指下移距离的1/2.5增大
                        height = (int) (height + distance / 2.5f);
                        Logger.i("进入了放大事件" + height + "/" + distance);
                        params.height = height;
                        headLayout.setLayoutParams(params);
                        // Without this, each later move would add the whole distance from the
                        // first touch again.
                        downY = scrollY;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (height > mDefaultHeadHeight) {
                    // Runs for 500 ms from the stretched height down to the default, setting
                    // height on every frame.
                    ValueAnimator animator = ValueAnimator.ofInt(height, mDefaultHeadHeight).setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            height = (Integer) animation.getAnimatedValue();
                            params.height = height;
                            headLayout.setLayoutParams(params);
                        }
                    });
                    animator.start();
                }
                break;
        }
        // The event still reaches ListView so normal scrolling keeps working.
        return super.onTouchEvent(ev);
    }
}
