/*
 * Wires the welcome screen's views into a PrepareLoginAty instance. bind looks up each view by id
 * in the source, casts it into the target field, and attaches a listener only to the login button.
 * findRequiredView throws if the layout lacks any of these ids. unbind nulls the fields
 * afterwards.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class PrepareLoginAty$$ViewBinder<T extends PrepareLoginAty> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field names do not follow the ids here. Id iv_wecome fills mImageView,
        // convenientBanner fills mBanner, and linerlyBottom and imgv_logo follow below.
        view = finder.findRequiredView(source, R.id.iv_wecome, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_wecome, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mBanner'");
        target.mBanner = finder.castView(view, R.id.convenientBanner, "field 'mBanner'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The three radio buttons act only as page indicators and get no listeners.
        // PrepareLoginAty checks them by id from its page-change callback.
        view = finder.findRequiredView(source, R.id.radiobtn_1, "field 'radiobtn1'");
        target.radiobtn1 = finder.castView(view, R.id.radiobtn_1, "field 'radiobtn1'");
        view = finder.findRequiredView(source, R.id.radiobtn_2, "field 'radiobtn2'");
        target.radiobtn2 = finder.castView(view, R.id.radiobtn_2, "field 'radiobtn2'");
        view = finder.findRequiredView(source, R.id.radiobtn_3, "field 'radiobtn3'");
        target.radiobtn3 = finder.castView(view, R.id.radiobtn_3, "field 'radiobtn3'");
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
        // The login button is the only view on this screen whose clicks reach the target's
        // onClick, debounced against rapid double taps.
        view = finder.findRequiredView(source, R.id.fbtn_login, "field 'fbtnLogin' and method 'onClick'");
        target.fbtnLogin = finder.castView(view, R.id.fbtn_login, "field 'fbtnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.linerlyBottom, "field 'linerlyBottom'");
        target.linerlyBottom = finder.castView(view, R.id.linerlyBottom, "field 'linerlyBottom'");
        view = finder.findRequiredView(source, R.id.imgv_logo, "field 'imgvLogo'");
        target.imgvLogo = finder.castView(view, R.id.imgv_logo, "field 'imgvLogo'");
    }

    /**
     * Clears the ten fields set in bind. The login button keeps its listener.
     */
    public void unbind(T target) {
        target.mImageView = null;
        target.mBanner = null;
        target.tvTitle = null;
        target.radiobtn1 = null;
        target.radiobtn2 = null;
        target.radiobtn3 = null;
        target.radiogroup = null;
        target.fbtnLogin = null;
        target.linerlyBottom = null;
        target.imgvLogo = null;

    }
}
