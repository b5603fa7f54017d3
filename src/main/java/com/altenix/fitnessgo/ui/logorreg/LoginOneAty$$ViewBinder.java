/*
 * Wires the login screen's layout views into a LoginOneAty: bind looks up six ids in the source,
 * casts each into the matching target field, and for the next button and the three social icons
 * also installs a click listener that forwards the view to target.onClick. unbind clears the same
 * six fields, so the target must not use them after unbinding.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class LoginOneAty$$ViewBinder<T extends LoginOneAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linerly_line, "field 'linerlyLine'");
    target.linerlyLine = finder.castView(view, R.id.linerly_line, "field 'linerlyLine'");
    // The description string only feeds the error message; findRequiredView throws when the id is
    // absent, so a layout missing any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.imgv_weibo, "field 'imgvWeibo' and method 'onClick'");
    target.imgvWeibo = finder.castView(view, R.id.imgv_weibo, "field 'imgvWeibo'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one login attempt, not two.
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
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'fbtnNext' and method 'onClick'");
    target.fbtnNext = finder.castView(view, R.id.fbtn_next, "field 'fbtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.linerlyLine = null;
    target.imgvWeibo = null;
    target.imgvQq = null;
    target.imgvWx = null;
    target.editPhone = null;
    target.fbtnNext = null;
  }
}
