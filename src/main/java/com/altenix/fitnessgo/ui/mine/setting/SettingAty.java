/*
 * Runs the settings screen: initData titles the toolbar and shows the current cache size, and
 * onClick, reached through the view binder, opens the profile, phone-binding, account-security and
 * about screens or asks for confirmation before clearing the cache or logging out. Both
 * confirmations do their work only in the dialog's confirm callback, so cancelling leaves state
 * untouched.
 */
package com.altenix.fitnessgo.ui.mine.setting;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.frame.ui.BaseActivity;
import com.android.frame.util.AppManger;
import com.android.frame.view.dialog.MaterialDialog;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.UserInfo;
import com.altenix.fitnessgo.ui.MainActivity;
import com.altenix.fitnessgo.ui.logorreg.LoginOneAty;
import com.altenix.fitnessgo.ui.mine.MineDataAty;
import com.altenix.fitnessgo.utils.CacheUtil;
import com.altenix.fitnessgo.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.util.HashSet;

/**
 * 功能：设置
 */
public class SettingAty extends BaseActivity {

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fbtn_logout)
    FButton fbtnLogout;
    @Bind(R.id.tv_cache)
    TextView tvCache;

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_aty;
    }


    @Override
    public void initData() {
        initToolbar(mToolbar, "设置");
        // If measuring the cache throws, the trace is printed and the label keeps whatever text it
        // had, so the screen still opens.
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void requestData() {

    }


    @Override
    @OnClick({R.id.tv_mine_info, R.id.tv_account_phone, R.id.tv_account_safe, R.id.tv_about_us, R.id.fbtn_logout, R.id.linerly_clear_cache})
    public void onClick(View view) {
        // The base class sees each click first, before the id switch here runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_mine_info://个人资料
                startActivity(MineDataAty.class, null);
                break;
            case R.id.tv_account_phone://绑定手机号
                startActivity(ChangBindPhoneAty.class, null);
                break;
            case R.id.tv_account_safe://账户与安全
                startActivity(AccountAndSafetyAty.class, null);
                break;
            case R.id.linerly_clear_cache:
                new MaterialDialog(this).setMDTitle("提示").setMDMessage("是否要清理缓存信息").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        CacheUtil.clearAllCache(SettingAty.this);
                        // The label is set to a fixed zero value instead of measuring the cache
                        // again after clearing.
                        tvCache.setText("0.0KB");
                        showToast("缓存清理完毕");
                    }
                }).show();
                break;
            case R.id.tv_about_us://关于我们
                startActivity(AboutUsAty.class, null);
                break;
            case R.id.fbtn_logout://退出登陆
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出登录?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout resets local state before navigating: the login flag goes
                                // false, the stored user is replaced by an empty UserInfo, and the
                                // push alias and tags are reset to an empty alias and an empty
                                // set.
                                UserManger.setIsLogin(false);
                                UserManger.setUserInfo(new UserInfo());
                                JPushInterface.setAliasAndTags(SettingAty.this, "", new HashSet<String>(), null);
                                // The login screen is started before MainActivity is killed and
                                // this screen finishes, so an activity is still left in the task
                                // when both close.
                                startActivity(LoginOneAty.class, null);
                                setHasAnimiation(false);
                                AppManger.getInstance().killActivity(MainActivity.class);
                                finish();
                            }
                        })
                        .show();
                break;
        }

    }

}
