package com.altenix.fitnessgo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.altenix.fitnessgo.config.AppConfig;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares a web page (title, text, link and a picture) through ShareSDK. shareShow lets the user
 * pick the platform; immediateShare goes straight to one. An empty link shares
 * AppConfig.SHARE_WEB_URL, and without a picture url the saved app logo (SaveDrawale) is used.
 */
public class ShareUtils implements PlatformActionListener {

    private static final String[] PLATFORMS = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};
    private static final String[] PLATFORM_NAMES = {"微信", "QQ", "新浪微博"};

    private Context context;
    private String title;
    private String text;
    private String url;
    private String imageURL;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ShareUtils(Context context) {
        this.context = context;
    }

    public ShareUtils(Context context, String title, String text, String url) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * A list of the platforms; the chosen one shares what the constructor was given.
     */
    public void shareShow() {
        new AlertDialog.Builder(context).setTitle("分享到").setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                immediateShare(PLATFORMS[which], title, text, url);
            }
        }).setNegativeButton("取消", null).show();
    }

    public void immediateShare(String platformName, String title, String text, String url) {
        if (TextUtils.isEmpty(title)) {
            title = "健身GO";
        }
        if (TextUtils.isEmpty(url)) {
            url = AppConfig.SHARE_WEB_URL;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setTitleUrl(url);
        if (!TextUtils.isEmpty(imageURL)) {
            params.setImageUrl(imageURL);
        } else if (SaveDrawale.isSaveLogo()) {
            params.setImagePath(SaveDrawale.getLogoPath());
        }
        Platform platform = ShareSDK.getPlatform(context, platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    // ShareSDK calls back on its own thread, so the toasts are posted to the main thread.
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        toast("取消分享");
    }

    private void toast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
