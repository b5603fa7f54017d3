/*
 * LoadMoreContainerBase gets the list it watches from retrieveAbsListView. The override casts the
 * first child to StaggeredGridView and keeps it, and the load-more footer is added to and removed
 * from that same grid.
 */
package com.altenix.fitnessgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.etsy.android.grid.StaggeredGridView;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainerBase;

/**
 * Load-more around the StaggeredGridView that the layout puts inside it as its first child.
 */
public class LoadMoreStaggerContainer extends LoadMoreContainerBase {

    private StaggeredGridView gridView;

    public LoadMoreStaggerContainer(Context context) {
        super(context);
    }

    public LoadMoreStaggerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        // A first child of another type throws ClassCastException. The footer methods use this
        // field, so they need this call to have run first.
        gridView = (StaggeredGridView) getChildAt(0);
        return gridView;
    }

    @Override
    protected void addFooterView(View view) {
        gridView.addFooterView(view);
    }

    @Override
    protected void removeFooterView(View view) {
        gridView.removeFooterView(view);
    }
}
