package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;

import java.util.List;

/**
 * One line of text per item, for the pick lists shown in dialogs. The host handles taps.
 */
public class ItemDialogAdapter extends CommonAdapter<String> {

    public ItemDialogAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_content, item);
    }
}
