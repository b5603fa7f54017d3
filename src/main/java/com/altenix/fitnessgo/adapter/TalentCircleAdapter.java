/*
 * Binds each talent-circle post row with its content, author, like and comment counts and an
 * optional picture. Clicks are reported to the AdapterCallback passed to the constructor. The
 * callback receives the item plus a code: 0 for the like count, 1 for the comment count and 2 for
 * the rest of the row.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.TalentCircleBean;

import java.util.List;

/**
 * 人才圈
 */
public class TalentCircleAdapter extends CommonAdapter<TalentCircleBean> {

    public TalentCircleAdapter(Context context, List<TalentCircleBean> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final TalentCircleBean item, int position) {
        holder.setTextViewText(R.id.tv_content, item.getContent());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_praise_num, item.getZan());
        holder.setTextViewText(R.id.tv_comment_num, item.getRespas_count());
        SimpleDraweeView draweeView = holder.getView(R.id.imgv_pic);
        // Row 1 gets a shorter picture. With a screen width of 1080, other rows are 1080 / 2 = 540
        // high and row 1 is 540 * 0.65 = 351. The halving is integer division done first, so an
        // odd width rounds down.
        if (position == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenWidth(mContext) / 2 * 0.65));
            draweeView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenWidth(mContext) / 2);
            draweeView.setLayoutParams(params);
        }
        // An empty or null show_img hides the picture. The visible branch must also be set,
        // because a recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getShow_img())) {
            draweeView.setVisibility(View.GONE);
        } else {
            draweeView.setVisibility(View.VISIBLE);
            draweeView.setImageURI(Uri.parse(item.getShow_img()));
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_praise_num:
                        adapterCallback.adapterInfotoActiity(item, 0);
                        break;
                    case R.id.tv_comment_num:
                        adapterCallback.adapterInfotoActiity(item, 1);
                        break;

                }
            }
        };
        holder.getView(R.id.tv_praise_num).setOnClickListener(listener);
        holder.getView(R.id.tv_comment_num).setOnClickListener(listener);

        // This listener covers the whole row; taps on the two count views go to their own listener
        // instead.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(item, 2);
            }
        });
    }

}
