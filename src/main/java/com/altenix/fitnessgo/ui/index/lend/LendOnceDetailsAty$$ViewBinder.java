/*
 * Connects LendOnceDetailsAty's eleven view fields to the views with matching resource ids in the
 * source, casting each to its field's type. bind has to run once the layout with these ids is in
 * place, and unbind clears the same fields afterwards.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class LendOnceDetailsAty$$ViewBinder<T extends LendOnceDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: findRequiredView fails when an id is absent and castView fails
    // when the view is not of the field's type, each naming the field from the quoted text, so the
    // first failure leaves later fields unset.
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view = finder.findRequiredView(source, R.id.imgv_icon, "field 'imgvIcon'");
    target.imgvIcon = finder.castView(view, R.id.imgv_icon, "field 'imgvIcon'");
    view = finder.findRequiredView(source, R.id.listview_time, "field 'listviewTime'");
    target.listviewTime = finder.castView(view, R.id.listview_time, "field 'listviewTime'");
    // checkboxDetails and linerlyDetails must both be bound, since the activity's checkbox
    // listener shows and hides that panel.
    view = finder.findRequiredView(source, R.id.checkbox_details, "field 'checkboxDetails'");
    target.checkboxDetails = finder.castView(view, R.id.checkbox_details, "field 'checkboxDetails'");
    view = finder.findRequiredView(source, R.id.listview_love, "field 'listviewLove'");
    target.listviewLove = finder.castView(view, R.id.listview_love, "field 'listviewLove'");
    view = finder.findRequiredView(source, R.id.linerly_details, "field 'linerlyDetails'");
    target.linerlyDetails = finder.castView(view, R.id.linerly_details, "field 'linerlyDetails'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_publish_phone, "field 'tvPublishPhone'");
    target.tvPublishPhone = finder.castView(view, R.id.tv_publish_phone, "field 'tvPublishPhone'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_publish_number, "field 'tvPublishNumber'");
    target.tvPublishNumber = finder.castView(view, R.id.tv_publish_number, "field 'tvPublishNumber'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvPic = null;
    target.imgvIcon = null;
    target.listviewTime = null;
    target.checkboxDetails = null;
    target.listviewLove = null;
    target.linerlyDetails = null;
    target.tvName = null;
    target.tvPublishPhone = null;
    target.tvPublishTime = null;
    target.tvPublishNumber = null;
  }
}
