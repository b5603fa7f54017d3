/*
 * Connects the five views of one list row to the matching fields of a CircleViewHolder and clears
 * them again. bind looks each view up by id in the source and casts it to the field's type. unbind
 * sets every field back to null, so bind must run before the holder's fields are read.
 */
package com.altenix.fitnessgo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class RVTalentCircleAdapter$CircleViewHolder$$ViewBinder<T extends RVTalentCircleAdapter.CircleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_pic, "field 'imgvPic'");
    target.imgvPic = finder.castView(view, R.id.imgv_pic, "field 'imgvPic'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
  }

  @Override
  public void unbind(T target) {
    target.imgvPic = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvPraiseNum = null;
    target.tvCommentNum = null;
  }
}
