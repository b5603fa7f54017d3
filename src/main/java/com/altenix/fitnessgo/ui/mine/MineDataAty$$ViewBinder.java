/*
 * Binds the profile screen's views into the activity's annotated fields by resource id, failing
 * with the quoted description if a view is missing. The head-image row and the sex row also get
 * click listeners that forward to the activity's onClick, which switches on the clicked view's id.
 * The other eight views are only assigned. unbind nulls all ten fields but does not touch the
 * listeners set on the views.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

public class MineDataAty$$ViewBinder<T extends MineDataAty> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.linerly_head, "field 'linerlyHead' and method 'onClick'");
    target.linerlyHead = finder.castView(view, R.id.linerly_head, "field 'linerlyHead'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // produces one onClick call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can tell the two rows apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_brief, "field 'editBrief'");
    target.editBrief = finder.castView(view, R.id.edit_brief, "field 'editBrief'");
    // Gets the same forwarding listener as the head row, so both rows share one onClick.
    view = finder.findRequiredView(source, R.id.linerly_sex, "field 'linerlySex' and method 'onClick'");
    target.linerlySex = finder.castView(view, R.id.linerly_sex, "field 'linerlySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row is bound as a field only. The activity shows or hides it according to the
    // loaded profile.
    view = finder.findRequiredView(source, R.id.linerly_phone, "field 'linerlyPhone'");
    target.linerlyPhone = finder.castView(view, R.id.linerly_phone, "field 'linerlyPhone'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.imgvHead = null;
    target.linerlyHead = null;
    target.editName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.editAddress = null;
    target.editBrief = null;
    target.linerlySex = null;
    target.linerlyPhone = null;
  }
}
