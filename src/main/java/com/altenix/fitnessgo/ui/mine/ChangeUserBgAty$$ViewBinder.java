/*
 * Binds ChangeUserBgAty's background image and its two text buttons. Clicks on both buttons go to
 * the activity's onClick through ButterKnife's debouncing listener.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class ChangeUserBgAty$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.ChangeUserBgAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_bg, "field 'imgvBg'");
    target.imgvBg = finder.castView(view, R.id.imgv_bg, "field 'imgvBg'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views.
    target.imgvBg = null;
    target.tvChange = null;
    target.tvCancle = null;
  }
}
