// Stands in for the outside framework com.android.frame (no registry serves it): the base of every screen. It inflates
// getLayoutId() into a container, binds ButterKnife, runs initData() then requestData(), and handles replies' dialogs.
package com.android.frame.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseActivity extends AppCompatActivity implements HttpListener, View.OnClickListener {
    /** When false, onError shows no toast; screens clear it around one super.onError call. */
    protected boolean isShowToast = true;
    private boolean hasAnimiation = true;
    private FrameLayout content;
    private View loadingContent;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        content = new FrameLayout(this);
        setContentView(content);
        getLayoutInflater().inflate(getLayoutId(), content, true);
        ButterKnife.bind(this);
        initData();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        ButterKnife.unbind(this);
        AppManger.getInstance().removeActivity(this);
    }

    /** The container that holds the inflated layout. */
    public FrameLayout getContent() {
        return content;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
        dismissLoadingContent();
    }

    @Override
    public void onError(String result, Call call, Response response, int what) {
        dismissLoadingDialog();
        dismissLoadingContent();
        if (isShowToast) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
    }

    /** A callback from adapters and fragments to the screen; screens override it. */
    public void intoActivity(Object obj, int flag) {
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Covers the content with a loading view until the next onSuccess or onError. */
    public void showLoadingContent() {
        if (loadingContent == null) {
            FrameLayout view = new FrameLayout(this);
            view.setBackgroundColor(Color.WHITE);
            view.setClickable(true);
            view.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingContent = view;
        }
        if (loadingContent.getParent() == null) {
            content.addView(loadingContent, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismissLoadingContent() {
        if (loadingContent != null && loadingContent.getParent() != null) {
            content.removeView(loadingContent);
        }
    }

    public void initToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** With false, later startActivity and finish calls run without a transition. */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intentOf(cls, bundle));
        transition();
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intentOf(cls, bundle), requestCode);
        transition();
    }

    @Override
    public void finish() {
        super.finish();
        transition();
    }

    private Intent intentOf(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void transition() {
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }
}
