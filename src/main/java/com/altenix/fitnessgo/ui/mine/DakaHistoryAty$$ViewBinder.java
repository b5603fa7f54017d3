/*
 * Binds DakaHistoryAty's toolbar, month and year labels, previous and next arrows and calendar
 * grid to its fields by id. Each view is required and is cast to its field's type. Only the two
 * arrows get click handling, and each forwards to target.onClick through a debouncing listener
 * that drops rapid repeat taps. unbind nulls all six fields, so the activity must not use them
 * afterwards.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class DakaHistoryAty$$ViewBinder<T extends DakaHistoryAty> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the arrow listeners capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.imgv_last, "field 'imgvLast' and method 'onClick'");
    target.imgvLast = finder.castView(view, R.id.imgv_last, "field 'imgvLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_next, "field 'imgvNext' and method 'onClick'");
    target.imgvNext = finder.castView(view, R.id.imgv_next, "field 'imgvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.imgvLast = null;
    target.imgvNext = null;
    target.gridView = null;
  }
}
