/*
 * Connects the seven view fields of LendCardLongAty to the views with matching resource ids in the
 * source, cast to each field's type; unbind clears those same fields again.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class LendCardLongAty$$ViewBinder<T extends LendCardLongAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: a missing id or a view of the wrong type makes findRequiredView or
    // castView fail with the quoted field name, and fields after the failing one stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view = finder.findRequiredView(source, R.id.imgv_icon, "field 'imgvIcon'");
    target.imgvIcon = finder.castView(view, R.id.imgv_icon, "field 'imgvIcon'");
    view = finder.findRequiredView(source, R.id.listview_time, "field 'listviewTime'");
    target.listviewTime = finder.castView(view, R.id.listview_time, "field 'listviewTime'");
    view = finder.findRequiredView(source, R.id.listview_love, "field 'listviewLove'");
    target.listviewLove = finder.castView(view, R.id.listview_love, "field 'listviewLove'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
  }

  /**
   * Nulling the fields releases the activity's hold on the views; a later reply that writes to
   * them before another bind would throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvPic = null;
    target.imgvIcon = null;
    target.listviewTime = null;
    target.listviewLove = null;
    target.tvName = null;
    target.tvNotice = null;
  }
}
