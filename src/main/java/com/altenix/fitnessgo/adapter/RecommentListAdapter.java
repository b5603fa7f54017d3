/*
 * Fills list rows for recommended circle users, each with an avatar, name, brief, a follow toggle
 * and a grid of post pictures. convert rebuilds every row view from its CircleRecommendInfo,
 * including a new GridImageViewAdapter for the pictures. Toggling follow flips the item's choose
 * flag, redraws the list and reports the item to the AdapterCallback with code 4. Tapping a
 * picture opens the post detail screen.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.CircleRecommendInfo;
import com.altenix.fitnessgo.ui.circle.DynameicDetailsAty;
import com.altenix.fitnessgo.view.CenterTextView;
import com.altenix.fitnessgo.view.GridViewForScrolview;

import java.util.ArrayList;
import java.util.List;

public class RecommentListAdapter extends CommonAdapter<CircleRecommendInfo> {

    private BaseActivity activity;

    public RecommentListAdapter(Context context, List<CircleRecommendInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
        // The context must be a BaseActivity, because the cast throws otherwise and the picture
        // click uses its startActivity(Class, Bundle).
        this.activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final CircleRecommendInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_brief, item.getBrief());

        CenterTextView tvAttention = holder.getView(R.id.tv_attention);

        // Both states set text, colour, gravity, background and icon, so a recycled row never
        // keeps the other state's look.
        if (item.isChoose()) {
            tvAttention.setText("已选择");
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAttention.setGravity(Gravity.CENTER);
            tvAttention.setBackgroundResource(R.drawable.shape_round_orange_3);
            tvAttention.setCompoundDrawables(null, null, null, null);
        }else{
            tvAttention.setText("关注");
            tvAttention.setTextColor(Color.parseColor("#54AAFF"));
            tvAttention.setGravity(Gravity.CENTER_VERTICAL);
            tvAttention.setBackgroundResource(R.drawable.shape_round_white_blue_3);
            Drawable rightMap = mContext.getResources().getDrawable(R.drawable.imgv_attention_add);
            // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
            // minimum width and height. It is placed in the left slot.
            rightMap.setBounds(0,0,rightMap.getMinimumWidth(),rightMap.getMinimumHeight());
            tvAttention.setCompoundDrawables(rightMap,null,null,null);
        }




        GridViewForScrolview gridViewForScrolview = holder.getView(R.id.gridview);
        // When Toolkit reports the picture list empty, the grid is hidden. Otherwise each
        // ShowImgBean's URL is copied in order into a string list, so grid positions match
        // show_img positions.
        if (Toolkit.listIsEmpty(item.getShow_img())) {
            gridViewForScrolview.setVisibility(View.GONE);
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (CircleRecommendInfo.ShowImgBean showImgBean : item.getShow_img()) {
                list.add(showImgBean.getShow_img());
            }
            gridViewForScrolview.setVisibility(View.VISIBLE);
            GridImageViewAdapter adapter = new GridImageViewAdapter(mContext, list, R.layout.grid_picker_item);
            gridViewForScrolview.setAdapter(adapter);
            gridViewForScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The grid position indexes show_img directly, which relies on the order built
                    // above. The picture's id is passed under the key "id".
                    bundle.putString("id", item.getShow_img().get(position).getId());
                    activity.startActivity(DynameicDetailsAty.class, bundle);
                }
            });
        }

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback the tap does nothing, not even the toggle. Otherwise the flag
                // flips before notifyDataSetChanged, so convert redraws the button in its new
                // state.
                if (adapterCallback != null) {
                    item.setChoose(!item.isChoose());
                    notifyDataSetChanged();
                    adapterCallback.adapterInfotoActiity(item, 4);
                }
            }
        });

    }
}
