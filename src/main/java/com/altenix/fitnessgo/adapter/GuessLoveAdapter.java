/*
 * Binds suggested-user rows with avatar, nickname, a short brief and a gender icon; it adds no
 * click handling.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.GuessLoveItem;

import java.util.List;

public class GuessLoveAdapter extends CommonAdapter<GuessLoveItem> {


    public GuessLoveAdapter(Context context, List<GuessLoveItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, GuessLoveItem item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_brief, item.getBrief());


        // Only an exact "男" shows the boy icon; any other non-null value shows the girl icon, and
        // a null gender throws.
        if (item.getGender().equals("男")) {
            holder.setImageByResource(R.id.imgv_sex, R.drawable.imgv_sex_boy);
        } else {
            holder.setImageByResource(R.id.imgv_sex, R.drawable.imgv_sex_girl);
        }

    }
}
