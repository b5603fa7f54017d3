/*
 * Connects each view field of RendOrderDetailsAty to its view in the layout, and later releases
 * those references. bind looks up every id in source through the finder, casts the view to the
 * field's type and assigns it to target. unbind sets the same fourteen fields back to null.
 * Nothing else happens here, so bind has to run before the activity touches any of these fields.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.view.View;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

public class RendOrderDetailsAty$$ViewBinder<T extends RendOrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view just long enough for the next castView to store it in the target.
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view = finder.findRequiredView(source, R.id.imgv_icon, "field 'imgvIcon'");
    target.imgvIcon = finder.castView(view, R.id.imgv_icon, "field 'imgvIcon'");
    view = finder.findRequiredView(source, R.id.listview_card, "field 'listviewCard'");
    target.listviewCard = finder.castView(view, R.id.listview_card, "field 'listviewCard'");
    view = finder.findRequiredView(source, R.id.listview_love, "field 'listviewLove'");
    target.listviewLove = finder.castView(view, R.id.listview_love, "field 'listviewLove'");
    view = finder.findRequiredView(source, R.id.linerly_details, "field 'linerlyDetails'");
    target.linerlyDetails = finder.castView(view, R.id.linerly_details, "field 'linerlyDetails'");
    view = finder.findRequiredView(source, R.id.checkbox_details, "field 'checkboxDetails'");
    target.checkboxDetails = finder.castView(view, R.id.checkbox_details, "field 'checkboxDetails'");
    view = finder.findRequiredView(source, R.id.tv_gym_name, "field 'tvGymName'");
    target.tvGymName = finder.castView(view, R.id.tv_gym_name, "field 'tvGymName'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.linerly_phone, "field 'linerlyPhone'");
    target.linerlyPhone = finder.castView(view, R.id.linerly_phone, "field 'linerlyPhone'");
    view = finder.findRequiredView(source, R.id.tv_rent_name, "field 'tvRentName'");
    target.tvRentName = finder.castView(view, R.id.tv_rent_name, "field 'tvRentName'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvPic = null;
    target.imgvIcon = null;
    target.listviewCard = null;
    target.listviewLove = null;
    target.linerlyDetails = null;
    target.checkboxDetails = null;
    target.tvGymName = null;
    target.tvOrderNumber = null;
    target.tvPhone = null;
    target.linerlyPhone = null;
    target.tvRentName = null;
    target.tvPayTime = null;
    target.tvAllPrice = null;
  }
}
