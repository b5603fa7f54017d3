/*
 * Binds rent-order rows whose buttons and status text depend on the order status, and reports taps
 * to the AdapterCallback given to the constructor. Each bind first resets the views: the comment
 * button is hidden and the status and delete views are shown. It then adjusts them for the status,
 * so a recycled row does not keep another order's visibility. The codes sent are 0 for delete and
 * 2 for look, and the comment button sends 3 when the status is "-1" and 1 otherwise.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.RentOrderBean;

import java.util.List;

public class OrderRentAdapter extends CommonAdapter<RentOrderBean> {
    public OrderRentAdapter(Context context, List<RentOrderBean> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final RentOrderBean item, int position) {
        holder.setImageByUrl(R.id.imgv_head,item.getTouxiang());
        holder.setTextViewText(R.id.tv_name,item.getName());
        holder.setTextViewText(R.id.tv_order_number,"订单编号："+item.getNumber());
        holder.getView(R.id.tv_comment).setVisibility(View.GONE);
        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        holder.getView(R.id.imgv_delete).setVisibility(View.VISIBLE);
        // Status "1" hides delete. "2" shows the comment button as 评价晒单, and "3" only sets the
        // status text. "-1" replaces the order number line with the rs and reated_data values,
        // hides the status and shows the comment button as 去支付.
        if (item.getStatus().equals("1")){
            holder.setTextViewText(R.id.tv_status,"待消费");
            holder.getView(R.id.imgv_delete).setVisibility(View.GONE);
        }else if (item.getStatus().equals("2")){
            holder.setTextViewText(R.id.tv_status,"待评价");
            holder.setTextViewText(R.id.tv_comment,"评价晒单");
            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
        }else if (item.getStatus().equals("3")){
            holder.setTextViewText(R.id.tv_status,"已完成");
        }else if (item.getStatus().equals("-1")){
            // pay
            holder.setTextViewText(R.id.tv_order_number,"租卡人数："+item.getRs()+"\n租卡日期："+item.getReated_data());
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
            holder.setTextViewText(R.id.tv_comment,"去支付");
            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
        }

        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_comment:
                        // The status is read again at tap time, so the code sent reflects the
                        // item's status at that moment, not at bind time.
                        if (item.getStatus().equals("-1")){
                            adapterCallback.adapterInfotoActiity(item,3);
                        }else {
                            adapterCallback.adapterInfotoActiity(item,1);
                        }

                        break;

                    case R.id.imgv_delete:
                        adapterCallback.adapterInfotoActiity(item,0);
                        break;

                    case R.id.tv_look:
                        adapterCallback.adapterInfotoActiity(item,2);
                        break;
                }
            }
        };

        holder.getView(R.id.tv_comment).setOnClickListener(listener);
        holder.getView(R.id.imgv_delete).setOnClickListener(listener);
        holder.getView(R.id.tv_look).setOnClickListener(listener);

    }
}
