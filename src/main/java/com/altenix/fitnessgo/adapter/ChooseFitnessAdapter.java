/*
 * Shows each gym's thumbnail, name and address, and hands the tapped gym to the host activity kept
 * from the constructor.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.FitnessBean;

import java.util.List;

/**
 * Gyms to pick from. A row tap hands the gym to the host's intoActivity with code 0, so the
 * context must be a BaseActivity.
 */
public class ChooseFitnessAdapter extends CommonAdapter<FitnessBean> {

    private BaseActivity activity;

    public ChooseFitnessAdapter(Context context, List<FitnessBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The cast runs here, so a context that is not a BaseActivity throws a ClassCastException
        // at construction.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final FitnessBean item, int position) {
        holder.setImageByUrl(R.id.imgv_pic, item.getThum());
        holder.setTextViewText(R.id.tv_name, item.getName());
        holder.setTextViewText(R.id.tv_address, item.getAdds());
        // The listener is set on the whole row and replaced on every bind, so a recycled row
        // passes the gym it now shows rather than an earlier one.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.intoActivity(item, 0);
            }
        });
    }
}
