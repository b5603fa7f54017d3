/*
 * Connects MeRentCardAty's nineteen view fields to their views by resource id and routes clicks on
 * four of them to the activity's single onClick. Each view is looked up with findRequiredView,
 * cast to its field's type and assigned. The date row, confirm button and the minus and plus
 * buttons also get a debouncing listener that passes the clicked view to target.onClick, which
 * tells them apart by id. unbind nulls every field but leaves the listeners on the views.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class MeRentCardAty$$ViewBinder<T extends MeRentCardAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted description is what that error
    // reports.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_gym_name, "field 'tvGymName'");
    target.tvGymName = finder.castView(view, R.id.tv_gym_name, "field 'tvGymName'");
    view = finder.findRequiredView(source, R.id.tv_gym_address, "field 'tvGymAddress'");
    target.tvGymAddress = finder.castView(view, R.id.tv_gym_address, "field 'tvGymAddress'");
    view = finder.findRequiredView(source, R.id.tv_gym_phone, "field 'tvGymPhone'");
    target.tvGymPhone = finder.castView(view, R.id.tv_gym_phone, "field 'tvGymPhone'");
    // The description names both the field and onClick because this one view serves both bindings.
    view = finder.findRequiredView(source, R.id.linerly_date, "field 'linerlyDate' and method 'onClick'");
    target.linerlyDate = finder.castView(view, R.id.linerly_date, "field 'linerlyDate'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; p0 is the clicked view, whose
        // id onClick switches on.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.linerly_notice, "field 'linerlyNotice'");
    target.linerlyNotice = finder.castView(view, R.id.linerly_notice, "field 'linerlyNotice'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Minus button; its clicks go through the same onClick as the date row, confirm and plus
    // buttons.
    view = finder.findRequiredView(source, R.id.tv_reduce_num, "field 'tvReduceNum' and method 'onClick'");
    target.tvReduceNum = finder.castView(view, R.id.tv_reduce_num, "field 'tvReduceNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_num, "field 'tvRentNum'");
    target.tvRentNum = finder.castView(view, R.id.tv_rent_num, "field 'tvRentNum'");
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum' and method 'onClick'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.imgv_date_arrow, "field 'imgvDateArrow'");
    target.imgvDateArrow = finder.castView(view, R.id.imgv_date_arrow, "field 'imgvDateArrow'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
  }

  /**
   * Only the fields are cleared; listeners already set on the views keep their reference to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvHead = null;
    target.tvPrice = null;
    target.tvGymName = null;
    target.tvGymAddress = null;
    target.tvGymPhone = null;
    target.linerlyDate = null;
    target.gridview = null;
    target.linerlyNotice = null;
    target.tvConfirm = null;
    target.tvReduceNum = null;
    target.tvRentNum = null;
    target.tvAddNum = null;
    target.tvAllPrice = null;
    target.editName = null;
    target.tvUserPhone = null;
    target.imgvDateArrow = null;
    target.tvNotice = null;
    target.tvOldPrice = null;
  }
}
