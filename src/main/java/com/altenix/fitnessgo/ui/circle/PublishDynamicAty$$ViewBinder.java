/*
 * Binds PublishDynamicAty's five fields and attaches one click listener to each of the topic,
 * mention and publish views, all forwarding to the screen's single onClick, which tells them apart
 * by view id.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

/**
 * Binds the views of publish_dynamic_aty and routes the publish, topic and mention taps to
 * onClick.
 */
public class PublishDynamicAty$$ViewBinder<T extends PublishDynamicAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
        // The description names both the field and the method, so a failed lookup reports which
        // binding needed the view.
        view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onClick'");
        target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, which keeps a double tap from opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_at, "field 'tvAt' and method 'onClick'");
        target.tvAt = finder.castView(view, R.id.tv_at, "field 'tvAt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_publish is bound for its click only; the screen holds no field for it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind clears the field references but leaves the click listeners on the views.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.editContent = null;
        target.gridView = null;
        target.tvTopic = null;
        target.tvAt = null;
    }
}
