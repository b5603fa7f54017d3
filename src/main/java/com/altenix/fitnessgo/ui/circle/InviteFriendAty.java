/*
 * Invite screen that offers three share targets. The layout id goes to BaseActivity, and initData
 * sets the toolbar title and creates the ShareUtils helper. Each click on a share text view passes
 * that platform's name to ShareUtils.immediateShare, with the same message and
 * AppConfig.SHARE_WEB_URL every time.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.config.AppConfig;
import com.altenix.fitnessgo.utils.ShareUtils;

/**
 * 邀请好友
 */

public class InviteFriendAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_weibo)
    TextView tvWeibo;
    /**
     * Created in initData; onClick depends on it already being set.
     */
    private ShareUtils shareUtils;

    @Override
    public int getLayoutId() {
        return R.layout.invite_friend_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "邀请好友");
        shareUtils = new ShareUtils(this);
    }

    /**
     * No data request is made for this screen.
     */
    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.tv_wx, R.id.tv_qq, R.id.tv_weibo})
    public void onClick(View view) {
        // BaseActivity's own click handling runs first, then the view id picks the platform. An id
        // outside the three cases falls through the switch and shares nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_wx:
                shareUtils.immediateShare(
                        Wechat.NAME,
                        "",
                        "我在健身GO等你哦",
                        AppConfig.SHARE_WEB_URL);
                break;
            case R.id.tv_qq:
                shareUtils.immediateShare(
                        QQ.NAME,
                        "",
                        "我在健身GO等你哦",
                        AppConfig.SHARE_WEB_URL);
                break;
            case R.id.tv_weibo:
                shareUtils.immediateShare(
                        SinaWeibo.NAME,
                        "",
                        "我在健身GO等你哦",
                        AppConfig.SHARE_WEB_URL);
                break;
        }
    }
}
