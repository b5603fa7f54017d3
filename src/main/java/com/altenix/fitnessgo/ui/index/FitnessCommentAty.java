/*
 * Hosts a gym's reviews in two swipeable tabs, each a FitnessCommentFgt for the same "g_id" extra:
 * type "1" for all reviews and type "2" for photo reviews. Each fragment loads its own data and
 * reports its totals back through intoActivity, which rewrites the matching tab title with the
 * count.
 */
package com.altenix.fitnessgo.ui.index;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

import java.util.ArrayList;
import java.util.List;

public class FitnessCommentAty extends BaseActivity {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    private List<FitnessCommentFgt> fragments;
    /**
     * Tab titles in page order; getPageTitle reads them, so they must stay index-aligned with
     * fragments.
     */
    private List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.fitness_comment_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"健身房评价");
        fragments=new ArrayList<>();
        FitnessCommentFgt allFgt = new FitnessCommentFgt();
        FitnessCommentFgt photoFgt = new FitnessCommentFgt();
        Bundle bundle1=new Bundle();
        bundle1.putString("g_id",getIntent().getStringExtra("g_id"));
        bundle1.putString("type","1");
        allFgt.setArguments(bundle1);
        Bundle bundle2=new Bundle();
        bundle2.putString("g_id",getIntent().getStringExtra("g_id"));
        bundle2.putString("type","2");
        photoFgt.setArguments(bundle2);
        fragments.add(allFgt);
        fragments.add(photoFgt);
        titles=new ArrayList<>();
        titles.add("全部（0）");
        titles.add("嗮图（0）");

        MyPagerAdapter myPagerAdapter=new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        tablayout.addTab(tablayout.newTab().setText(titles.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titles.get(1)));
        // setupWithViewPager rebuilds the tabs from the adapter, so from here on the page titles
        // in titles decide the tab text.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void intoActivity(Object object, int tag) {
        super.intoActivity(object, tag);
        String count= (String) object;
        if(tag==0){
            titles.set(0,"全部（"+count+"）");
            tablayout.getTabAt(0).setText(titles.get(0));
        }else if(tag==1){
            titles.set(1,"晒图（"+count+"）");
            tablayout.getTabAt(1).setText(titles.get(1));
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances, so each page keeps the arguments set in initData.
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
