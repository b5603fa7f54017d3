/*
 * Binds follower rows with avatar, nickname, a gender icon and a follow toggle label. Tapping the
 * label passes the item to the hosting BaseActivity's intoActivity with code 0, and tapping the
 * avatar opens UserDetailsAty for that user. The context must be a BaseActivity, or the
 * constructor's cast fails.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.FansBean;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;

import java.util.List;

public class FansListAdapter extends CommonAdapter<FansBean> {

    private BaseActivity activity;

    public FansListAdapter(Context context, List<FansBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final FansBean item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getNickname());
        TextView tvAttention = holder.getView(R.id.tv_attention);
        // Only a follow value of exactly "0" gets the blue-outlined unfollowed style; any other
        // value gets the orange followed style. getFollow() and getGender() must be non-null
        // because equals is called on them.
        if (item.getFollow().equals("0")) {
            tvAttention.setText("+ 关注");
            tvAttention.setBackgroundResource(R.drawable.shape_round_white_blue_3);
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.text_blue));
        } else {
            tvAttention.setText("√ 已关注");
            tvAttention.setBackgroundResource(R.drawable.shape_round_orange_3);
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Only the exact string "男" selects the boy icon; every other gender value, empty
        // included, shows the girl icon.
        if (item.getGender().equals("男")) {
            holder.setImageByResource(R.id.imgv_sex, R.drawable.imgv_sex_boy);
        } else {
            holder.setImageByResource(R.id.imgv_sex, R.drawable.imgv_sex_girl);

        }

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity receives the item with code 0 and performs the follow change
                // itself. The label's look changes only when the row is bound again with new data.
                activity.intoActivity(item, 0);
            }
        });
        holder.getView(R.id.imgv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The profile id comes from getId() on this bean and is passed under the "u_id"
                // key that UserDetailsAty reads.
                bundle.putString("u_id", item.getId());
                activity.startActivity(UserDetailsAty.class,bundle);
            }
        });
    }
}
