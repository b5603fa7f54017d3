/*
 * Binds comment rows that show the author's avatar, name, time, the dianzan count and the text,
 * plus an optional quoted reply taken from getCecond(). One click listener per row reads the
 * clicked view's id and either opens a profile, opens the reply screen for a result, or hands the
 * item back to the hosting activity. The adapter needs a BaseActivity as its context because every
 * click action goes through that activity.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.DynameicMessageBean;
import com.altenix.fitnessgo.ui.circle.ReplyMessageAty;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;

import java.util.List;

public class DynameicMessageAdapter extends CommonAdapter<DynameicMessageBean> {

    private BaseActivity activity;

    public DynameicMessageAdapter(Context context, List<DynameicMessageBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The cast throws ClassCastException unless the context is a BaseActivity. Keeping the
        // reference lets the click handlers start screens and call intoActivity.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final DynameicMessageBean item, int position) {

        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_comment_time, DateTool.getStandardDate(item.getCreated()));
        holder.setTextViewText(R.id.tv_praise_num, item.getDianzan());

        // The quoted block lierly_by is shown only when getCecond() is non-null; otherwise it is
        // set to GONE so the row has no empty reply area.
        if (item.getCecond() != null) {
            holder.getView(R.id.lierly_by).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_by_name, item.getCecond().getNickname());
            holder.setTextViewText(R.id.tv_by_message_content, "： " + item.getCecond().getContent());
        } else {
            holder.getView(R.id.lierly_by).setVisibility(View.GONE);
        }

        holder.setTextViewText(R.id.tv_content, item.getContent());

        // A single listener is shared by the four clickable views of this row and branches on
        // v.getId(). It captures this row's item, so each click acts on the comment it was bound
        // to.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.imgv_head:
                        Bundle bundle = new Bundle();
                        bundle.putString("u_id", item.getU_id());
                        activity.startActivity(UserDetailsAty.class, bundle);
                        break;
                    case R.id.imgv_comment:
                        Bundle bundle1 = new Bundle();
                        // Appending "" turns the value of getC_id() into a String whatever its
                        // type. The extra "type" of "2", together with the ids and the name, is
                        // passed to ReplyMessageAty.
                        bundle1.putString("c_id", item.getC_id() + "");
                        bundle1.putString("b_id", item.getU_id());
                        bundle1.putString("p_id", item.getId());
                        bundle1.putString("name", item.getNickname());
                        bundle1.putString("type", "2");
                        // Request code 100 sends the reply screen's result to the hosting
                        // activity's onActivityResult, not to this adapter.
                        activity.startActivityForResult(ReplyMessageAty.class, bundle1, 100);
                        break;
                    case R.id.tv_praise_num:

                        // Tapping the count does nothing here; the item and code 1 go to the
                        // activity's intoActivity, which decides the action.
                        activity.intoActivity(item, 1);
                        break;
                    case R.id.tv_by_name:
                        Bundle bundle2 = new Bundle();
                        // Opens the profile of the quoted reply's author, which is read from
                        // getCecond() rather than from the row's own u_id.
                        bundle2.putString("u_id", item.getCecond().getU_id());
                        activity.startActivity(UserDetailsAty.class, bundle2);
                        break;
                }

            }
        };
        holder.getView(R.id.imgv_head).setOnClickListener(listener);
        holder.getView(R.id.tv_by_name).setOnClickListener(listener);
        holder.getView(R.id.imgv_comment).setOnClickListener(listener);
        holder.getView(R.id.tv_praise_num).setOnClickListener(listener);

    }
}
