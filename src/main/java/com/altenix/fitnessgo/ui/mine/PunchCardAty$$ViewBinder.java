/*
 * Connects PunchCardAty to its layout: the toolbar, tvToday and tvMonthCount are stored in fields,
 * and tv_scan gets a listener that passes the clicked view to the activity's onClick. Each id is
 * required, so a layout without one fails at bind time, naming the field or method.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

/**
 * Binds the toolbar and the two labels of punch_card_aty, and routes the scan button to onClick.
 */
public class PunchCardAty$$ViewBinder<T extends PunchCardAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
        target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
        view = finder.findRequiredView(source, R.id.tv_month_count, "field 'tvMonthCount'");
        target.tvMonthCount = finder.castView(view, R.id.tv_month_count, "field 'tvMonthCount'");
        // tv_scan is not kept in a field; only its listener is set, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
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
        target.tvToday = null;
        target.tvMonthCount = null;
    }
}
