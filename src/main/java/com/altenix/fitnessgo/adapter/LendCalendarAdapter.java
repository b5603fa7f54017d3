/*
 * Draws one month as day cells and lets the user pick today and the following six days, whose
 * choose flags live in a list of LendOnceTimeInfo. Index 0 of that list is today, and index n is n
 * days after today. setCalendarHelper and setTimeList must both be called before drawing, because
 * convert reads both, and a toggle redraws the grid with notifyDataSetChanged.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.LendOnceTimeInfo;
import com.altenix.fitnessgo.utils.CalendarHelper;

import java.text.DecimalFormat;
import java.util.List;

public class LendCalendarAdapter extends CommonAdapter<Integer> {

    private int chooseIndex = -1;

    private DecimalFormat df = new DecimalFormat("00");

    private CalendarHelper helper;

    private List<LendOnceTimeInfo> timeList;

    public LendCalendarAdapter(Context context, List<Integer> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Integer item, final int position) {


        TextView tvDate = holder.getView(R.id.tv_date);
        // The card number view is hidden on every cell, whichever branch runs below.
        holder.getView(R.id.tv_card_num).setVisibility(View.GONE);
        // Cells outside the month range from getStartSpIndex() up to getEndSpIndex() are blanked
        // and disabled, so they cannot be picked.
        if (position < helper.getStartSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());
            holder.getConvertView().setEnabled(false);

        } else if (position >= helper.getEndSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());
            holder.getConvertView().setEnabled(false);
        } else {

            if (helper.isToday(item)) {
                holder.getConvertView().setEnabled(true);
                // Today always maps to timeList index 0 and shows a fixed label instead of its day
                // number; an orange circle means chosen and a gray circle means not chosen.
                if (timeList.get(0).isChoose()) {
                    tvDate.setText("今");
                    tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setText("今");
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips today's flag and redraws the whole grid, so the cell's style is
                        // derived again from the flag rather than changed here.
                        timeList.get(0).setChoose(!timeList.get(0).isChoose());
                        notifyDataSetChanged();
                    }
                });
            } else if (item > helper.getNowDay() && item - helper.getNowDay() < 7) {
                holder.getConvertView().setEnabled(true);
                // The index is declared final so the click listener below captures the same offset
                // that was used for styling.
                final int index = item - helper.getNowDay();
                if (timeList.get(index).isChoose()) {
                    tvDate.setText(item + "");
                    tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setText(item + "");
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeList.get(index).setChoose(!timeList.get(index).isChoose());
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Past days and days beyond the six-day window are shown in gray text with no
                // background and are disabled.
                holder.getConvertView().setEnabled(false);
                tvDate.setBackgroundDrawable(new ColorDrawable());
                tvDate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvDate.setText(item + "");
            }
        }

    }

    /**
     * Stores the list without copying it, so the click handlers toggle flags on the caller's own
     * objects, then redraws the grid.
     */
    public void setTimeList(List<LendOnceTimeInfo> timeList) {
        this.timeList = timeList;
        notifyDataSetChanged();
    }

    public void setCalendarHelper(CalendarHelper helper) {
        this.helper = helper;
    }
}
