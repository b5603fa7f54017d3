package com.altenix.fitnessgo.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.frame.ui.BaseActivity;
import com.android.frame.ui.BaseFragment;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.android.frame.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.http.User;
import com.altenix.fitnessgo.ui.circle.ATMeDynameicAty;
import com.altenix.fitnessgo.ui.circle.CircleFgt;
import com.altenix.fitnessgo.ui.circle.PraiseMeAty;
import com.altenix.fitnessgo.ui.circle.ReplyMeAty;
import com.altenix.fitnessgo.ui.index.IndexFgt;
import com.altenix.fitnessgo.ui.mine.MineFgt;
import com.altenix.fitnessgo.update.DownloaderUtil;
import com.altenix.fitnessgo.utils.SaveDrawale;
import com.altenix.fitnessgo.utils.UserManger;
import com.altenix.fitnessgo.view.CenterRadioButton;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity {

    private long lastTimes;
    @Bind(R.id.radiobtn_search)
    CenterRadioButton radiobtnSearch;
    @Bind(R.id.radiobtn_find)
    CenterRadioButton radiobtnFind;
    @Bind(R.id.radiobtn_mine)
    CenterRadioButton radiobtnMine;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.main_frame_content)
    FrameLayout mainFrameContent;
    private BaseFragment lastShowFragment;
    private List<BaseFragment> list;
    private MyPagerAdapter adapter;
    @Bind(R.id.imgv_loading)
    SimpleDraweeView imgvLoading;
    @Bind(R.id.imgv_1)
    ImageView imgv1;
    @Bind(R.id.imgv_2)
    ImageView imgv2;
    private List<BaseFragment> loadFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        imgv1.setVisibility(View.GONE);
        imgv2.setVisibility(View.GONE);
        Set<String> set = new HashSet<>();
        set.add(UserManger.getId());

        JPushInterface.setAliasAndTags(MainActivity.this, UserManger.getId(), set, null);
        list = new ArrayList<>();
        list.add(new IndexFgt());
        list.add(new CircleFgt());
        list.add(new MineFgt());
        switchFragment(list.get(0));
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_search:
                        // 首页
                        Logger.i("切换到首页");
                        switchFragment(list.get(0));
                        break;
                    case R.id.radiobtn_find:
                        switchFragment(list.get(1));
                        break;
                    case R.id.radiobtn_mine:
                        // 我的
                        switchFragment(list.get(2));
                        break;
                }
            }
        });
        // While the circle tab's dot shows unread circle notices, a tap on the tab offers them.
        radiobtnFind.setOnClickListener(v -> {
            if (imgv1.getVisibility() == View.VISIBLE) {
                new AlertDialog.Builder(this).setItems(new String[]{"@我的", "赞", "评论"}, (dialog, which) ->
                        startActivity(new Class<?>[]{ATMeDynameicAty.class, PraiseMeAty.class, ReplyMeAty.class}[which], null)).show();
            }
        });
        Logger.i("位置是" + DensityUtils.getScreenWidth(this) * 0.55f);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgv1.getLayoutParams();
        params.setMargins((int) (DensityUtils.getScreenWidth(this) * 0.05f), DensityUtils.dp2px(this, 10), 0, 0);
        imgv1.setLayoutParams(params);
        FrameLayout.LayoutParams imgv2params = (FrameLayout.LayoutParams) imgv2.getLayoutParams();
        imgv2params.setMargins(0, DensityUtils.dp2px(this, 10), (int) (DensityUtils.getScreenWidth(this) * 0.11f), 0);
        imgv2.setLayoutParams(imgv2params);
        if (!SaveDrawale.isSaveLogo()) {
            new Thread() {
                public void run() {
                    super.run();
                    SaveDrawale.saveDrawable(MainActivity.this, R.mipmap.ic_launcher, "share_logo");
                }
            }.start();
        } else {
            Log.i("result", "已保存");
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void reSetFragment(BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        for (BaseFragment loadFragment : loadFragments) {
            fragmentTransaction.hide(loadFragment);
        }
        fragmentTransaction.show(fragment);
        fragment.onResume();
        fragmentTransaction.commit();
    }

    private void switchFragment(BaseFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (loadFragments.contains(fragment)) {
            reSetFragment(fragment);
        } else {
            for (BaseFragment loadFragment : loadFragments) {
                fragmentTransaction.hide(loadFragment);
            }
            fragmentTransaction.add(R.id.main_frame_content, fragment).commit();//添加到加入队列
            loadFragments.add(fragment);
        }
    }

    @Override
    public void requestData() {
        new Balance().about_us(DownloaderUtil.getVersionCode(this) + "", this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new User().message_user(UserManger.getId(), this, 1);
    }

    @Override
    public void intoActivity(Object obj, int flag) {
        super.intoActivity(obj, flag);
        if (flag == 0) {
            if (imgvLoading.getVisibility() != View.GONE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                        alphaAnimation.setDuration(1500);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                imgvLoading.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        if (imgvLoading != null)
                            imgvLoading.startAnimation(alphaAnimation);
                    }
                }, 2000);
            }
        }
    }

    @OnClick({R.id.imgv_loading})
    @Override
    public void onClick(View v) {
        super.onClick(v);


    }


    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            if (!AppJsonUtil.getString(result, "status").equals("0")) {
                final String versionCode = AppJsonUtil.getString(result, "bbh");
                if (UserManger.getIgnoreVersion().equals(versionCode)) {
                    return;
                }
                if (AppJsonUtil.getString(result, "type").equals("0")) {
                    new AlertDialog.Builder(this).setTitle("有新的版本").setMessage(Html.fromHtml(AppJsonUtil.getString(result, "gxnr"))).setNegativeButton("以后再说", null).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownloaderUtil downloaderUtil = new DownloaderUtil(MainActivity.this);
                            downloaderUtil.downLoader(AppJsonUtil.getString(result, "apk"));

                        }
                    }).setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserManger.setIgnoreVersion(versionCode);
                        }
                    }).create().show();
                } else {
                    new AlertDialog.Builder(this).setTitle("有新的版本").setMessage(Html.fromHtml(AppJsonUtil.getString(result, "gxnr"))).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownloaderUtil downloaderUtil = new DownloaderUtil(MainActivity.this);
                            downloaderUtil.downLoader(AppJsonUtil.getString(result, "apk"));
                        }
                    }).show();

                }

            }
        } else if (what == 1) {
            String user_message = AppJsonUtil.getString(result, "user_message");
            String life_message = AppJsonUtil.getString(result, "life_message");
            if (user_message.equals("0")) {
               imgv2.setVisibility(View.GONE);
            } else {
               imgv2.setVisibility(View.VISIBLE);
            }
            if (life_message.equals("0")) {
                imgv1.setVisibility(View.GONE);
            } else {
                imgv1.setVisibility(View.VISIBLE);
            }
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void onBackPressed() {
        long nowTimes = System.currentTimeMillis();
        if (nowTimes - lastTimes < 2000) {
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次返回桌面");
        }
        lastTimes = nowTimes;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
