/*
 * Binds each MessageInfo to a list row: the date, title and content go into text views, and the
 * mesg value is loaded as the image URL, while the CommonAdapter base handles inflation and view
 * reuse.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.MessageInfo;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageInfo> {

    public MessageAdapter(Context context, List<MessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MessageInfo item, int position) {
        holder.setTextViewText(R.id.tv_message_time,item.getDate());
        holder.setImageByUrl(R.id.imgv_pic,item.getMesg());
        holder.setTextViewText(R.id.tv_message_title,item.getTitle());
        holder.setTextViewText(R.id.tv_message_content,item.getContent());
    }
}
