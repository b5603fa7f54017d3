/*
 * Lists cancel reasons as text rows, marking the row whose position equals chooseIndex with the
 * chosen icon and every other row with the empty one.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;

import java.util.List;

/**
 * Cancel reasons with one chosen row. The host sets the choice on a row tap and redraws.
 */
public class CancleCauseAdapter extends CommonAdapter<String> {
    /** 选中条目的索引，-1 为未选 **/
    private int chooseIndex = -1;

    public CancleCauseAdapter(Context context, List<String> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setTextViewText(R.id.tv_content, item);
        if (position == chooseIndex) {
            holder.setImageByResource(R.id.imgv_choose, R.drawable.imgv_bank_choose);
        } else {
            holder.setImageByResource(R.id.imgv_choose, R.drawable.imgv_bank_nochoose);
        }
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    /**
     * Only stores the index; no row changes until the list is redrawn. -1 or an index past the end
     * leaves every row unmarked; for example 2 marks the third row.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }
}
