/*
 * Shows the URLs in pics in a ViewPager, with one full-screen SimpleDraweeView per page, and keeps
 * a "current/total" label in tvIndex. initData reads the extras into pics before setting the
 * adapter, because ImageAdapter reads pics for its count and for every page. The label is set once
 * for the start page, then by the page listener on each change.
 */
package com.altenix.fitnessgo.ui.index;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

import java.util.ArrayList;

/**
 * Full-screen viewer of the image URLs in the "pics" extra, opened at "position" (0 when the
 * caller gives none). A tap on an image closes the viewer.
 */
public class ShowBigImageAty extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_index)
    TextView tvIndex;

    /**
     * Read once in initData; the pager's page count and the label's total both come from its size.
     */
    private ArrayList<String> pics;

    @Override
    public int getLayoutId() {
        return R.layout.show_big_image_aty;
    }

    @Override
    public void initData() {
        pics = getIntent().getStringArrayListExtra("pics");
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setAdapter(new ImageAdapter());
        // Example: with 5 pics, selecting index 2 shows 3/5.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + pics.size());
            }
        });
        viewPager.setCurrentItem(position);
        // ViewPager reports onPageSelected only when the item actually changes, so for position 0
        // this line is what sets the first label, "1/N".
        tvIndex.setText((position + 1) + "/" + pics.size());
    }

    @Override
    public void requestData() {

    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for every page the pager asks for; none is reused, and
            // destroyItem removes it once the pager drops that page.
            SimpleDraweeView imageView = new SimpleDraweeView(ShowBigImageAty.this);
            // The whole image is shown, scaled to fit the screen.
            imageView.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(getResources().getDrawable(R.drawable.ic_default), ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build());
            imageView.setImageURI(Uri.parse(pics.get(position)));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view must be added to the container here; the pager only keeps the returned
            // object as the page key.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so removing it detaches that
            // page.
            container.removeView((View) object);
        }
    }
}
