/*
 * Connects the views of a UserDetailsAty layout to the activity's fields and wires its back
 * button. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target; each message string names the field in the error ButterKnife raises
 * when a required view is missing or has the wrong type. unbind clears the same six fields, so
 * bind must run again before they are used.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.PullZoomListView;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class UserDetailsAty$$ViewBinder<T extends UserDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (PullZoomListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    // One lookup serves both the field and the click handler, so its message names both; clicks
    // reach target.onClick, which closes the page for this id.
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = (ImageView) finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatly_titlebar, "field 'relatlyTitlebar'");
    target.relatlyTitlebar = (RelativeLayout) finder.castView(view, R.id.relatly_titlebar, "field 'relatlyTitlebar'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.imgvBack = null;
    target.relatlyTitlebar = null;
  }
}
