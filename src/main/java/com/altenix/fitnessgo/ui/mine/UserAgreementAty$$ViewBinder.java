/*
 * Looks up the toolbar and web view in the agreement screen's layout and stores them in the
 * screen's fields. Unbind sets both fields back to null.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class UserAgreementAty$$ViewBinder<T extends UserAgreementAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id.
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
