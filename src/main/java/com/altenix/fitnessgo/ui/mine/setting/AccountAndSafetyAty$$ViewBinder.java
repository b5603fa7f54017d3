/*
 * Stores the toolbar of AccountAndSafetyAty and gives each of the two rows, tv_change_pwd and
 * tv_bind_phone, a listener that hands the tapped view to the activity's single onClick. There,
 * the view's id picks which screen opens.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

/**
 * Binds the toolbar of account_safety_aty and routes both rows to onClick.
 */
public class AccountAndSafetyAty$$ViewBinder<T extends AccountAndSafetyAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view variable is reused for the second row, and each row gets its own listener
        // instance.
        view = finder.findRequiredView(source, R.id.tv_bind_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the toolbar is a field; the row listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
