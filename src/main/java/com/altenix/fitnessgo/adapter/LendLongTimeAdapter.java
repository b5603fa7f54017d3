/*
 * Binds one row per weekday, each showing a weekday label, a count of the form rented/total and a
 * choose toggle. The toggle flips the item's own choose flag and updates the icon in place, so the
 * flag stays on the bean and later binds show it again.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.LendLongTimeInfo;

import java.util.List;

public class LendLongTimeAdapter extends CommonAdapter<LendLongTimeInfo> {

    private BaseActivity activity;

    /**
     * Labels are picked by row position, so the list must hold at most seven items, or
     * weeks[position] throws ArrayIndexOutOfBoundsException.
     */
    private String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",};

    public LendLongTimeAdapter(Context context, List<LendLongTimeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final LendLongTimeInfo item, int position) {
        holder.setTextViewText(R.id.tv_week, weeks[position]);
        // The numerator is only ever 1 or 0: a non-empty getRent() yields "1/" plus the total, and
        // null or empty yields "0/". With a total of "3" and no rent, the row shows "0/3".
        if (!TextUtils.isEmpty(item.getRent())) {
            holder.setTextViewText(R.id.tv_rent_num, "1/" + item.getTotal());
        } else {
            holder.setTextViewText(R.id.tv_rent_num, "0/" + item.getTotal());
        }


        final ImageView imgvChoose = holder.getView(R.id.imgv_choose);
        if (item.isChoose()) {
            imgvChoose.setImageResource(R.drawable.imgv_time_choose);
        } else {
            imgvChoose.setImageResource(R.drawable.imgv_time_nochoose);
        }
        // The click flips the flag and swaps the icon directly without calling
        // notifyDataSetChanged, so only this row changes. imgvChoose is final so the listener can
        // update it.
        imgvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChoose(!item.isChoose());
                if (item.isChoose()) {
                    imgvChoose.setImageResource(R.drawable.imgv_time_choose);
                } else {
                    imgvChoose.setImageResource(R.drawable.imgv_time_nochoose);
                }
            }
        });
    }
}
