/*
 * Attaches the views of the add-bank-card screen to an AddBankAty and detaches them again. bind
 * finds each required view by id in source, casts it to the field's declared type and stores it on
 * target. unbind clears the same seven fields, so the activity holds no view references
 * afterwards.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class AddBankAty$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.AddBankAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error when the layout lacks this id, so a
    // renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
    target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.linerly_bank_type, "field 'linerlyBankType' and method 'onClick'");
    target.linerlyBankType = finder.castView(view, R.id.linerly_bank_type, "field 'linerlyBankType'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so a quick double tap starts one action. Both listeners call target.onClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.fbtn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.fbtn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
  }

  /**
   * Clears exactly the seven fields set in bind. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.editName = null;
    target.editBankNumber = null;
    target.tvBankName = null;
    target.linerlyBankType = null;
    target.editPhone = null;
    target.btnNext = null;
    target.mToolbar = null;
  }
}
