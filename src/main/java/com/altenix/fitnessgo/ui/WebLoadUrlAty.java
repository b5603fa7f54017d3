package com.altenix.fitnessgo.ui;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

/**
 * Shows the page at the "url" extra (a banner link or a scanned link) in a WebView. The title is
 * the page's own title once it has loaded.
 */
public class WebLoadUrlAty extends BaseActivity {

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
        initToolbar(mToolbar, "");
        webview.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open here rather than in another browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setTitle(view.getTitle());
            }
        });
    }

    @Override
    public void requestData() {
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
