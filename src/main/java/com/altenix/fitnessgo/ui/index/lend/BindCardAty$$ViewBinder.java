/*
 * Binds the card-binding screen's views onto a BindCardAty instance and wires its tap handlers.
 * bind looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target. Eight of those views also get a click listener that forwards every
 * accepted tap to the single target.onClick, where the view id picks the action. unbind clears the
 * same fields, so bind must run after the layout is inflated, and the fields must not be used
 * after unbind.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;

/**
 * The type parameter lets this binder serve BindCardAty and any subclass of it, since it only
 * touches fields declared there.
 */
public class BindCardAty$$ViewBinder<T extends BindCardAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_1, "field 'imgv1'");
    target.imgv1 = finder.castView(view, R.id.imgv_1, "field 'imgv1'");
    // view1 through view4 are plain View fields, so they are assigned directly without castView.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.imgv_2, "field 'imgv2'");
    target.imgv2 = finder.castView(view, R.id.imgv_2, "field 'imgv2'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.imgv_3, "field 'imgv3'");
    target.imgv3 = finder.castView(view, R.id.imgv_3, "field 'imgv3'");
    view = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view4 = view;
    // The description names both the field and the onClick method, so an error message for a
    // missing view shows both uses of the id.
    view = finder.findRequiredView(source, R.id.imgv_front, "field 'imgvFront' and method 'onClick'");
    target.imgvFront = finder.castView(view, R.id.imgv_front, "field 'imgvFront'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap on the photo slot opens
    // the photo choice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_verso, "field 'imgvVerso' and method 'onClick'");
    target.imgvVerso = finder.castView(view, R.id.imgv_verso, "field 'imgvVerso'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the confirm button go through the same debounced path, which keeps a fast double tap
    // from sending the bind request twice.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_delete_front, "field 'imgvDeleteFront' and method 'onClick'");
    target.imgvDeleteFront = finder.castView(view, R.id.imgv_delete_front, "field 'imgvDeleteFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_delete_verso, "field 'imgvDeleteVerso' and method 'onClick'");
    target.imgvDeleteVerso = finder.castView(view, R.id.imgv_delete_verso, "field 'imgvDeleteVerso'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the expiry text opens the date picker through target.onClick.
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime' and method 'onClick'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'tvTitle3'");
    // The "choose gym" text and the gym info row both forward to onClick, which opens the same gym
    // chooser for either of them.
    view = finder.findRequiredView(source, R.id.tv_choose_fitness, "field 'tvChooseFitness' and method 'onClick'");
    target.tvChooseFitness = finder.castView(view, R.id.tv_choose_fitness, "field 'tvChooseFitness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_fitness, "field 'linerlyFitness' and method 'onClick'");
    target.linerlyFitness = finder.castView(view, R.id.linerly_fitness, "field 'linerlyFitness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editCardNum is the last field bound and has no click handler; onClick only reads its text at
    // confirm time.
    view = finder.findRequiredView(source, R.id.edit_card_num, "field 'editCardNum'");
    target.editCardNum = finder.castView(view, R.id.edit_card_num, "field 'editCardNum'");
  }

  /**
   * unbind nulls the same 23 fields that bind set, but it does not remove the click listeners
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.imgv1 = null;
    target.view1 = null;
    target.imgv2 = null;
    target.view2 = null;
    target.view3 = null;
    target.imgv3 = null;
    target.view4 = null;
    target.imgvFront = null;
    target.imgvVerso = null;
    target.tvConfirm = null;
    target.imgvDeleteFront = null;
    target.imgvDeleteVerso = null;
    target.tvCardTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.editPhone = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvChooseFitness = null;
    target.linerlyFitness = null;
    target.editCardNum = null;
  }
}
