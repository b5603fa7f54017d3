package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Life;
import com.altenix.fitnessgo.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回复. Writes a reply to a comment (type "2", from the comment list) or to a like (type "3",
 * from the likes list) and sends it with dynamic_pl. The extras are the post id c_id, the user
 * answered b_id, the comment answered p_id and that user's name. It returns RESULT_OK once the
 * reply is sent.
 */
public class ReplyMessageAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_content)
    EditText editContent;

    private String c_id;
    private String b_id;
    private String p_id;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.reply_message_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "回复");
        c_id = getIntent().getStringExtra("c_id");
        b_id = getIntent().getStringExtra("b_id");
        // A reply to a like answers no comment, so PraiseAdapter sends no p_id.
        p_id = getIntent().getExtras().getString("p_id", "");
        type = getIntent().getStringExtra("type");
        editContent.setHint("回复" + getIntent().getStringExtra("name") + "：");
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_send})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_send:
                String content = editContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请先填写回复内容");
                    return;
                }
                showLoadingDialog("");
                new Life().dynamic_pl(c_id, UserManger.getId(), type, p_id, b_id, content, this, 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // DynameicDetailsAty started this for result (request 100); it reloads its comments
            // in onResume.
            setResult(RESULT_OK);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
