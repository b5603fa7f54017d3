/*
 * Looks up the toolbar and the QR scanning view into ScanCodeAty's fields and sets no click
 * handlers. unbind clears both fields.
 */
package com.altenix.fitnessgo.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.altenix.fitnessgo.R;

public class ScanCodeAty$$ViewBinder<T extends ScanCodeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.m_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.zxingview, "field 'mQRCodeView'");
    // The zxingview id is cast to QRCodeView, the type the activity drives for camera start and
    // stop.
    target.mQRCodeView = finder.castView(view, R.id.zxingview, "field 'mQRCodeView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mQRCodeView = null;
  }
}
