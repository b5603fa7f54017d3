/*
 * Binds the tab radio buttons, their radio group and the pager of the circle fragment, and wires
 * two image buttons to the fragment's onClick. Each lookup fails with the quoted name when its id
 * is missing.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.CustomViewPager;
import com.altenix.fitnessgo.R;

public class CircleFgt$$ViewBinder<T extends CircleFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiobtn_attention, "field 'radiobtnAttention'");
    target.radiobtnAttention = finder.castView(view, R.id.radiobtn_attention, "field 'radiobtnAttention'");
    view = finder.findRequiredView(source, R.id.radiobtn_talent, "field 'radiobtnTalent'");
    target.radiobtnTalent = finder.castView(view, R.id.radiobtn_talent, "field 'radiobtnTalent'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.imgv_add_friend, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on the views; only the four field references are cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.radiobtnAttention = null;
    target.radiobtnTalent = null;
    target.radiogroup = null;
    target.viewPager = null;
  }
}
