/*
 * Binds lend-order rows that show an avatar, a name, a publish number and a lend type, and routes
 * taps back through the AdapterCallback given to the constructor. One shared listener is bound to
 * three views and tells them apart by view id. It passes the item with a code: 0 for delete, 1 for
 * look and 2 for the role area.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.LendOrderBean;

import java.util.List;

public class OrderLendAdapter extends CommonAdapter<LendOrderBean> {
    public OrderLendAdapter(Context context, List<LendOrderBean> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final LendOrderBean item, int position) {
        holder.setImageByUrl(R.id.imgv_head,item.getTouxiang());
        holder.setTextViewText(R.id.tv_name,item.getName());
        holder.setTextViewText(R.id.tv_publish_num,"发布编号："+item.getNumber());

        TextView tvType=holder.getView(R.id.tv_lend_type);
        // Type "1" shows 单次出租 in orange, and any other value shows 长期出租. A null type throws
        // NullPointerException.
        if (item.getType().equals("1")){
            tvType.setText(Html.fromHtml("出租类型：<font color=\"#FFA00E\">单次出租</font>"));
        }else {
            tvType.setText(Html.fromHtml("出租类型：<font color=\"#FFA00E\">长期出租</font>"));
        }

        // A new listener is built on each bind so that it captures this row's current item.
        // Rebinding a recycled row replaces the listeners set earlier.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.linerly_role:
                        adapterCallback.adapterInfotoActiity(item,2);
                        break;

                    case R.id.imgv_delete:
                        adapterCallback.adapterInfotoActiity(item,0);
                        break;

                    case R.id.tv_look:
                        adapterCallback.adapterInfotoActiity(item,1);
                        break;
                }
            }
        };

        holder.getView(R.id.imgv_delete).setOnClickListener(listener);
        holder.getView(R.id.tv_look).setOnClickListener(listener);
        holder.getView(R.id.linerly_role).setOnClickListener(listener);
    }
}
