package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.BalanceMingxiBean;

import java.util.List;

/**
 * Balance entries: type, time and amount. The host handles row taps.
 */
public class BalanceMingxiAdapter extends CommonAdapter<BalanceMingxiBean> {

    public BalanceMingxiAdapter(Context context, List<BalanceMingxiBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BalanceMingxiBean item, int position) {
        holder.setTextViewText(R.id.tv_type, item.getOrder_type());
        // created is a Unix time in seconds, shown as BalanceMingxiDetailsAty shows it.
        holder.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreated(), ""));
        holder.setTextViewText(R.id.tv_money, item.getMoney());
    }
}
