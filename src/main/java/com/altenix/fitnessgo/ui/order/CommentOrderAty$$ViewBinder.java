/*
 * Connects the comment-writing layout to its activity: bind finds six views by id and stores them
 * in the activity's fields, and attaches debounced click listeners to the back arrow, camera icon
 * and publish label, all forwarding to the activity's one onClick, which dispatches on the view
 * id. unbind nulls the six fields and leaves the listeners on their views.
 */
package com.altenix.fitnessgo.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class CommentOrderAty$$ViewBinder<T extends CommentOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so the layout has to
    // contain each of these views.
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.auto_layout, "field 'autoLayout'");
    target.autoLayout = finder.castView(view, R.id.auto_layout, "field 'autoLayout'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.imgv_camera, "field 'imgvCamera' and method 'onClick'");
    target.imgvCamera = finder.castView(view, R.id.imgv_camera, "field 'imgvCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    // The publish label gets a click listener and no field is kept for it; the activity only
    // reacts to its clicks.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgvBack = null;
    target.ratingBar = null;
    target.autoLayout = null;
    target.editContent = null;
    target.imgvCamera = null;
    target.gridView = null;
  }
}
