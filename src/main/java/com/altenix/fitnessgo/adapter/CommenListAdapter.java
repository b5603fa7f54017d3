/*
 * Binds each gym review into a row: head image, name, time, text, a star rating from the score,
 * and the impressions line when there is one.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.DateTool;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.CommentItem;

import java.util.List;

/**
 * Reviews of a gym: the reviewer, the score, the text, the chosen impressions and the time.
 */
public class CommenListAdapter extends CommonAdapter<CommentItem> {

    public CommenListAdapter(Context context, List<CommentItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommentItem item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_time, DateTool.getStandardDate(item.getCreated()));
        holder.setTextViewText(R.id.tv_content, item.getContent());
        SimpleRatingBar ratingBar = holder.getView(R.id.rating_bar);
        // score arrives as a string; "4.5" becomes 4.5 stars, while null or non-numeric text
        // throws from parseFloat and stops the bind.
        ratingBar.setRating(Float.parseFloat(item.getScore()));
        // The impressions come as one comma-joined string; none hides the line.
        if (TextUtils.isEmpty(item.getImpression())) {
            // Both branches set visibility because a recycled row may still have the state of an
            // earlier review.
            holder.getView(R.id.tv_impression).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_impression).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_impression, item.getImpression());
        }
    }
}
