/*
 * Lists rentable days as a row of date cells, each showing the weekday, date and remaining card
 * count from a RentCardTimeInfo. convert paints each cell as chosen, sold out or open. Tapping the
 * date toggles the item's choice, reports it through the hosting BaseActivity's intoActivity with
 * code 0, and repaints only that cell without redrawing the list.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.RentCardTimeInfo;

import java.util.List;

public class RentCardTimeAdapter extends CommonAdapter<RentCardTimeInfo> {

    private BaseActivity activity;
    /**
     * Indexed by the parsed week value: 1 to 7 give the weekday characters and 0 gives a blank.
     * Any other number throws ArrayIndexOutOfBoundsException, and a non-numeric value throws
     * NumberFormatException.
     */
    private String[] weeks = {"", "一", "二", "三", "四", "五", "六", "日"};

    public RentCardTimeAdapter(Context context, List<RentCardTimeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The context must be a BaseActivity because taps are reported through its intoActivity.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final RentCardTimeInfo item, int position) {
        final TextView tvWeek = holder.getView(R.id.tv_week);
        final TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvCardnum = holder.getView(R.id.tv_card_num);
        tvWeek.setText(weeks[Integer.parseInt(item.getWeek())]);
        tvCardnum.setText("(" + item.getCar_total() + ")");
        tvDate.setText(item.getMun());
        // The blue icon and colour are set first as the default, so a recycled sold-out cell loses
        // its gray look. The zero-count branch below overrides them.
        Drawable blueCardIcon = mContext.getResources().getDrawable(R.drawable.imgv_card_blue);
        blueCardIcon.setBounds(0, 0, blueCardIcon.getMinimumWidth(), blueCardIcon.getMinimumHeight());
        tvCardnum.setCompoundDrawables(blueCardIcon, null, null, null);
        tvCardnum.setTextColor(mContext.getResources().getColor(R.color.text_blue));

        if (item.isChoose()) {
            tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDate.setEnabled(true);
        } else {
            // A disabled tvDate delivers no clicks, so sold-out days cannot be chosen. A chosen
            // day stays enabled even at zero cards, so it can still be unchosen.
            if (item.getCar_total() == 0) {
                holder.getConvertView().setEnabled(false);

                tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                tvDate.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                Drawable grayCardIcon = mContext.getResources().getDrawable(R.drawable.imgv_card_gray);
                grayCardIcon.setBounds(0, 0, grayCardIcon.getMinimumWidth(), grayCardIcon.getMinimumHeight());
                tvCardnum.setCompoundDrawables(grayCardIcon, null, null, null);
                tvCardnum.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                tvDate.setEnabled(false);
            } else {
                // A recycled row may still show a chosen or sold-out day.
                tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                tvDate.setEnabled(true);
            }
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before intoActivity, so the activity sees the new choice. The
                // cell is repainted here directly because no notifyDataSetChanged follows.
                item.setChoose(!item.isChoose());
                activity.intoActivity(item, 0);
                if (item.isChoose()) {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_orange);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvDate.setBackgroundResource(R.drawable.shape_circle_gray);
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
            }
        });

    }
}
