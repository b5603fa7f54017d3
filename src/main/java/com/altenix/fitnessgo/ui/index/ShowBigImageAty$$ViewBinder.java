/*
 * Sets ShowBigImageAty's pager and page label from its layout when the activity binds, and clears
 * both references on unbind.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

/**
 * Binds the pager and the page counter of show_big_image_aty; both ids are required.
 */
public class ShowBigImageAty$$ViewBinder<T extends ShowBigImageAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    }

    /**
     * tvIndex is also written by the page listener, so once this runs a later page change would
     * meet a null field.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.tvIndex = null;
    }
}
