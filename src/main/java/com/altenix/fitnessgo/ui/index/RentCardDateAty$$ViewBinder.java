/*
 * Connects the rent layout's seven views to RentCardDateAty's fields and sends taps on confirm and
 * on the back image to the activity's onClick. unbind nulls every field it set. Each view is
 * looked up with findRequiredView, so the bind fails if any of these ids is absent from the
 * layout.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class RentCardDateAty$$ViewBinder<T extends RentCardDateAty> implements ButterKnife.ViewBinder<T> {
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
    // Debounced, so a quick second tap on confirm does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the back image is also kept in the imgvBack field, besides getting the debounced click
    // listener.
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_old_price is required too. Both date screens inflate rent_card_date_aty, so that layout
    // carries this view.
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
  }

  /**
   * Clears all seven fields, matching what bind assigned, so no views stay referenced after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.gridView = null;
    target.tvNotice = null;
    target.tvConfirm = null;
    target.imgvBack = null;
    target.tvTitle = null;
    target.tvOldPrice = null;
  }
}
