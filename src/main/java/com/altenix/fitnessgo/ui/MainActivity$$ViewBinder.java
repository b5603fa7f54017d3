package com.altenix.fitnessgo.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.CenterRadioButton;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiobtn_search, "field 'radiobtnSearch'");
    target.radiobtnSearch = (CenterRadioButton) finder.castView(view, R.id.radiobtn_search, "field 'radiobtnSearch'");
    view = finder.findRequiredView(source, R.id.radiobtn_find, "field 'radiobtnFind'");
    target.radiobtnFind = (CenterRadioButton) finder.castView(view, R.id.radiobtn_find, "field 'radiobtnFind'");
    view = finder.findRequiredView(source, R.id.radiobtn_mine, "field 'radiobtnMine'");
    target.radiobtnMine = (CenterRadioButton) finder.castView(view, R.id.radiobtn_mine, "field 'radiobtnMine'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = (RadioGroup) finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.main_frame_content, "field 'mainFrameContent'");
    target.mainFrameContent = (FrameLayout) finder.castView(view, R.id.main_frame_content, "field 'mainFrameContent'");
    view = finder.findRequiredView(source, R.id.imgv_loading, "field 'imgvLoading' and method 'onClick'");
    target.imgvLoading = (SimpleDraweeView) finder.castView(view, R.id.imgv_loading, "field 'imgvLoading'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgv_1, "field 'imgv1'");
    target.imgv1 = (ImageView) finder.castView(view, R.id.imgv_1, "field 'imgv1'");
    view = finder.findRequiredView(source, R.id.imgv_2, "field 'imgv2'");
    target.imgv2 = (ImageView) finder.castView(view, R.id.imgv_2, "field 'imgv2'");
  }

  @Override public void unbind(T target) {
    target.radiobtnSearch = null;
    target.radiobtnFind = null;
    target.radiobtnMine = null;
    target.radiogroup = null;
    target.mainFrameContent = null;
    target.imgvLoading = null;
    target.imgv1 = null;
    target.imgv2 = null;
  }
}
