/*
 * Binds a user's posts into rows with author, time, text, an optional image, a like count with an
 * icon for the viewer's like state, and a comment count. One listener per row maps the tapped view
 * to a code and passes the item and code to the callback given to the constructor, read back
 * through the inherited adapterCallback field.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.DateTool;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.CircleDongtaiBean;

import java.util.List;

/**
 * A user's posts. Taps go to the callback's adapterInfotoActiity: 1 likes, 2 opens the details
 * (the row or the comment count), 3 shares.
 */
public class CircleDongtaiAdapter extends CommonAdapter<CircleDongtaiBean> {

    public CircleDongtaiAdapter(Context context, List<CircleDongtaiBean> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final CircleDongtaiBean item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_time, DateTool.getStandardDate(item.getCreated()));
        holder.setTextViewText(R.id.tv_content, item.getContent());

        SimpleDraweeView draweeView = holder.getView(R.id.imgv_pic);
        // Visibility is set in both branches because a recycled row keeps the state of the post it
        // showed before; an empty or null show_img hides the image.
        if (TextUtils.isEmpty(item.getShow_img())) {
            draweeView.setVisibility(View.GONE);
        } else {
            draweeView.setVisibility(View.VISIBLE);
            draweeView.setImageURI(Uri.parse(item.getShow_img()));
        }

        TextView tvPraise = holder.getView(R.id.tv_praise_num);
        tvPraise.setText(item.getZan());
        // A null sfdz fails the "1".equals check, so the plain icon is shown.
        Drawable praiseMap = mContext.getResources().getDrawable("1".equals(item.getSfdz()) ? R.drawable.imgv_praise_blue : R.drawable.imgv_praise_1);
        // Bounds must be set before setCompoundDrawables, which does not measure the drawable
        // itself; without them the icon would not show.
        praiseMap.setBounds(0, 0, praiseMap.getMinimumWidth(), praiseMap.getMinimumHeight());
        tvPraise.setCompoundDrawables(praiseMap, null, null, null);
        holder.setTextViewText(R.id.tv_comment_num, "评论 " + item.getRespas_count());

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_praise_num:
                        adapterCallback.adapterInfotoActiity(item, 1);
                        break;
                    case R.id.tv_share:
                        adapterCallback.adapterInfotoActiity(item, 3);
                        break;
                    // The default branch takes both the row itself and the comment count, so both
                    // open the details with code 2.
                    default:
                        adapterCallback.adapterInfotoActiity(item, 2);
                        break;
                }
            }
        };
        holder.getConvertView().setOnClickListener(listener);
        holder.getView(R.id.tv_praise_num).setOnClickListener(listener);
        holder.getView(R.id.tv_comment_num).setOnClickListener(listener);
        holder.getView(R.id.tv_share).setOnClickListener(listener);
    }
}
