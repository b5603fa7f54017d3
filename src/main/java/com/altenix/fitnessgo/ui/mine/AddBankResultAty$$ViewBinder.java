/*
 * Binds the result text and toolbar of AddBankResultAty by id in bind, failing if the layout lacks
 * either view. unbind nulls both fields, so the activity keeps no view references.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class AddBankResultAty$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.AddBankResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result_info, "field 'tvResultInfo'");
    target.tvResultInfo = finder.castView(view, R.id.tv_result_info, "field 'tvResultInfo'");
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.tvResultInfo = null;
    target.mToolbar = null;
  }
}
