/*
 * Binds gym membership cards: gym name, phone, expiry, card number, front and back images, and a
 * three-step progress bar for binding the card. The state string picks the layout: "1" shows the
 * first two steps done and the third pending, "2" hides the bar and shows a success image, and
 * "-1" shows the third step failed with a reason and a rebind button. Rebind and delete taps go
 * back to the hosting BaseActivity through intoActivity with codes 0 and 1, so the context must be
 * a BaseActivity.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.FitnessCardInfo;

import java.util.List;

public class FitnessCardAdapter extends CommonAdapter<FitnessCardInfo> {

    private BaseActivity activity;

    public FitnessCardAdapter(Context context, List<FitnessCardInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final FitnessCardInfo item, int position) {


        holder.setTextViewText(R.id.tv_gym_name, item.getGym_name());
        holder.setTextViewText(R.id.tv_phone, item.getTel());
        // getTerm() is formatted with the pattern yyyy-MM-dd, and "止" is appended after the
        // formatted text.
        holder.setTextViewText(R.id.tv_indate, DateTool.timestampToStrTime(item.getTerm(), "yyyy-MM-dd") + "止");
        holder.setTextViewText(R.id.tv_card_num, item.getCard());
        holder.setImageByUrl(R.id.imgv_card_front, item.getImg_z());
        holder.setImageByUrl(R.id.imgv_card_verso, item.getImg_f());

        // The four connector views, three step icons and three titles are looked up once, so each
        // state branch below can restyle the whole progress bar.
        View view1 = holder.getView(R.id.view_1);
        View view2 = holder.getView(R.id.view_2);
        View view3 = holder.getView(R.id.view_3);
        View view4 = holder.getView(R.id.view_4);
        ImageView imgv1 = holder.getView(R.id.imgv_1);
        ImageView imgv2 = holder.getView(R.id.imgv_2);
        ImageView imgv3 = holder.getView(R.id.imgv_3);
        TextView tvTitle1 = holder.getView(R.id.tv_title_1);
        TextView tvTitle2 = holder.getView(R.id.tv_title_2);
        TextView tvTitle3 = holder.getView(R.id.tv_title_3);

        // A switch on a String throws NullPointerException when getState() is null. A value other
        // than "1", "2" or "-1" matches no case, so this method leaves the progress views and the
        // success image untouched.
        switch (item.getState()) {
            // Pending state: steps one and two use the blue icon and connectors, while step three
            // and its connectors use gray styling. Steps one and two both show getSqtime(), and
            // the third time and the rebind button are hidden because there is no review result
            // yet.
            case "1":
                holder.getView(R.id.linerly_progress).setVisibility(View.VISIBLE);
                holder.getView(R.id.imgv_success).setVisibility(View.GONE);
                imgv1.setImageResource(R.drawable.imgv_bind_progress_blue);
                imgv2.setImageResource(R.drawable.imgv_bind_progress_blue);
                imgv3.setImageResource(R.drawable.imgv_bind_progress_gray);
                view1.setBackgroundResource(R.color.fbutton_blue);
                view2.setBackgroundResource(R.color.fbutton_blue);
                // These two connectors get a ColorDrawable parsed from a hex string, while the
                // other branch uses color resources for the same views.
                view3.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E3E3E3")));
                view4.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E3E3E3")));
                tvTitle1.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                tvTitle2.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                tvTitle3.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                tvTitle3.setText("绑定成功");
                holder.setTextViewText(R.id.tv_time_1, item.getSqtime());
                holder.setTextViewText(R.id.tv_time_2, item.getSqtime());
                holder.getView(R.id.tv_time_3).setVisibility(View.GONE);
                holder.getView(R.id.tv_re_bind).setVisibility(View.GONE);
                break;
            case "2":
                // Success state: only the progress container and the success image change
                // visibility; the step views inside the hidden container are not restyled.
                holder.getView(R.id.linerly_progress).setVisibility(View.GONE);
                holder.getView(R.id.imgv_success).setVisibility(View.VISIBLE);
                break;
            // Failed state: step three turns red and its title shows the literal label, then
            // getReason() in parentheses on a second line. getShtime() fills the third time, and
            // the rebind button is shown.
            case "-1":
                holder.getView(R.id.linerly_progress).setVisibility(View.VISIBLE);
                holder.getView(R.id.imgv_success).setVisibility(View.GONE);
                imgv1.setImageResource(R.drawable.imgv_bind_progress_blue);
                imgv2.setImageResource(R.drawable.imgv_bind_progress_blue);
                imgv3.setImageResource(R.drawable.imgv_bind_progress_red);
                view1.setBackgroundResource(R.color.fbutton_blue);
                view2.setBackgroundResource(R.color.fbutton_blue);
                view3.setBackgroundResource(R.color.text_red);
                view4.setBackgroundResource(R.color.text_red);
                tvTitle1.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                tvTitle2.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                tvTitle3.setTextColor(mContext.getResources().getColor(R.color.text_red));
                tvTitle3.setText("绑定失败\n(" + item.getReason()+")");
                holder.setTextViewText(R.id.tv_time_1, item.getSqtime());
                holder.setTextViewText(R.id.tv_time_2, item.getSqtime());
                holder.setTextViewText(R.id.tv_time_3, item.getShtime());
                holder.getView(R.id.tv_time_3).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_re_bind).setVisibility(View.VISIBLE);

                break;
        }

        // One listener serves both buttons of this row and branches on the view id: rebind sends
        // code 0 and delete sends code 1, each with this row's item.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_re_bind:
                        activity.intoActivity(item, 0);
                        break;
                    case R.id.imgv_delete:
                        activity.intoActivity(item, 1);
                        break;
                }

            }
        };


        holder.getView(R.id.tv_re_bind).setOnClickListener(listener);
        holder.getView(R.id.imgv_delete).setOnClickListener(listener);


    }
}
