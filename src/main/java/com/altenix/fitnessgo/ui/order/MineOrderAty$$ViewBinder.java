/*
 * Connects the order-list layout to its activity: bind stores the two radio buttons, the radio
 * group and the view pager in the activity's fields and forwards debounced back-arrow clicks to
 * onClick; unbind nulls those four fields.
 */
package com.altenix.fitnessgo.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class MineOrderAty$$ViewBinder<T extends MineOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if an id is missing from the layout.
    view = finder.findRequiredView(source, R.id.radiobtn_rent, "field 'radiobtnRent'");
    target.radiobtnRent = finder.castView(view, R.id.radiobtn_rent, "field 'radiobtnRent'");
    view = finder.findRequiredView(source, R.id.radiobtn_lend, "field 'radiobtnLend'");
    target.radiobtnLend = finder.castView(view, R.id.radiobtn_lend, "field 'radiobtnLend'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The back arrow gets only a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.imgv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.radiobtnRent = null;
    target.radiobtnLend = null;
    target.radiogroup = null;
    target.viewPager = null;
  }
}
