/*
 * Shows the about screen. On load it sends the installed version code to the server, keeps the raw
 * JSON reply in result, and marks the version label when the reply's status is "1". A tap on the
 * update row reuses that stored reply: it either offers a download of the APK named in it or
 * reports that the app is up to date. The other two taps open the feedback and agreement screens.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppJsonUtil;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.ui.mine.UserAgreementAty;
import com.altenix.fitnessgo.update.DownloaderUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关于我们
 */
public class AboutUsAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_new_versions)
    TextView tvNewVersions;
    @Bind(R.id.linerly_update)
    LinearLayout linerlyUpdate;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Holds the raw JSON of the version-check reply and stays null until onSuccess runs for
     * request code 0.
     */
    private String result;

    @Override
    public int getLayoutId() {
        return R.layout.about_us_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "关于我们");
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // The version code is sent as a string, so 12 becomes "12".
        new Balance().about_us(DownloaderUtil.getVersionCode(this) + "", this, 0);
    }

    @Override
    @OnClick({R.id.tv_feedback, R.id.linerly_update, R.id.tv_agreement})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_feedback:
                startActivity(FeedbackAty.class, null);
                break;
            case R.id.linerly_update:
                // Until the reply arrives, result is empty, and a tap on the update row does
                // nothing and shows no message.
                if (!TextUtils.isEmpty(result)) {
                    if (AppJsonUtil.getString(result, "status").equals("1")) {
                        // The dialog body is the "gxnr" field parsed as HTML. Choosing update
                        // passes the "apk" field to DownloaderUtil.downLoader.
                        new AlertDialog.Builder(this).setTitle("有新的版本").setMessage(Html.fromHtml(AppJsonUtil.getString(result, "gxnr")))
                                .setNegativeButton("以后再说", null)
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DownloaderUtil downloaderUtil = new DownloaderUtil(AboutUsAty.this);
                                        downloaderUtil.downLoader(AppJsonUtil.getString(result, "apk"));
                                    }
                                }).create().show();
                    } else {
                        showToast("已是最新版本");
                    }
                }
                break;
            case R.id.tv_agreement:
                startActivity(UserAgreementAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String string, Call call, Response response, int requestCode) {
        switch (requestCode) {
            case 0:
                this.result = string;
                // Status "1" means an update is needed; any other status leaves the label as the
                // layout set it.
                if (AppJsonUtil.getString(string, "status").equals("1")) {
                    //1：需要更新
                    tvNewVersions.setText("更新版本");
                    tvNewVersions.setTextColor(getResources().getColor(R.color.text_red));
                }
                break;
        }
        super.onSuccess(string, call, response, requestCode);
    }

}
