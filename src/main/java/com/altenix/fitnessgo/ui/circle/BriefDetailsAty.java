/*
 * Shows the text passed in the "content" intent extra under a fixed toolbar title; nothing is
 * fetched, so requestData is empty.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

public class BriefDetailsAty extends BaseActivity{
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Override
    public int getLayoutId() {
        return R.layout.brief_details_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"简介详情");
        // The text is read once at setup, and the screen never reloads it.
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void requestData() {
    }
}
