/*
 * Fills the twelve view fields of UserDetailsAty.InfoHeaderHolder and clears them again in unbind.
 * Each view is found with findRequiredView, then passed through castView with an explicit cast to
 * the field's type. A view of the wrong class therefore fails at that point, with the field named
 * in the error.
 */
package com.altenix.fitnessgo.ui.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

/**
 * Binds the first header's views inside the view passed to InfoHeaderHolder. Every id is required,
 * so a header layout missing one fails at bind time and names the field. The holder itself has no
 * click wiring. Its listeners are set in initInfoHeaderListener.
 */
public class UserDetailsAty$InfoHeaderHolder$$ViewBinder<T extends UserDetailsAty.InfoHeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order; if one throws, the earlier fields are already set and the later
   * ones are still null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_bg, "field 'imgvBg'");
    // imgvBg and imgvHead are Fresco SimpleDraweeViews, so the layout must use that class (or a
    // subclass) for these two ids, or the cast fails here.
    target.imgvBg = (SimpleDraweeView) finder.castView(view, R.id.imgv_bg, "field 'imgvBg'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = (SimpleDraweeView) finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.imgv_sex, "field 'imgvSex'");
    // imgvSex is a plain ImageView, unlike the two drawee views above.
    target.imgvSex = (ImageView) finder.castView(view, R.id.imgv_sex, "field 'imgvSex'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_brief, "field 'tvBrief'");
    target.tvBrief = (TextView) finder.castView(view, R.id.tv_brief, "field 'tvBrief'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_attention_num, "field 'tvAttentionNum'");
    target.tvAttentionNum = (TextView) finder.castView(view, R.id.tv_attention_num, "field 'tvAttentionNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = (TextView) finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'");
    target.tvDongtaiNum = (TextView) finder.castView(view, R.id.tv_dongtai_num, "field 'tvDongtaiNum'");
    view = finder.findRequiredView(source, R.id.linerly_info, "field 'linerlyInfo'");
    // linerlyInfo and framelyZoom are containers rather than text or image views; the layout must
    // declare them as a LinearLayout and a FrameLayout (or subclasses).
    target.linerlyInfo = (LinearLayout) finder.castView(view, R.id.linerly_info, "field 'linerlyInfo'");
    view = finder.findRequiredView(source, R.id.framely_zoom, "field 'framelyZoom'");
    target.framelyZoom = (FrameLayout) finder.castView(view, R.id.framely_zoom, "field 'framelyZoom'");
  }

  /**
   * Clears every header field. Code that reads the holder after unbinding sees null fields.
   */
  @Override
  public void unbind(T target) {
    target.imgvBg = null;
    target.imgvHead = null;
    target.tvAttention = null;
    target.imgvSex = null;
    target.tvName = null;
    target.tvBrief = null;
    target.tvAddress = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.tvDongtaiNum = null;
    target.linerlyInfo = null;
    target.framelyZoom = null;
  }
}
