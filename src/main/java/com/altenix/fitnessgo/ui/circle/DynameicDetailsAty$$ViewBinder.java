/*
 * Wires the detail screen's layout views into the fields of DynameicDetailsAty and routes clicks
 * on seven of them to its onClick. bind looks up each id in source, casts the view to the field's
 * type and stores it on target. The seven clickable views get a listener that forwards the tapped
 * view to target.onClick, where a switch on the view id picks the action. unbind reverses the
 * field assignments and should follow bind.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.android.frame.view.other.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.view.WrapContentDraweeView;

/**
 * Generated by ButterKnife for DynameicDetailsAty; the quoted strings name the field or method and
 * appear only in the error ButterKnife raises when a required id is absent from the layout.
 */
public class DynameicDetailsAty$$ViewBinder<T extends DynameicDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null, so a layout without any
    // of these ids cannot bind at all.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'onClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarded click lands in the same onClick, which relies on the view id to tell the
        // sources apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The picture view is bound as a WrapContentDraweeView, so castView succeeds only if the
    // layout uses that class or a subclass.
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic' and method 'onClick'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_praise, "field 'imgvPraise' and method 'onClick'");
    target.imgvPraise = finder.castView(view, R.id.imgv_praise, "field 'imgvPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage' and method 'onClick'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_share, "field 'imgvShare' and method 'onClick'");
    target.imgvShare = finder.castView(view, R.id.imgv_share, "field 'imgvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id linerly_praise is stored in the field lierlyPraise; the id and the field name
    // differ, and both must stay as they are.
    view = finder.findRequiredView(source, R.id.linerly_praise, "field 'lierlyPraise'");
    target.lierlyPraise = finder.castView(view, R.id.linerly_praise, "field 'lierlyPraise'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onClick'");
    target.tvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'tvSendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    // editContent is bound without a click listener; the comment icon and the send button reach it
    // through onClick instead.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.dynamic_listview, "field 'dynamicListview'");
    target.dynamicListview = finder.castView(view, R.id.dynamic_listview, "field 'dynamicListview'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all sixteen fields that bind set; the click listeners stay attached to the views.
    target.mToolbar = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvPublishTime = null;
    target.tvContent = null;
    target.imgvPic = null;
    target.imgvPraise = null;
    target.imgvMessage = null;
    target.imgvShare = null;
    target.lierlyPraise = null;
    target.listview = null;
    target.tvSendComment = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;
    target.editContent = null;
    target.dynamicListview = null;
  }
}
