/*
 * Shows rental orders with time, people count, coupon and a status label, plus a cancel button
 * that is only active for unused orders. convert first resets the button to a visible orange
 * style, then a switch on the order's status string adjusts the label and the button. Every button
 * tap is passed to the hosting BaseActivity's intoActivity with code 0.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.OrderCardItem;

import java.util.List;

public class RentOrderCardAdapter extends CommonAdapter<OrderCardItem> {

    private BaseActivity activity;

    public RentOrderCardAdapter(Context context, List<OrderCardItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final OrderCardItem item, int position) {
        holder.setTextViewText(R.id.tv_time, item.getReated_data());
        holder.setTextViewText(R.id.tv_people_num, item.getRs());
        holder.setTextViewText(R.id.tv_coupon_num, item.getCoupon());

        // This reset comes before the switch because rows are recycled. Without it, a row last
        // used for a refunded or finished order would keep an invisible or white button.
        holder.getView(R.id.tv_cancle).setVisibility(View.VISIBLE);
        TextView tvCancle = holder.getView(R.id.tv_cancle);
        tvCancle.setBackgroundResource(R.drawable.shape_round_orange_3);
        tvCancle.setTextColor(mContext.getResources().getColor(R.color.white));

        // Statuses "-1", "2" and "3" turn the button into a disabled white "--" placeholder. "1"
        // enables it with its cancel text. "-2" hides it but keeps its space in the layout.
        switch (item.getStatus()) {
            case "-1":
                holder.setTextViewText(R.id.tv_status, "待付款");
                tvCancle.setBackgroundResource(R.color.white);
                tvCancle.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                tvCancle.setText("--");
                tvCancle.setEnabled(false);
                break;
            case "1":
                holder.setTextViewText(R.id.tv_status, "未消费");
                holder.setTextViewText(R.id.tv_cancle, "退订");
                tvCancle.setEnabled(true);
                break;
            case "2":
                holder.setTextViewText(R.id.tv_status, "待评价");
                tvCancle.setBackgroundResource(R.color.white);
                tvCancle.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                tvCancle.setText("--");
                tvCancle.setEnabled(false);
                break;
            case "3":
                holder.setTextViewText(R.id.tv_status, "已完成");
                tvCancle.setBackgroundResource(R.color.white);
                tvCancle.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                tvCancle.setText("--");
                tvCancle.setEnabled(false);
                break;
            case "-2":
                holder.setTextViewText(R.id.tv_status, "已退款");

                holder.getView(R.id.tv_cancle).setVisibility(View.INVISIBLE);
                break;
        }

        // The listener is set for every status, but a disabled or invisible button gets no taps,
        // so only status "1" reaches intoActivity.
        holder.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.intoActivity(item, 0);
            }
        });
    }
}
