/*
 * Connects a ChangeUserHeadAty to its layout. bind finds the preview image and the change and
 * cancel texts by id, casts each into the matching field, and sends taps on both texts to the
 * activity's onClick. A debouncing listener makes a quick double tap count once. unbind clears the
 * same three fields.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class ChangeUserHeadAty$$ViewBinder<T extends ChangeUserHeadAty> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the two anonymous click listeners capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_bg, "field 'imgvBg'");
    target.imgvBg = finder.castView(view, R.id.imgv_bg, "field 'imgvBg'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgvBg = null;
    target.tvChange = null;
    target.tvCancle = null;
  }
}
