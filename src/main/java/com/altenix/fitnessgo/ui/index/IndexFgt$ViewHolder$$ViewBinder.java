/*
 * Binds the ten child views of a gym info-window layout into the fields of IndexFgt.ViewHolder.
 * ViewHolder's constructor calls ButterKnife.bind, which reaches this bind each time render builds
 * a window, so every lookup runs on a freshly inflated view. unbind nulls the same ten fields. No
 * listeners are attached here, because render sets its own click listener on the four action
 * texts.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class IndexFgt$ViewHolder$$ViewBinder<T extends IndexFgt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated layout. The description string in each lookup names the
   * field, so a missing view identifies itself. imgvHead is cast to the image view type declared
   * on the holder, which render uses to load a URI.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.imgv_score, "field 'imgvScore'");
    target.imgvScore = finder.castView(view, R.id.imgv_score, "field 'imgvScore'");
    view = finder.findRequiredView(source, R.id.linerly_comment, "field 'linerlyComment'");
    target.linerlyComment = finder.castView(view, R.id.linerly_comment, "field 'linerlyComment'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto'");
    target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tvRent'");
    target.tvRent = finder.castView(view, R.id.tv_rent, "field 'tvRent'");
    view = finder.findRequiredView(source, R.id.tv_lend, "field 'tvLend'");
    target.tvLend = finder.castView(view, R.id.tv_lend, "field 'tvLend'");
  }

  /**
   * Only clears the holder's references; nothing here detaches or changes the views.
   */
  @Override public void unbind(T target) {
    target.imgvHead = null;
    target.imgvScore = null;
    target.linerlyComment = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvCardNum = null;
    target.tvGoto = null;
    target.tvDetails = null;
    target.tvRent = null;
    target.tvLend = null;
  }
}
