/*
 * Connects each view that MineFgt needs to the matching package-visible field of a MineFgt, and
 * sends clicks from the interactive ones to the fragment's single onClick(View). bind looks up
 * every id in the given source, casts the view to the field's declared type and stores it. For
 * clickable ids it then installs a listener that forwards the clicked view to target.onClick,
 * where the view's id picks the action. unbind undoes only the field assignments by setting each
 * one to null, so the fragment must not read those fields after unbinding.
 */
package com.altenix.fitnessgo.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

/**
 * The type parameter lets the same binder serve MineFgt or any subclass, because it only reaches
 * fields and the onClick method declared on MineFgt.
 */
public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. One local `view` is reused for every lookup,
   * so each listener must be attached right after its own find and before `view` is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent, so a
    // renamed or removed layout id fails at bind time instead of leaving a null field to crash
    // later.
    view = finder.findRequiredView(source, R.id.imgv_setting, "field 'imgvSetting' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageView; a layout
    // element of an incompatible class raises an exception that names the field.
    target.imgvSetting = finder.castView(view, R.id.imgv_setting, "field 'imgvSetting'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not open the same screen twice. Every clickable id below uses this same forwarding
    // shape.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final and captured, so the listener holds a reference to the fragment for as
        // long as the view keeps the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'onClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views, such as the name and the counters, get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_change_data, "field 'tvChangeData' and method 'onClick'");
    target.tvChangeData = finder.castView(view, R.id.tv_change_data, "field 'tvChangeData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dongtai_num, "field 'tvDongtaiNum'");
    target.tvDongtaiNum = finder.castView(view, R.id.tv_dongtai_num, "field 'tvDongtaiNum'");
    view = finder.findRequiredView(source, R.id.tv_attention_num, "field 'tvAttentionNum'");
    target.tvAttentionNum = finder.castView(view, R.id.tv_attention_num, "field 'tvAttentionNum'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    // Each order-status group (dfk, dxf, dpj) binds a title, an icon, a count badge and a
    // clickable RelativeLayout. Only the container receives clicks, not its children.
    view = finder.findRequiredView(source, R.id.tv_title_dfk, "field 'tvTitleDfk'");
    target.tvTitleDfk = finder.castView(view, R.id.tv_title_dfk, "field 'tvTitleDfk'");
    view = finder.findRequiredView(source, R.id.imgv_dfk, "field 'imgvDfk'");
    target.imgvDfk = finder.castView(view, R.id.imgv_dfk, "field 'imgvDfk'");
    view = finder.findRequiredView(source, R.id.tv_dfk_num, "field 'tvDfkNum'");
    target.tvDfkNum = finder.castView(view, R.id.tv_dfk_num, "field 'tvDfkNum'");
    view = finder.findRequiredView(source, R.id.relatly_order_dfk, "field 'relatlyOrderDfk' and method 'onClick'");
    target.relatlyOrderDfk = finder.castView(view, R.id.relatly_order_dfk, "field 'relatlyOrderDfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_dxf, "field 'tvTitleDxf'");
    target.tvTitleDxf = finder.castView(view, R.id.tv_title_dxf, "field 'tvTitleDxf'");
    view = finder.findRequiredView(source, R.id.imgv_dxf, "field 'imgvDxf'");
    target.imgvDxf = finder.castView(view, R.id.imgv_dxf, "field 'imgvDxf'");
    view = finder.findRequiredView(source, R.id.tv_dxf_num, "field 'tvDxfNum'");
    target.tvDxfNum = finder.castView(view, R.id.tv_dxf_num, "field 'tvDxfNum'");
    view = finder.findRequiredView(source, R.id.relatly_order_dxf, "field 'relatlyOrderDxf' and method 'onClick'");
    target.relatlyOrderDxf = finder.castView(view, R.id.relatly_order_dxf, "field 'relatlyOrderDxf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_dpj, "field 'tvTitleDpj'");
    target.tvTitleDpj = finder.castView(view, R.id.tv_title_dpj, "field 'tvTitleDpj'");
    view = finder.findRequiredView(source, R.id.imgv_dpj, "field 'imgvDpj'");
    target.imgvDpj = finder.castView(view, R.id.imgv_dpj, "field 'imgvDpj'");
    view = finder.findRequiredView(source, R.id.tv_dpj_num, "field 'tvDpjNum'");
    target.tvDpjNum = finder.castView(view, R.id.tv_dpj_num, "field 'tvDpjNum'");
    view = finder.findRequiredView(source, R.id.relatly_order_dpj, "field 'relatlyOrderDpj' and method 'onClick'");
    target.relatlyOrderDpj = finder.castView(view, R.id.relatly_order_dpj, "field 'relatlyOrderDpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The all-orders group has no count view, only a title, an icon and the clickable container.
    view = finder.findRequiredView(source, R.id.tv_title_all, "field 'tvTitleAll'");
    target.tvTitleAll = finder.castView(view, R.id.tv_title_all, "field 'tvTitleAll'");
    view = finder.findRequiredView(source, R.id.imgv_all, "field 'imgvAll'");
    target.imgvAll = finder.castView(view, R.id.imgv_all, "field 'imgvAll'");
    view = finder.findRequiredView(source, R.id.relatly_order_all, "field 'relatlyOrderAll' and method 'onClick'");
    target.relatlyOrderAll = finder.castView(view, R.id.relatly_order_all, "field 'relatlyOrderAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBalance and tvMineCard are text-only targets. Their clickable parents, linerly_balance and
    // linerly_card, carry the listeners.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.linerly_balance, "field 'linerlyBalance' and method 'onClick'");
    target.linerlyBalance = finder.castView(view, R.id.linerly_balance, "field 'linerlyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_card, "field 'tvMineCard'");
    target.tvMineCard = finder.castView(view, R.id.tv_mine_card, "field 'tvMineCard'");
    view = finder.findRequiredView(source, R.id.linerly_card, "field 'linerlyCard' and method 'onClick'");
    target.linerlyCard = finder.castView(view, R.id.linerly_card, "field 'linerlyCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_punch_card, "field 'linerlyPunchCard' and method 'onClick'");
    target.linerlyPunchCard = finder.castView(view, R.id.linerly_punch_card, "field 'linerlyPunchCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage' and method 'onClick'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_dynameic, "field 'linerlyDynameic' and method 'onClick'");
    target.linerlyDynameic = finder.castView(view, R.id.linerly_dynameic, "field 'linerlyDynameic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_attention, "field 'linerlyAttention' and method 'onClick'");
    target.linerlyAttention = finder.castView(view, R.id.linerly_attention, "field 'linerlyAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_fans, "field 'linerlyFans' and method 'onClick'");
    target.linerlyFans = finder.castView(view, R.id.linerly_fans, "field 'linerlyFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_bank, "field 'linerlyBank' and method 'onClick'");
    target.linerlyBank = finder.castView(view, R.id.linerly_bank, "field 'linerlyBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_server, "field 'linerlyServer' and method 'onClick'");
    target.linerlyServer = finder.castView(view, R.id.linerly_server, "field 'linerlyServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvMessageNum is the badge that setPageData shows, hides or caps according to the unread
    // message count.
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    // linerly_card_history is bound only for its click and has no field on the target, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.linerly_card_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 34 field references that bind set. The click listeners installed in bind stay on
   * the views, because nothing here detaches them.
   */
  @Override public void unbind(T target) {
    target.imgvSetting = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvChangeData = null;
    target.tvDongtaiNum = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.tvTitleDfk = null;
    target.imgvDfk = null;
    target.tvDfkNum = null;
    target.relatlyOrderDfk = null;
    target.tvTitleDxf = null;
    target.imgvDxf = null;
    target.tvDxfNum = null;
    target.relatlyOrderDxf = null;
    target.tvTitleDpj = null;
    target.imgvDpj = null;
    target.tvDpjNum = null;
    target.relatlyOrderDpj = null;
    target.tvTitleAll = null;
    target.imgvAll = null;
    target.relatlyOrderAll = null;
    target.tvBalance = null;
    target.linerlyBalance = null;
    target.tvMineCard = null;
    target.linerlyCard = null;
    target.linerlyPunchCard = null;
    target.imgvMessage = null;
    target.linerlyDynameic = null;
    target.linerlyAttention = null;
    target.linerlyFans = null;
    target.linerlyBank = null;
    target.linerlyServer = null;
    target.tvMessageNum = null;
  }
}
