/*
 * Renders a row of date cells, each with a weekday label and a day value, and lets the user toggle
 * whether each cell is chosen. The context passed in must be a BaseActivity, because every tap is
 * forwarded to its intoActivity with the item and code 0. The item's flag is flipped before that
 * call, so the activity sees the new state.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.LendOnceTimeInfo;

import java.util.List;

public class LendOnceTimeAdapter extends CommonAdapter<LendOnceTimeInfo> {

    private BaseActivity activity;
    /**
     * The parsed week value indexes this array: 1 through 7 give the weekday characters and 0
     * gives an empty label. A value outside 0–7 throws ArrayIndexOutOfBoundsException, and a
     * non-numeric one throws NumberFormatException.
     */
    private String[] weeks={"","一","二","三","四","五","六","日"};

    public LendOnceTimeAdapter(Context context, List<LendOnceTimeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity=(BaseActivity)context;
    }

    @Override
    public void convert(ViewHolder holder, final LendOnceTimeInfo item, int position) {
        final TextView tvWeek=holder.getView(R.id.tv_week);
        final TextView tvDate=holder.getView(R.id.tv_date);

        // The first cell always shows 今, whatever its week value, so that cell's week is never
        // parsed.
        if (position==0){
            tvWeek.setText("今");
        }else {
            tvWeek.setText(weeks[Integer.parseInt(item.getWeek())]);
        }
        tvDate.setText(item.getMun());

        if (item.isChoose()){
            tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell is restyled here directly after the callback rather than through a list
                // refresh, and it matches the bind-time styling for the same flag.
                item.setChoose(!item.isChoose());

                activity.intoActivity(item,0);

                if (item.isChoose()){
                    tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
            }
        });
    }
}
