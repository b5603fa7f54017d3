/*
 * Connects the annotated view fields of IndexFgt to the views inside a layout and sends their
 * clicks to its onClick. bind looks up each id through the Finder, casts the view to the field's
 * type and stores it on the target. Ten of those views also get a debouncing click listener that
 * passes the clicked view to target.onClick, which then switches on its id. unbind sets the same
 * seventeen fields back to null, so the fragment keeps no view references once it is unbound.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.CenterEditText;

/**
 * The type parameter lets the same binder serve IndexFgt or any subclass of it, since it only
 * touches fields declared there.
 */
public class IndexFgt$$ViewBinder<T extends IndexFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in layout order. Each lookup passes a description string naming the field and, where
   * present, the click method, so a missing id reports which binding failed. target is final
   * because the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view just long enough to cast it and, where needed, attach a
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.imgv_search, "field 'imgvSearch' and method 'onClick'");
    target.imgvSearch = finder.castView(view, R.id.imgv_search, "field 'imgvSearch'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the search icon does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group get no click listener here; mode changes go through
    // the checked-change listener that IndexFgt sets on the group itself.
    view = finder.findRequiredView(source, R.id.radiobtn_rent, "field 'radiobtnRent'");
    target.radiobtnRent = finder.castView(view, R.id.radiobtn_rent, "field 'radiobtnRent'");
    view = finder.findRequiredView(source, R.id.radiobtn_lend, "field 'radiobtnLend'");
    target.radiobtnLend = finder.castView(view, R.id.radiobtn_lend, "field 'radiobtnLend'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.imgv_confirm, "field 'imgvConfirm' and method 'onClick'");
    target.imgvConfirm = finder.castView(view, R.id.imgv_confirm, "field 'imgvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_rent_lend, "field 'linerlyRentLend' and method 'onClick'");
    target.linerlyRentLend = finder.castView(view, R.id.linerly_rent_lend, "field 'linerlyRentLend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_reduce, "field 'imgvReduce' and method 'onClick'");
    target.imgvReduce = finder.castView(view, R.id.imgv_reduce, "field 'imgvReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_man_num, "field 'tvManNum'");
    target.tvManNum = finder.castView(view, R.id.tv_man_num, "field 'tvManNum'");
    view = finder.findRequiredView(source, R.id.imgv_add, "field 'imgvAdd' and method 'onClick'");
    target.imgvAdd = finder.castView(view, R.id.imgv_add, "field 'imgvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_day, "field 'linerlyDay' and method 'onClick'");
    target.linerlyDay = finder.castView(view, R.id.linerly_day, "field 'linerlyDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_richscan, "field 'imgvRichscan' and method 'onClick'");
    target.imgvRichscan = finder.castView(view, R.id.imgv_richscan, "field 'imgvRichscan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_info, "field 'linerlyInfo'");
    target.linerlyInfo = finder.castView(view, R.id.linerly_info, "field 'linerlyInfo'");
    // The search field is both a bound CenterEditText and a click source, so tapping it reaches
    // onClick, which sets a hint when the field is empty.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editText' and method 'onClick'");
    target.editText = finder.castView(view, R.id.edit_search, "field 'editText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tv_days, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_clear, "field 'imgvClear' and method 'onClick'");
    target.imgvClear = finder.castView(view, R.id.imgv_clear, "field 'imgvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatly_edit, "field 'relatlyEdit'");
    target.relatlyEdit = finder.castView(view, R.id.relatly_edit, "field 'relatlyEdit'");
  }

  /**
   * Clears every field that bind assigned. The click listeners stay on the views and keep the
   * target reachable until those views are discarded.
   */
  @Override public void unbind(T target) {
    target.imgvSearch = null;
    target.radiobtnRent = null;
    target.radiobtnLend = null;
    target.radiogroup = null;
    target.imgvConfirm = null;
    target.linerlyRentLend = null;
    target.imgvReduce = null;
    target.tvManNum = null;
    target.imgvAdd = null;
    target.linerlyDay = null;
    target.imgvRichscan = null;
    target.linerlyInfo = null;
    target.editText = null;
    target.tvDays = null;
    target.imgvBack = null;
    target.imgvClear = null;
    target.relatlyEdit = null;
  }
}
