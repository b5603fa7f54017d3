/*
 * Binds the string at each position as the text of that row's tv_content view; the adapter keeps
 * no state of its own beyond what the base class holds.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;

import java.util.List;

/**
 * Topic labels, one per row. The host handles taps.
 */
public class TopicAdapter extends CommonAdapter<String> {

    public TopicAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_content, item);
    }
}
