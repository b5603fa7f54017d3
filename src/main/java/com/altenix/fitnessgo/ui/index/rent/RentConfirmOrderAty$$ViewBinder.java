/*
 * Copies views from the activity's layout into the fields of a RentConfirmOrderAty, and connects
 * the commit-order text to the activity's click handler. bind looks up each id through the
 * ButterKnife finder, casts the view to the field's declared type and stores it on the target.
 * unbind clears the same fields afterward. bind must run before any of these fields is read, and
 * after unbind they are all null again.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class RentConfirmOrderAty$$ViewBinder<T extends RentConfirmOrderAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one view and then casts it. The quoted string only names the field
   * or method in the error ButterKnife raises when the id is missing or the cast fails. A layout
   * that lacks one of these ids therefore stops binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = (SimpleDraweeView) finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_gym_name, "field 'tvGymName'");
    target.tvGymName = (TextView) finder.castView(view, R.id.tv_gym_name, "field 'tvGymName'");
    view = finder.findRequiredView(source, R.id.tv_gym_address, "field 'tvGymAddress'");
    target.tvGymAddress = (TextView) finder.castView(view, R.id.tv_gym_address, "field 'tvGymAddress'");
    view = finder.findRequiredView(source, R.id.tv_gym_phone, "field 'tvGymPhone'");
    target.tvGymPhone = (TextView) finder.castView(view, R.id.tv_gym_phone, "field 'tvGymPhone'");
    view = finder.findRequiredView(source, R.id.linerly_notice, "field 'linerlyNotice'");
    target.linerlyNotice = (LinearLayout) finder.castView(view, R.id.linerly_notice, "field 'linerlyNotice'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
    target.tvRentTime = (TextView) finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = (TextView) finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = (TextView) finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    // The commit-order view is both stored and given a listener, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = (TextView) finder.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'");
    // DebouncingOnClickListener drops a further click that arrives before the first one's frame
    // has passed. A fast double tap therefore calls onClick only once and sends one commit
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds its views. The
   * listener set on the commit view is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvHead = null;
    target.tvPrice = null;
    target.tvGymName = null;
    target.tvGymAddress = null;
    target.tvGymPhone = null;
    target.linerlyNotice = null;
    target.tvOrderNumber = null;
    target.tvUserPhone = null;
    target.tvUserName = null;
    target.tvRentTime = null;
    target.tvAllPrice = null;
    target.tvNotice = null;
    target.tvPayPrice = null;
    target.tvCommitOrder = null;
  }
}
