/*
 * Shows the user agreement. After the toolbar and web view are set up, it requests the agreement
 * from the server and renders the HTML found under the "xieyi" key of the JSON reply.
 */
package com.altenix.fitnessgo.ui.mine;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Balance;

import okhttp3.Call;
import okhttp3.Response;

public class UserAgreementAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.webview_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "用户协议");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 tags this call so that onSuccess can tell its reply apart.
        new Balance().agreement(this, 0);
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 0:
                // The HTML comes from the JSON reply rather than from a URL, so it is loaded as
                // data with a null base URL.
                webview.loadDataWithBaseURL(null, AppJsonUtil.getString(string, "xieyi"), "text/html", "utf-8", null);
                break;
        }
        super.onSuccess(string, call, response, requestCode);
    }

}
