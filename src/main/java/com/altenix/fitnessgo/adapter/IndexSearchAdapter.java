/*
 * Binds FitnessBean search results as rows that show only each item's name in tv_content.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.FitnessBean;

import java.util.List;

public class IndexSearchAdapter extends CommonAdapter<FitnessBean> {

    private AutoCompleteTextView autoTv;

    public IndexSearchAdapter(Context context, List<FitnessBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, FitnessBean item, int position) {
        // Only getName() is displayed; no other field of the bean is shown and no click handler is
        // set.
        holder.setTextViewText(R.id.tv_content, item.getName());
    }
}
