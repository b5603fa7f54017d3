/*
 * Looks up the grid, load-more container and pull-to-refresh frame of a TalentCircleFgt layout by
 * id and stores them in the fragment's fields. bind must run on the inflated view, and the
 * description string is what findRequiredView reports when a required id is missing.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.LoadMoreStaggerContainer;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The fields are assigned directly, so the target's bound fields must not be private.
 */
public class TalentCircleFgt$$ViewBinder<T extends TalentCircleFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.load_more_container, "field 'loadMoreContainer'");
    target.loadMoreContainer = finder.castView(view, R.id.load_more_container, "field 'loadMoreContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the three fields bind set, so the fragment keeps no view references after
    // unbind.
    target.gridView = null;
    target.loadMoreContainer = null;
    target.ptrFrame = null;
  }
}
