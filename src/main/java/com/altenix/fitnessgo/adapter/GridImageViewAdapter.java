/*
 * Binds the string at each position as an image URL into that cell's imgv_pic view; the cell shows
 * nothing else and the adapter keeps no state of its own.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;

import java.util.List;

/**
 * Image URLs shown as grid cells. The host handles cell taps.
 */
public class GridImageViewAdapter extends CommonAdapter<String> {

    public GridImageViewAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item);
    }
}
