/*
 * Binds the password screen's toolbar, confirm button and both password inputs to its fields and
 * sends confirm clicks to the screen's onClick. Unbind clears all four fields.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class ChangePwdAty$$ViewBinder<T extends ChangePwdAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'onClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        // The debouncing listener filters rapid repeated taps on confirm, so they reach onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView casts the view to the field's type, ClearEditText, and fails here if the layout
        // holds a view of another type.
        view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
        target.editOldPwd = finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
        view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
        target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.fbtnConfirm = null;
        target.editOldPwd = null;
        target.editNewPwd = null;
    }
}
