/*
 * Binds each PicInfo's pic URL into the row's imgv_pic view; no other part of PicInfo is read, and
 * the adapter keeps no state of its own.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.PicInfo;

import java.util.List;

/**
 * A user's pictures on the profile page. The LinearListView holding it handles taps.
 */
public class UserDetailsPicAdapter extends CommonAdapter<PicInfo> {

    public UserDetailsPicAdapter(Context context, List<PicInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PicInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item.getPic());
    }
}
