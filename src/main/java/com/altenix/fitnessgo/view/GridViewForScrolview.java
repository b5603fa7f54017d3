package com.altenix.fitnessgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, so that it shows whole inside a ScrollView or a list
 * row instead of scrolling by itself.
 */
public class GridViewForScrolview extends GridView {

    public GridViewForScrolview(Context context) {
        super(context);
    }

    public GridViewForScrolview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
