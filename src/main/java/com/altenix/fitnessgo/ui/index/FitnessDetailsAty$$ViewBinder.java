/*
 * Connects the detail screen's layout to its activity: bind looks up each view by its resource id,
 * casts it to the field's type and stores it on the activity, and unbind clears those fields
 * again. Five of the views also get a click listener that forwards to the activity's single
 * onClick, which tells them apart by view id. bind must run after the layout is inflated, and
 * unbind before the activity's view references are dropped.
 */
package com.altenix.fitnessgo.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.MyScrollView;
import com.altenix.fitnessgo.view.WrapContentDraweeView;

public class FitnessDetailsAty$$ViewBinder<T extends FitnessDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto' and method 'onClick'");
    target.tvGoto = finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view =finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view,R.id.scrollView,"field 'scrollView'");
    view = finder.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onClick'");
    target.imgvBack = finder.castView(view, R.id.imgv_back, "field 'imgvBack'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view = finder.findRequiredView(source,R.id.titleBar,"field 'titleBar'");
        target.titleBar = finder.castView(view,R.id.titleBar,"field 'titleBar'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_banner_index, "field 'tvBannerIndex'");
    target.tvBannerIndex = finder.castView(view, R.id.tv_banner_index, "field 'tvBannerIndex'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.linerly_comment, "field 'linerlyComment' and method 'onClick'");
    target.linerlyComment = finder.castView(view, R.id.linerly_comment, "field 'linerlyComment'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_course, "field 'imgvCourse' and method 'onClick'");
    target.imgvCourse = finder.castView(view, R.id.imgv_course, "field 'imgvCourse'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        // The call icon has no field on the activity; it is looked up only to attach the click
        // handler. For that reason unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.imgv_call, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvGoto = null;
        target.scrollView=null;
    target.imgvBack = null;
        target.titleBar = null;
    target.banner = null;
    target.tvBannerIndex = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.ratingBar = null;
    target.linerlyComment = null;
    target.imgvCourse = null;
  }
}
