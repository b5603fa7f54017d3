package com.altenix.fitnessgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.android.frame.util.DensityUtils;
import com.altenix.fitnessgo.R;

/**
 * A ZoomListView that builds its own zooming header (R.layout.pull_zoom_header_layout: the
 * background imgv_bg and the user's info), reports how far the list has scrolled, and asks for a
 * refresh when the header is released after being pulled far enough.
 */
public class PullZoomListView extends ZoomListView {

    /** How far past its 230 dp the header must be pulled for a release to refresh. */
    private static final int REFRESH_DP = 50;

    private View headerView;
    private OnScrollYListener onScrollYListener;
    private OnRefreshListener onRefreshListener;
    private OnScrollListener outerScrollListener;

    public interface OnScrollYListener {
        /** y: how many pixels the list has scrolled from the top, capped at the header height. */
        void onScroll(int y);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullZoomListView(Context context) {
        super(context);
        init();
    }

    public PullZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.pull_zoom_header_layout, this, false);
        super.addHeaderView(headerView);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollYListener != null && getChildCount() > 0) {
                    onScrollYListener.onScroll(firstVisibleItem == 0 ? -getChildAt(0).getTop() : headerView.getHeight());
                }
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public View getHeaderView() {
        return headerView;
    }

    /** Headers after the built-in one are plain list headers: they don't zoom. */
    @Override
    public void addHeaderView(View v) {
        addHeaderView(v, null, true);
    }

    /** A load-more container's listener is kept alongside the one that reports the scroll. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    public void setOnScrollYListener(OnScrollYListener onScrollYListener) {
        this.onScrollYListener = onScrollYListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Checked before ZoomListView starts shrinking the header back.
        if (ev.getAction() == MotionEvent.ACTION_UP && onRefreshListener != null
                && headerView.getLayoutParams().height > DensityUtils.dp2px(getContext(), 230 + REFRESH_DP)) {
            onRefreshListener.onRefresh();
        }
        return super.onTouchEvent(ev);
    }
}
