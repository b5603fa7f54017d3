/*
 * Shows the outcome of publishing a single-day lease. The screen fills its avatar, name and count
 * from the launching intent and makes no network request of its own. The confirm button passes the
 * publish number, gym id and card id on to LendOnceDetailsAty. The menu's complete item closes
 * both this screen and MeLendCardAty.
 */
package com.altenix.fitnessgo.ui.index.lend;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppManger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

import info.hoang8f.widget.FButton;

/**
 * 发布结果
 */

public class LendPublishResultAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_publish_num)
    TextView tvPublishNum;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    /**
     * Filled only from the extras MeLendCardAty puts after a lease is published.
     */
    private String release_num, img, name;
    /**
     * Gym id from the intent, passed on unchanged to the details screen.
     */
    private String g_id;

    @Override
    public int getLayoutId() {
        return R.layout.lend_publish_result_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "发布结果");
        release_num = getIntent().getStringExtra("release_num");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        g_id = getIntent().getStringExtra("g_id");
        // The text views take the strings unchanged, while the image string goes through Uri.parse
        // so the drawee view can load it.
        imgvHead.setImageURI(Uri.parse(img));
        tvName.setText(name);
        tvPublishNum.setText(release_num);
    }

    @Override
    public void requestData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the complete item closes anything: it asks AppManger to kill MeLendCardAty, then
        // finishes this activity. Every item still reaches the superclass handler.
        if (item.getItemId() == R.id.menu_complete) {
            AppManger.getInstance().killActivity(MeLendCardAty.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    @OnClick({R.id.fbtn_confirm})
    public void onClick(View v) {
        // The superclass handler runs before the switch for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm:
                // release_num, g_id and card_id go on to the details screen; name and img are used
                // for display here only.
                Bundle bundle = new Bundle();
                bundle.putString("release_num", release_num);
                bundle.putString("g_id", g_id);
                // card_id is read from the intent at click time rather than kept in a field.
                bundle.putString("card_id", getIntent().getStringExtra("card_id"));
                startActivity(LendOnceDetailsAty.class, bundle);
                break;
        }
    }
}
