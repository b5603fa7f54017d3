/*
 * Binds the five view fields of BalanceAty's withdraw popup holder to views inside the inflated
 * popup layout, and clears them in unbind. The holder's constructor triggers bind with the popup
 * root as source.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;

public class BalanceAty$WithdrawViewHolder$$ViewBinder<T extends com.altenix.fitnessgo.ui.mine.BalanceAty.WithdrawViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank'");
    target.tvAddBank = finder.castView(view, R.id.tv_add_bank, "field 'tvAddBank'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The dismiss area is kept as a plain View, so no cast is needed. BalanceAty only attaches a
    // click listener to it.
    target.view = view;
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields as in bind, nulled so the holder stops referencing the
    // popup's views.
    target.listview = null;
    target.tvAddBank = null;
    target.tvWithdraw = null;
    target.view = null;
    target.editMoney = null;
  }
}
