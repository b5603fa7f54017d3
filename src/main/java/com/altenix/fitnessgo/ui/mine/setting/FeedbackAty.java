/*
 * Feedback screen whose only action is submit: the typed text is checked and, if not blank, handed
 * out through a share intent. requestData has nothing to load.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

/**
 * 意见反馈. The app's server has no feedback call, so the text is handed to an app the user
 * picks (mail, chat) to send.
 */
public class FeedbackAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_content)
    EditText editContent;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "意见反馈");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_submit:
                // Because of the trim, text made only of spaces counts as empty and gets the toast
                // instead of being sent.
                String content = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先填写反馈内容");
                    return;
                }
                // ACTION_SEND with text/plain and EXTRA_TEXT is the standard Android share intent;
                // wrapping it in a chooser titled 发送反馈 makes the user pick the target app each
                // time rather than using a default.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(intent, "发送反馈"));
                break;
        }
    }
}
