/*
 * Lists bank cards for withdrawal as single-choice rows, each showing the card type and a
 * shortened card number. A tap marks that row as chosen and redraws the list. The chosen position
 * is kept in chooseIndex, where -1 means none.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.BankInfo;

import java.util.List;

public class WithDrawBankAdapter extends CommonAdapter<BankInfo> {
    /** 选中条目的索引 **/
    private int chooseIndex = -1;

    public WithDrawBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BankInfo item, final int position) {
        // Only the last four characters are shown, so 6222021234567890 becomes 7890; numbers of
        // four or fewer characters are shown whole.
        if (item.getCardnum().length() <= 4) {
            holder.setTextViewText(R.id.tv_bank_info, item.getCard_type() + "（" + item.getCardnum() + "）");
        } else {
            holder.setTextViewText(R.id.tv_bank_info, item.getCard_type() + "（" + item.getCardnum().substring(item.getCardnum().length() - 4, item.getCardnum().length()) + "）");
        }

        if (position == 0) {
            holder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the title's space, so every row keeps the same height as the first.
            holder.getView(R.id.tv_title).setVisibility(View.INVISIBLE);
        }
        if (position == chooseIndex) {
            holder.setImageByResource(R.id.imgv_choose, R.drawable.imgv_bank_choose);
        } else {
            holder.setImageByResource(R.id.imgv_choose, R.drawable.imgv_bank_nochoose);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIndex = position;
                // Redrawing every row clears the mark on the previously chosen one. setChooseIndex
                // does not redraw, so callers must refresh the list themselves.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取选中条目索引的方法
     * */
    public int getChooseIndex(){return chooseIndex;}

    /**
     * 设置选中条目索引的方法
     * */
    public void setChooseIndex(int chooseIndex){this.chooseIndex = chooseIndex;}
}
