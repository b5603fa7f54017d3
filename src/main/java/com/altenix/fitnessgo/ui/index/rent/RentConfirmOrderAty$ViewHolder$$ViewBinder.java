/*
 * Fills the fields of the pay dialog's ViewHolder from the dialog view passed as source, and
 * clears them again on unbind. Unlike the activity binder it attaches no listeners; the activity
 * sets those on the holder's views after binding.
 */
package com.altenix.fitnessgo.ui.index.rent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class RentConfirmOrderAty$ViewHolder$$ViewBinder<T extends RentConfirmOrderAty.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.imgv_ye, "field 'imgvYe'");
    target.imgvYe = (ImageView) finder.castView(view, R.id.imgv_ye, "field 'imgvYe'");
    view = finder.findRequiredView(source, R.id.linerly_ye, "field 'linerlyYe'");
    target.linerlyYe = (LinearLayout) finder.castView(view, R.id.linerly_ye, "field 'linerlyYe'");
    view = finder.findRequiredView(source, R.id.imgv_zfb, "field 'imgvZfb'");
    target.imgvZfb = (ImageView) finder.castView(view, R.id.imgv_zfb, "field 'imgvZfb'");
    view = finder.findRequiredView(source, R.id.linerly_wx, "field 'linerlyWx'");
    target.linerlyWx = (LinearLayout) finder.castView(view, R.id.linerly_wx, "field 'linerlyWx'");
    view = finder.findRequiredView(source, R.id.imgv_wx, "field 'imgvWx'");
    target.imgvWx = (ImageView) finder.castView(view, R.id.imgv_wx, "field 'imgvWx'");
    view = finder.findRequiredView(source, R.id.linerly_zfb, "field 'linerlyZfb'");
    target.linerlyZfb = (LinearLayout) finder.castView(view, R.id.linerly_zfb, "field 'linerlyZfb'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    target.fbtnConfirm = (FButton) finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
  }

  /**
   * Resets the same nine fields to null, which releases the holder's references to the dialog
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvBalance = null;
    target.imgvYe = null;
    target.linerlyYe = null;
    target.imgvZfb = null;
    target.linerlyWx = null;
    target.imgvWx = null;
    target.linerlyZfb = null;
    target.tvCancle = null;
    target.fbtnConfirm = null;
  }
}
