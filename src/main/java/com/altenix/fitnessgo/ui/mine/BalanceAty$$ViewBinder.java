/*
 * Wires BalanceAty's view fields to the views of its inflated layout by id, for ButterKnife. bind
 * looks up each view in source and casts it to the field's type, and unbind clears the same five
 * fields.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.CircleProgress;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class BalanceAty$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.BalanceAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // that lacks any of these five views stops binding at that view.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.circle_progress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circle_progress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to its views. The target must not use them
    // afterwards until bind runs again.
    target.mToolbar = null;
    target.listview = null;
    target.tvBalance = null;
    target.circleProgress = null;
    target.loadMoreListViewContainer = null;
  }
}
