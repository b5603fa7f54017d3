/*
 * Looks up the five views ReplyMeAty uses (toolbar, list, empty view, load-more container and
 * pull-to-refresh frame) and stores them in the activity's fields, then clears the same fields on
 * unbind. Every lookup goes through findRequiredView, so a layout without one of these ids fails
 * at bind time with a message naming the field.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class ReplyMeAty$$ViewBinder<T extends ReplyMeAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, so if one id is missing, the fields before it are already set
   * and the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Nulls exactly the five fields that bind set; after this, any code that reads them gets null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
