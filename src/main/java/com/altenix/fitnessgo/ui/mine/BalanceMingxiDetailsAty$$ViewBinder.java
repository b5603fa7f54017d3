/*
 * Binds the six view fields of BalanceMingxiDetailsAty, the toolbar and five text views, to views
 * of its layout by id, and clears them in unbind.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class BalanceMingxiDetailsAty$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.BalanceMingxiDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order. A missing id fails at that view, with the quoted field named in
    // the error, and the later fields stay unbound.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_now_balance, "field 'tvNowBalance'");
    target.tvNowBalance = finder.castView(view, R.id.tv_now_balance, "field 'tvNowBalance'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the screen's text views are null, so initData's setText calls must run only
    // while the views are bound.
    target.mToolbar = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvNowBalance = null;
  }
}
