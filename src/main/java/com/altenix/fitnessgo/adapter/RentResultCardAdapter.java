/*
 * Fills rows for the rental result screen from an OrderCardItem: time, people count, the coupon
 * shown in the verify field, and a status label.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.OrderCardItem;

import java.util.List;

public class RentResultCardAdapter extends CommonAdapter<OrderCardItem> {

    public RentResultCardAdapter(Context context, List<OrderCardItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final OrderCardItem item, int position) {
        holder.setTextViewText(R.id.tv_time, item.getReated_data());
        holder.setTextViewText(R.id.tv_people_num, item.getRs());
        holder.setTextViewText(R.id.tv_verify, item.getCoupon());

        // Only status "1" gets the unused label; every other value, known or not, gets the used
        // label.
        if(item.getStatus().equals("1")){
            holder.setTextViewText(R.id.tv_status,"未消费");
        }else{
            holder.setTextViewText(R.id.tv_status,"已消费");
        }
    }
}
