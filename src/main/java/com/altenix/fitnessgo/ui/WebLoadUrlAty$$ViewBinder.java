/*
 * Binds WebLoadUrlAty's two views by id when the screen is built and clears them on unbind.
 */
package com.altenix.fitnessgo.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

/**
 * Binds the toolbar and the WebView of webview_aty; both ids are required.
 */
public class WebLoadUrlAty$$ViewBinder<T extends WebLoadUrlAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is the strict lookup, so a layout lacking either id stops binding
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.webview = null;
    }
}
