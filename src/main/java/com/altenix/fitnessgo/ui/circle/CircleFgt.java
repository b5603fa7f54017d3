/*
 * Hosts an AttentionFgt page and a TalentCircleFgt page in a pager, switched by a radio group,
 * plus two buttons that open the invite and publish screens. The list built in initData is the
 * pager adapter's only source. The same two instances are therefore both the shown pages and the
 * ones that get the direct onResume calls, made when a tab is checked or this fragment becomes
 * visible.
 */
package com.altenix.fitnessgo.ui.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseFragment;
import com.android.frame.view.other.CustomViewPager;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.ui.BaseFgt;

import java.util.ArrayList;
import java.util.List;

public class CircleFgt extends BaseFgt {

    @Bind(R.id.radiobtn_attention)
    RadioButton radiobtnAttention;
    @Bind(R.id.radiobtn_talent)
    RadioButton radiobtnTalent;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Index 0 is AttentionFgt and index 1 is TalentCircleFgt; the radio cases and onUserVisible
     * depend on this order.
     */
    private List<BaseFragment> list;
    private MyPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.find_fgt;
    }

    @Override
    public void initData() {
        list = new ArrayList();
        list.add(new AttentionFgt());
        list.add(new TalentCircleFgt());
        // MyPagerAdapter reads list, so list has to be filled before the adapter is set on the
        // pager.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the other one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_attention:
                        viewPager.setCurrentItem(0);
                        // onResume is called directly on the chosen page, because changing the
                        // current item does not itself resume a fragment that is already kept
                        // alive.
                        list.get(0).onResume();
                        break;
                    case R.id.radiobtn_talent:
                        viewPager.setCurrentItem(1);
                        list.get(1).onResume();
                        break;
                }
            }
        });

    }

    @Override
    public void requestData() {
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Both pages are resumed, page 1 before page 0.
        list.get(1).onResume();
        list.get(0).onResume();
    }

    @Override
    @OnClick({R.id.imgv_add_friend, R.id.imgv_publish})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_add_friend:
                startActivity(InviteFriendAty.class, null);
                break;
            case R.id.imgv_publish:
                startActivity(PublishDynamicAty.class, null);
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The same fragment instances from list are returned each time, never new ones.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
