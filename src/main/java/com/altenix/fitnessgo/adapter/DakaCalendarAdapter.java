/*
 * Draws one month as a grid of day cells, where each Integer item is a day number and a day is
 * highlighted when its year-MM-dd string appears in the list given to setDakaList. The
 * CalendarHelper supplies the year, the month and the range of grid positions that hold real days,
 * so setCalendarHelper must be called before the grid is drawn. Calling setDakaList replaces the
 * marked dates and redraws every cell.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.utils.CalendarHelper;

import java.text.DecimalFormat;
import java.util.List;

public class DakaCalendarAdapter extends CommonAdapter<Integer> {

    private DecimalFormat df = new DecimalFormat("00");

    private CalendarHelper helper;

    private List<String> dakaList;

    public DakaCalendarAdapter(Context context, List<Integer> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Integer item, int position) {


        // Positions below getStartSpIndex() or at or above getEndSpIndex() get empty text and an
        // empty ColorDrawable background, so they render as blank cells.
        TextView tvDate = holder.getView(R.id.tv_date);

        if (position < helper.getStartSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());

        } else if (position >= helper.getEndSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());

        } else {
            // DecimalFormat("00") pads month and day to two digits: month 3 becomes "03" and day
            // 12 stays "12". This padding makes the key match entries stored as year-MM-dd.
            String date = helper.getYear() + "-" + df.format(helper.getMonth()) + "-" + df.format(item);
            if (!Toolkit.listIsEmpty(dakaList)) {
                for (String s : dakaList) {
                    // On the first matching date the cell is styled with the orange circle and
                    // returns at once, so the plain styling below applies only to days missing
                    // from dakaList.
                    if (s.equals(date)) {
                        tvDate.setText(item + "");
                        tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                        tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                        return;
                    }
                }
            }
            tvDate.setBackgroundDrawable(new ColorDrawable());
            tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
            tvDate.setText(item + "");
        }
    }

    /**
     * Stores the list without copying it and calls notifyDataSetChanged, so every visible cell is
     * checked again against the new dates.
     */
    public void setDakaList(List<String> dakaList) {
        this.dakaList = dakaList;
        notifyDataSetChanged();
    }

    public void setCalendarHelper(CalendarHelper helper){
        this.helper = helper;
    }
}
