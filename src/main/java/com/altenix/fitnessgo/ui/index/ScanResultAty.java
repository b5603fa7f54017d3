/*
 * Shows the scanned text passed in the "content" extra under a toolbar, and copies it to the
 * clipboard on a long press.
 */
package com.altenix.fitnessgo.ui.index;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

public class ScanResultAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private String content;//扫码结果

    @Override
    public int getLayoutId() {
        return R.layout.scan_result_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"扫码结果");
        content = getIntent().getStringExtra("content");
        tvContent.setText(content);
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // android.text.ClipboardManager is the older, text-only clipboard API, so only
                // plain text is stored.
                ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvContent.getText()); // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                showToast("已成功复制到剪切板");
                // Returning false leaves the long click unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });
    }

    @Override
    public void requestData() {

    }

}
