/*
 * Shows two order lists, rent at page 0 and lend at page 1, in a view pager kept in step with a
 * two-button radio group. initData builds the fragment list the adapter reads, opens on page 1,
 * and installs one listener per direction: a checked button moves the pager, and a selected page
 * checks the matching button. The back arrow closes the screen.
 */
package com.altenix.fitnessgo.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;

import java.util.ArrayList;
import java.util.List;

public class MineOrderAty extends BaseActivity {

    @Bind(R.id.radiobtn_rent)
    RadioButton radiobtnRent;
    @Bind(R.id.radiobtn_lend)
    RadioButton radiobtnLend;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private MyPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_order_aty;
    }


    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new OrderRentFgt());
        fragments.add(new OrderLendFgt());
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Set before the page listener is attached, so this jump does not itself check the lend
        // button.
        viewPager.setCurrentItem(1);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_rent:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radiobtn_lend:
                        viewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // The echo back through the radio listener asks for the page already shown, so
                    // the two listeners do not keep triggering each other.
                    radiogroup.check(R.id.radiobtn_rent);
                } else if (position == 1) {
                    radiogroup.check(R.id.radiobtn_lend);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void requestData() {

    }


    @Override
    @OnClick({R.id.imgv_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                this.finish();
                break;
        }

    }

    /**
     * Serves fragments straight from the fragments list, so its count is two and positions 0 and 1
     * map to rent and lend.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
