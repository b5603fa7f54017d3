/*
 * Connects LendPublishResultAty's view fields to its inflated layout and sends taps on the confirm
 * button to the activity's onClick. bind must run once the layout exists, and unbind releases the
 * same five fields.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class LendPublishResultAty$$ViewBinder<T extends LendPublishResultAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. A layout
    // missing any of these views therefore breaks binding.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so one press opens a single details screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_publish_num, "field 'tvPublishNum'");
    target.tvPublishNum = finder.castView(view, R.id.tv_publish_num, "field 'tvPublishNum'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvHead = null;
    target.fbtnConfirm = null;
    target.tvName = null;
    target.tvPublishNum = null;
  }
}
