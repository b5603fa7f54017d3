/*
 * Binds the phone-binding screen's toolbar, phone and code inputs, two buttons and the code row to
 * its fields. Clicks on both buttons go to the screen's onClick. Unbind sets all six fields to
 * null, and the screen's countdown timer checks for that before it touches the code button.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class ChangBindPhoneAty$$ViewBinder<T extends ChangBindPhoneAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
        target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
        view = finder.findRequiredView(source, R.id.fbtn_verify, "field 'fbtnVerify' and method 'onClick'");
        target.fbtnVerify = finder.castView(view, R.id.fbtn_verify, "field 'fbtnVerify'");
        // The debouncing listener filters rapid repeated taps on the get-code button, so they
        // reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The code row is bound only as a field; the screen hides it once a number is bound.
        view = finder.findRequiredView(source, R.id.linerly_verify, "field 'linerlyVerify'");
        target.linerlyVerify = finder.castView(view, R.id.linerly_verify, "field 'linerlyVerify'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.editPhone = null;
        target.editVerify = null;
        target.fbtnVerify = null;
        target.fbtnConfirm = null;
        target.linerlyVerify = null;
    }
}
