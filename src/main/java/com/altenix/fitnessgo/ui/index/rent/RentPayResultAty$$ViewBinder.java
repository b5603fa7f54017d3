/*
 * Binds the rent payment result screen's five views into the activity's fields by resource id, and
 * routes clicks on the details button to the activity's onClick. Each lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time rather than leaving a
 * null field. unbind clears the same five fields.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class RentPayResultAty$$ViewBinder<T extends RentPayResultAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    // The details button is both stored in a field and given a click handler, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.fbtn_details, "field 'fbtnDetails' and method 'onClick'");
    target.fbtnDetails = finder.castView(view, R.id.fbtn_details, "field 'fbtnDetails'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not open the details screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listener set in
    // bind stays attached to the button.
    target.mToolbar = null;
    target.imgvHead = null;
    target.fbtnDetails = null;
    target.listview = null;
    target.tvName = null;
  }
}
