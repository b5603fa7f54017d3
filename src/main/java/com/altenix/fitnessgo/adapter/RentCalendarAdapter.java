/*
 * Draws a month calendar grid for card renting, where each item is a day number and only today and
 * the next six days are enabled. CalendarHelper supplies the blank leading and trailing cell
 * ranges, today's day number and the today check, so setCalendarHelper must be called before the
 * grid is drawn. setRentDates supplies per-day card data indexed by offset from today, and
 * setHolderCanRent paints counts and choice from that data. Tapping a day toggles its choice and
 * redraws the grid.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.Toolkit;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.RentCardTimeInfo;
import com.altenix.fitnessgo.utils.CalendarHelper;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RentCalendarAdapter extends CommonAdapter<Integer> {

    private int chooseIndex = -1;
    private CalendarHelper helper;
    private DecimalFormat df = new DecimalFormat("00");

    public RentCalendarAdapter(Context context, List<Integer> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    /**
     * Rent info per day, where index 0 is today and index n is n days later. It starts empty, so
     * no counts are drawn until setRentDates is called.
     */
    private List<RentCardTimeInfo> dates = new ArrayList<>();

    @Override
    public void convert(ViewHolder holder, final Integer item, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        // Every cell starts disabled with its count hidden, which undoes any state left on a
        // recycled view. Only the branches for today and the next six days turn these back on.
        holder.getConvertView().setEnabled(false);
        holder.getView(R.id.tv_card_num).setVisibility(View.GONE);
        // Cells before getStartSpIndex and cells at or after getEndSpIndex get no text and an
        // empty background.
        if (position < helper.getStartSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());
        } else if (position >= helper.getEndSpIndex()) {
            tvDate.setText("");
            tvDate.setBackgroundDrawable(new ColorDrawable());
        } else {
            if (helper.isToday(item)) {
                tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                tvDate.setText("今");
                tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                holder.getView(R.id.tv_card_num).setVisibility(View.VISIBLE);
                holder.getConvertView().setEnabled(true);
                setHolderCanRent(holder, 0);
            }  else {
                // Only the 1 to 6 days after today count as bookable. For example, with today as
                // 10, day 13 gives offset 3 and reads dates.get(3), while day 17 (offset 7) and
                // earlier days are drawn gray and stay disabled.
                if(item>helper.getNowDay()&&item-helper.getNowDay()<7) {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setText("" + item);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    holder.getView(R.id.tv_card_num).setVisibility(View.VISIBLE);
                    holder.getConvertView().setEnabled(true);
                    setHolderCanRent(holder, item - helper.getNowDay());
                } else {
                    tvDate.setBackgroundDrawable(new ColorDrawable());
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    tvDate.setText("" + item);
                }
            }

        }
    }

    /**
     * Replaces the day list and redraws, so new counts and choices show at once.
     */
    public void setRentDates(List<RentCardTimeInfo> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    public void setCalendarHelper(CalendarHelper helper) {
        this.helper = helper;
    }

    /**
     * offset is a day offset from today, not a grid position. dates needs at least offset + 1
     * entries.
     */
    public void setHolderCanRent(ViewHolder holder, int offset) {
        Logger.i("是否进入1" + offset);
        // With no rent data the cell stays enabled as convert left it, but gets no count text or
        // click listener from here.
        if (!Toolkit.listIsEmpty(dates)) {
            Logger.i("是否进入2 ");
            final RentCardTimeInfo item = dates.get(offset);
            TextView tvDate = holder.getView(R.id.tv_date);

            TextView tvCardnum = holder.getView(R.id.tv_card_num);
            tvCardnum.setText("(" + item.getCar_total() + ")");
            tvCardnum.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            Drawable blueCardIcon = mContext.getResources().getDrawable(R.drawable.imgv_card_blue);
            blueCardIcon.setBounds(0, 0, blueCardIcon.getMinimumWidth(), blueCardIcon.getMinimumHeight());
            tvCardnum.setCompoundDrawables(blueCardIcon, null, null, null);

            // A chosen day is drawn orange whatever its count. An unchosen day with zero cards is
            // disabled and grayed, including its icon, so it cannot be tapped.
            if (item.isChoose()) {
                tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (item.getCar_total() == 0) {
                    holder.getConvertView().setEnabled(false);

                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                    Drawable grayCardIcon = mContext.getResources().getDrawable(R.drawable.imgv_card_gray);
                    grayCardIcon.setBounds(0, 0, grayCardIcon.getMinimumWidth(), grayCardIcon.getMinimumHeight());
                    tvCardnum.setCompoundDrawables(grayCardIcon, null, null, null);
                    tvCardnum.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                } else {
                    holder.getConvertView().setEnabled(true);
                }
            }

            // The tap toggles the shared RentCardTimeInfo rather than a grid position.
            // notifyDataSetChanged then reruns convert, so this method repaints the day from the
            // new flag.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setChoose(!item.isChoose());
                    notifyDataSetChanged();
                }

            });
        }
    }

}
