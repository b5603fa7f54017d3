/*
 * Binds the verification screen's views to the activity's fields by resource id and routes clicks
 * on the resend link, the next button and the three social-login icons to the activity's single
 * onClick, which switches on the view id. unbind clears the same seven fields that bind sets.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class RegistVerifyAty$$ViewBinder<T extends RegistVerifyAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source; findRequiredView fails with the given description if the id
   * is absent from the layout, so every one of these ids must exist there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = finder.castView(view, R.id.tv_verify, "field 'tvVerify'");
    // The debouncing listener drops rapid repeat taps, so one tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'onClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This line container is bound but gets no click listener, unlike the buttons around it.
    view = finder.findRequiredView(source, R.id.linerly_line, "field 'linerlyLine'");
    target.linerlyLine = finder.castView(view, R.id.linerly_line, "field 'linerlyLine'");
    view = finder.findRequiredView(source, R.id.imgv_weibo, "field 'imgvWeibo' and method 'onClick'");
    target.imgvWeibo = finder.castView(view, R.id.imgv_weibo, "field 'imgvWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_qq, "field 'imgvQq' and method 'onClick'");
    target.imgvQq = finder.castView(view, R.id.imgv_qq, "field 'imgvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_wx, "field 'imgvWx' and method 'onClick'");
    target.imgvWx = finder.castView(view, R.id.imgv_wx, "field 'imgvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields stops the activity from holding views after unbinding; any code that
   * touches them later must check for null.
   */
  @Override public void unbind(T target) {
    target.editVerify = null;
    target.tvVerify = null;
    target.fbtnNext = null;
    target.linerlyLine = null;
    target.imgvWeibo = null;
    target.imgvQq = null;
    target.imgvWx = null;
  }
}
