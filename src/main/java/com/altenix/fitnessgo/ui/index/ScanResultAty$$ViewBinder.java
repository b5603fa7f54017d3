/*
 * Looks up the toolbar and the content text view into ScanResultAty's fields, with no click
 * handlers. unbind clears both.
 */
package com.altenix.fitnessgo.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class ScanResultAty$$ViewBinder<T extends ScanResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tvContent = null;
  }
}
