/*
 * Attaches MeLendCardAty's view fields to its inflated lease layout. Taps on five views go to the
 * activity's single onClick, which switches on the view id: the date row, the confirm text, both
 * radio buttons and the bind-card row. The view local is reused for each lookup, so each listener
 * is attached right after its own lookup and before the next one replaces view. unbind nulls every
 * field bound here, so the activity keeps no view references once the binding is released.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenix.fitnessgo.R;

public class MeLendCardAty$$ViewBinder<T extends MeLendCardAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so any id missing from lend_card_aty makes binding throw
    // an exception whose message quotes the field description. castView likewise throws if the
    // view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_gym_name, "field 'tvGymName'");
    target.tvGymName = finder.castView(view, R.id.tv_gym_name, "field 'tvGymName'");
    view = finder.findRequiredView(source, R.id.tv_gym_address, "field 'tvGymAddress'");
    target.tvGymAddress = finder.castView(view, R.id.tv_gym_address, "field 'tvGymAddress'");
    view = finder.findRequiredView(source, R.id.tv_gym_phone, "field 'tvGymPhone'");
    target.tvGymPhone = finder.castView(view, R.id.tv_gym_phone, "field 'tvGymPhone'");
    view = finder.findRequiredView(source, R.id.linerly_type, "field 'linerlyType'");
    target.linerlyType = finder.castView(view, R.id.linerly_type, "field 'linerlyType'");
    view = finder.findRequiredView(source, R.id.linerly_date, "field 'linerlyDate' and method 'onClick'");
    target.linerlyDate = finder.castView(view, R.id.linerly_date, "field 'linerlyDate'");
    // Debouncing drops a second tap that arrives before the first has been handled, so one quick
    // double press cannot toggle the date grid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The same debouncing guard keeps one press on confirm from sending the publish request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobtn_once, "field 'radiobtnOnce' and method 'onClick'");
    target.radiobtnOnce = finder.castView(view, R.id.radiobtn_once, "field 'radiobtnOnce'");
    // Both radio buttons report through a click listener rather than a checked-change listener, so
    // the activity reacts to taps, not to checks made in code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobtn_long, "field 'radiobtnLong' and method 'onClick'");
    target.radiobtnLong = finder.castView(view, R.id.radiobtn_long, "field 'radiobtnLong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    // date_view is bound as a plain View, so no castView is needed; the activity only toggles its
    // visibility.
    target.dateView = view;
    view = finder.findRequiredView(source, R.id.linerly_notice, "field 'linerlyNotice'");
    target.linerlyNotice = finder.castView(view, R.id.linerly_notice, "field 'linerlyNotice'");
    view = finder.findRequiredView(source, R.id.imgv_front, "field 'imgvFront'");
    target.imgvFront = finder.castView(view, R.id.imgv_front, "field 'imgvFront'");
    view = finder.findRequiredView(source, R.id.imgv_verso, "field 'imgvVerso'");
    target.imgvVerso = finder.castView(view, R.id.imgv_verso, "field 'imgvVerso'");
    view = finder.findRequiredView(source, R.id.linerly_photo, "field 'linerlyPhoto'");
    target.linerlyPhoto = finder.castView(view, R.id.linerly_photo, "field 'linerlyPhoto'");
    view = finder.findRequiredView(source, R.id.tv_bindcard, "field 'tvBindcard'");
    target.tvBindcard = finder.castView(view, R.id.tv_bindcard, "field 'tvBindcard'");
    view = finder.findRequiredView(source, R.id.linerly_bind_card, "field 'linerlyBindCard' and method 'onClick'");
    target.linerlyBindCard = finder.castView(view, R.id.linerly_bind_card, "field 'linerlyBindCard'");
    // The bind-card row is the last clickable view bound. Its handler picks between binding a card
    // and the card list according to the card status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.imgv_date_arrow, "field 'imgvDateArrow'");
    // The arrow image has no listener; the date row's click handler swaps its drawable.
    target.imgvDateArrow = finder.castView(view, R.id.imgv_date_arrow, "field 'imgvDateArrow'");
  }

  @Override
  public void unbind(T target) {
    // Nulls fields in the same order they were bound. The listeners set on the views are not
    // removed here.
    target.mToolbar = null;
    target.imgvHead = null;
    target.tvPrice = null;
    target.tvGymName = null;
    target.tvGymAddress = null;
    target.tvGymPhone = null;
    target.linerlyType = null;
    target.linerlyDate = null;
    target.gridview = null;
    target.tvConfirm = null;
    target.radiobtnOnce = null;
    target.radiobtnLong = null;
    target.radiogroup = null;
    target.dateView = null;
    target.linerlyNotice = null;
    target.imgvFront = null;
    target.imgvVerso = null;
    target.linerlyPhoto = null;
    target.tvBindcard = null;
    target.linerlyBindCard = null;
    target.tvMessage = null;
    target.imgvDateArrow = null;
  }
}
