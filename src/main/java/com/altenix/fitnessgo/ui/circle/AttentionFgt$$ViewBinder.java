/*
 * Fills AttentionFgt's three annotated fields from its view and resets them on unbind; the fields
 * are package-private, which lets this class in the same package write them.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

/**
 * Binds the list, the load-more container and the refresh frame of attention_fgt; every id is
 * required.
 */
public class AttentionFgt$$ViewBinder<T extends AttentionFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is checked and cast to the field's type, so a missing id or a view of
        // another type stops binding with the quoted field name.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
        target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.loadMoreListViewContainer = null;
        target.ptrFrame = null;
    }
}
