package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;

import java.util.List;

/**
 * A post's image URLs, one image per row (DynameicDetailsAty declares a field of this type but
 * never builds one). The item layout needs an imgv_pic SimpleDraweeView, as grid_picker_item has.
 */
public class ShowImageAdapter extends CommonAdapter<String> {

    public ShowImageAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item);
    }
}
