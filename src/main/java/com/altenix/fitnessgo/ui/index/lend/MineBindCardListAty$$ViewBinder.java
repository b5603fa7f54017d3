/*
 * Looks up the three views MineBindCardListAty needs by resource id, casts each to the type of its
 * target field and stores it there; unbind later sets those same fields back to null.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class MineBindCardListAty$$ViewBinder<T extends MineBindCardListAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.listview = null;
    target.ptrFrame = null;
  }
}
