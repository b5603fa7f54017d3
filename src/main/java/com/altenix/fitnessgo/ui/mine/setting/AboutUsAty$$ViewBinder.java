/*
 * Wires the about screen's views to its fields. Clicks on the update row, the agreement text and
 * the feedback item all go to the screen's single onClick, which branches on the view id. Unbind
 * clears the four fields it set.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class AboutUsAty$$ViewBinder<T extends AboutUsAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_new_versions, "field 'tvNewVersions'");
        target.tvNewVersions = finder.castView(view, R.id.tv_new_versions, "field 'tvNewVersions'");
        view = finder.findRequiredView(source, R.id.linerly_update, "field 'linerlyUpdate' and method 'onClick'");
        target.linerlyUpdate = finder.castView(view, R.id.linerly_update, "field 'linerlyUpdate'");
        // The debouncing listener filters rapid repeated clicks, so a double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The feedback item has no field on the screen, only a click handler, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.tvNewVersions = null;
        target.linerlyUpdate = null;
        target.tvAgreement = null;
    }
}
