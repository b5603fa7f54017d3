/*
 * Stores FeedbackAty's toolbar and text field and hands taps on tv_submit to the activity's
 * onClick through a debouncing listener; a missing id fails at bind time, naming the field or
 * method.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

/**
 * Binds the toolbar and the input of feedback_aty, and routes the submit button to onClick.
 */
public class FeedbackAty$$ViewBinder<T extends FeedbackAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the two field references are cleared; the submit view keeps its listener.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.editContent = null;
    }
}
