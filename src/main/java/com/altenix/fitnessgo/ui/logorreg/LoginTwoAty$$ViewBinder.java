/*
 * Wires the second login screen's views into a LoginTwoAty instance. bind looks up each view by id
 * in the source, casts it into the matching target field, and routes the clickable ones to the
 * target's single onClick. Each lookup uses findRequiredView, so bind throws if the layout lacks
 * one of these ids, and it must run after the layout exists. unbind nulls the same fields
 * afterwards so the activity no longer holds its views.
 */
package com.altenix.fitnessgo.ui.logorreg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.other.ClearEditText;
import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

public class LoginTwoAty$$ViewBinder<T extends LoginTwoAty> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only labels the field in the exception raised when the id is missing
        // or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        view = finder.findRequiredView(source, R.id.fbtn_login, "field 'fbtnLogin' and method 'onClick'");
        target.fbtnLogin = finder.castView(view, R.id.fbtn_login, "field 'fbtnLogin'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap on login sends one request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The checkbox has no listener here; LoginTwoAty only reads its checked state when login
        // is pressed.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.linerly_line, "field 'linerlyLine'");
        target.linerlyLine = finder.castView(view, R.id.linerly_line, "field 'linerlyLine'");
        view = finder.findRequiredView(source, R.id.imgv_weibo, "field 'imgvWeibo' and method 'onClick'");
        target.imgvWeibo = finder.castView(view, R.id.imgv_weibo, "field 'imgvWeibo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.imgv_qq, "field 'imgvQq' and method 'onClick'");
        target.imgvQq = finder.castView(view, R.id.imgv_qq, "field 'imgvQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.imgv_wx, "field 'imgvWx' and method 'onClick'");
        target.imgvWx = finder.castView(view, R.id.imgv_wx, "field 'imgvWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The forgot-password text gets only a click listener. The target has no field for it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Clears the eight fields set in bind. The click listeners stay on the views, which still
     * point at the target.
     */
    public void unbind(T target) {
        target.editPwd = null;
        target.fbtnLogin = null;
        target.checkbox = null;
        target.tvAgreement = null;
        target.linerlyLine = null;
        target.imgvWeibo = null;
        target.imgvQq = null;
        target.imgvWx = null;

    }
}
