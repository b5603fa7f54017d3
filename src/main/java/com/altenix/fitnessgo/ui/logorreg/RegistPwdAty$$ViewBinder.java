/*
 * Looks up each view that RegistPwdAty needs by its id in the given source, casts it into the
 * matching target field, and routes clicks on the register button, the agreement text and the
 * three platform icons to the target's single onClick. bind must run before the activity reads any
 * of these fields. unbind clears the same nine fields so the target stops holding the views.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class RegistPwdAty$$ViewBinder<T extends RegistPwdAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the description string names
   * the field and method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_repwd, "field 'editRepwd'");
    target.editRepwd = finder.castView(view, R.id.edit_repwd, "field 'editRepwd'");
    view = finder.findRequiredView(source, R.id.fbtn_regist, "field 'fbtnRegist' and method 'onClick'");
    target.fbtnRegist = finder.castView(view, R.id.fbtn_regist, "field 'fbtnRegist'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener. Its state is read by the target only when the register button
    // is pressed.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.editPwd = null;
    target.editRepwd = null;
    target.fbtnRegist = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.linerlyLine = null;
    target.imgvWeibo = null;
    target.imgvQq = null;
    target.imgvWx = null;
  }
}
