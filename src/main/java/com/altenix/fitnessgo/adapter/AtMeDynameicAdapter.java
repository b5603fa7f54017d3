/*
 * Binds each post that mentions the user into a row showing the mentioner, the post, a like count
 * with an icon for the viewer's like state, and a comment count. One shared listener per row sends
 * every tap to the host activity, which the constructor keeps as a BaseActivity.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.AtMessageInfo;

import java.util.List;

/**
 * Posts that mention the user. Taps go to the host activity's intoActivity: 0 opens the post,
 * 1 likes it, 2 opens it to comment, 3 shares it. The context must be a BaseActivity.
 */
public class AtMeDynameicAdapter extends CommonAdapter<AtMessageInfo> {

    private BaseActivity activity;

    public AtMeDynameicAdapter(Context context, List<AtMessageInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The cast runs at construction, so a context that is not a BaseActivity fails here with a
        // ClassCastException rather than on the first tap.
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final AtMessageInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getPort());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_time, DateTool.getStandardDate(item.getCreated()));
        holder.setTextViewText(R.id.tv_info, "在动态中@了你");
        TextView tvInfo = holder.getView(R.id.tv_info);
        tvInfo.setTextColor(mContext.getResources().getColor(R.color.text_black));

        //动态信息
        holder.setImageByUrl(R.id.imgv_publish_head, item.getShow_img());
        holder.setTextViewText(R.id.tv_publish_name, item.getNickname());
        holder.setTextViewText(R.id.tv_publish_content, item.getContent());

        // The shared row layout also serves PraiseAdapter, which hides the buttons instead.
        holder.getView(R.id.linerly_btns).setVisibility(View.VISIBLE);
        holder.getView(R.id.view_btns).setVisibility(View.VISIBLE);
        holder.getView(R.id.imgv_comment).setVisibility(View.GONE);

        TextView tvPraise = holder.getView(R.id.tv_praise_num);
        tvPraise.setText(item.getZan());
        // The null-safe "1".equals check shows the plain icon when sfdz is null or any value other
        // than "1", and the blue one only for "1".
        Drawable praiseMap = mContext.getResources().getDrawable("1".equals(item.getSfdz()) ? R.drawable.imgv_praise_blue : R.drawable.imgv_praise_1);
        // setCompoundDrawables draws with the bounds the drawable already has, so without this
        // line the icon would have empty bounds and not show.
        praiseMap.setBounds(0, 0, praiseMap.getMinimumWidth(), praiseMap.getMinimumHeight());
        tvPraise.setCompoundDrawables(praiseMap, null, null, null);
        // String concatenation turns a null respas_count into the literal text null after the
        // label.
        holder.setTextViewText(R.id.tv_comment_num, "评论 " + item.getRespas_count());

        // A new listener is built on every bind so a recycled row hands the activity its current
        // item, not the one it showed before.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linerly_dynameic:
                        activity.intoActivity(item, 0);
                        break;
                    case R.id.tv_praise_num:
                        activity.intoActivity(item, 1);
                        break;
                    case R.id.tv_comment_num:
                        activity.intoActivity(item, 2);
                        break;
                    case R.id.tv_share:
                        activity.intoActivity(item, 3);
                        break;
                }
            }
        };
        holder.getView(R.id.linerly_dynameic).setOnClickListener(listener);
        holder.getView(R.id.tv_praise_num).setOnClickListener(listener);
        holder.getView(R.id.tv_comment_num).setOnClickListener(listener);
        holder.getView(R.id.tv_share).setOnClickListener(listener);
    }
}
