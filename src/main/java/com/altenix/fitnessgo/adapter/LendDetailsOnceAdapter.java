/*
 * Binds the time slots of a single listing, each shown with its time and a status label. Only rows
 * whose status is "1" show a delete icon, and a tap on it passes the item to the hosting
 * BaseActivity's intoActivity with code 0.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.LendOnceItem;

import java.util.List;

public class LendDetailsOnceAdapter extends CommonAdapter<LendOnceItem> {

    private BaseActivity activity;

    public LendDetailsOnceAdapter(Context context, List<LendOnceItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final LendOnceItem item, int position) {
        holder.setTextViewText(R.id.tv_time, item.getSingtime());
        // A status of exactly "1" gets the first label and a visible delete icon; every other
        // value gets the second label with the icon hidden. A null status throws.
        if (item.getStatus().equals("1")) {
            holder.getView(R.id.imgv_delete).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_status, "未出租");
        } else {
            holder.getView(R.id.imgv_delete).setVisibility(View.GONE);
            holder.setTextViewText(R.id.tv_status, "已出租");
        }

        // The listener is attached on every row, but a GONE view takes no touches, so only status
        // "1" rows can reach the delete action.
        holder.getView(R.id.imgv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.intoActivity(item, 0);
            }
        });

    }
}
