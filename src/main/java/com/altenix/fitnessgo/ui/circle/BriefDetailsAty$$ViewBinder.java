/*
 * Binds the toolbar and the text view of the brief details screen from its layout, failing with
 * the quoted field name when either id is missing.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.altenix.fitnessgo.R;

public class BriefDetailsAty$$ViewBinder<T extends BriefDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Unbind clears only the two references.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvContent = null;
  }
}
