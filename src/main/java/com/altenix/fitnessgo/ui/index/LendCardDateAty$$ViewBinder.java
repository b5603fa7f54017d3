/*
 * Connects the layout's views to LendCardDateAty's fields and routes taps on the confirm text and
 * the back image to the activity's onClick. unbind clears those fields again. Each lookup uses
 * findRequiredView, so one missing id makes the whole bind fail. castView then hands the view over
 * as the field's declared type.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class LendCardDateAty$$ViewBinder<T extends LendCardDateAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back image has no field, only a click listener, which is why unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.gridView = null;
    target.tvNotice = null;
    target.tvConfirm = null;
    target.tvTitle = null;
  }
}
