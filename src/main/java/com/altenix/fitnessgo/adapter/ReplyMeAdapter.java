/*
 * Binds each row of a list of replies addressed to the user. A row shows the replier's avatar,
 * name, time and text, the optional comment that was replied to, and the post it belongs to.
 * convert fills the recycled row and attaches one shared click listener to several child views.
 * That listener opens user details, the reply screen or post details through the hosting
 * BaseActivity. The reply target's name inside the text is a clickable span that opens that user's
 * details.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.ReplyMeMessageBean;
import com.altenix.fitnessgo.ui.circle.DynameicDetailsAty;
import com.altenix.fitnessgo.ui.circle.ReplyMessageAty;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;

import java.util.List;

/**
 * 回复我的
 */
public class ReplyMeAdapter extends CommonAdapter<ReplyMeMessageBean> {

    private BaseActivity activity;
    public ReplyMeAdapter(Context context, List<ReplyMeMessageBean> mList,
                          int itemLayoutId) {
        super(context, mList, itemLayoutId);
        // The context must be a BaseActivity or this cast fails; it is kept so click handlers can
        // call its startActivity(Class, Bundle).
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final ReplyMeMessageBean item, int position) {
        holder.setImageByUrl(R.id.imgv_head, item.getHuifu().getPort());
        holder.setTextViewText(R.id.tv_name, item.getHuifu().getNickname());
        holder.setTextViewText(R.id.tv_time, DateTool.getStandardDate(item.getHuifu().getCreated()));
        TextView tvReplyContent = holder.getView(R.id.tv_reply_content);
        // The span range comes from searching text for name. The 回复 prefix holds no @, so the
        // match starts at index 2: b_u_name Li gives text 回复@Li：hi and a span from 2 to 6 covering
        // @Li：.
        String text = "回复@"+item.getHuifu().getB_u_name()+"："+item.getHuifu().getContent();
        String name = "@"+item.getHuifu().getB_u_name()+"：";
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        TextViewURLSpan myURLSpan = new TextViewURLSpan(item.getHuifu().getB_u_id());
        int start = text.indexOf(name);
        ssb.setSpan(myURLSpan, start, start+name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvReplyContent.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass touches on to the ClickableSpan,
        // so the name would not respond to taps.
        tvReplyContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Both branches set visibility because rows are recycled. A row that showed a comment
        // block must hide it again when the next item has no reviewers.
        if(item.getReviewers()!=null) {
            holder.getView(R.id.linerly_comment).setVisibility(View.VISIBLE);
            holder.setTextViewText(R.id.tv_by_reply_name1, "@" + item.getReviewers().getRe_u_name() + "：");
            holder.setTextViewText(R.id.tv_comment_content, item.getReviewers().getRe_content());
        }else {
            holder.getView(R.id.linerly_comment).setVisibility(View.GONE);
        }
        holder.setImageByUrl(R.id.imgv_publish_head, item.getDynamic_info().getShow_img());
        holder.setTextViewText(R.id.tv_publish_name,"@"+ item.getDynamic_info().getC_u_name());
        holder.setTextViewText(R.id.tv_publish_content, item.getDynamic_info().getC_content());
        holder.getView(R.id.linerly_btns).setVisibility(View.GONE);
        holder.getView(R.id.imgv_comment).setVisibility(View.VISIBLE);
        // A new listener is made on each bind and captures this row's item, so clicks act on the
        // item the row currently shows.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.imgv_head:
                            Bundle bundle = new Bundle();
                            // The user details screen receives the reply's own id under u_id.
                            bundle.putString("u_id", item.getHuifu().getId());
                            activity.startActivity(UserDetailsAty.class, bundle);
                            break;
                        case R.id.imgv_comment:
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("c_id", item.getDynamic_info().getC_id());
                            // type 2, p_id and b_id pass the reply being answered to
                            // ReplyMessageAty, with the replier's nickname under name.
                            bundle2.putString("type", "2");
                            bundle2.putString("p_id", item.getHuifu().getP_id());
                            bundle2.putString("b_id", item.getHuifu().getId());
                            bundle2.putString("name",item.getHuifu().getNickname());
                            activity.startActivity(ReplyMessageAty.class, bundle2);
                            break;
                        case R.id.tv_by_reply_name1:
                            Bundle bundle1 = new Bundle();
                            // This case is reached only when reviewers is non-null, since the view
                            // is GONE otherwise.
                            bundle1.putString("u_id", item.getReviewers().getRe_u_id());
                            activity.startActivity(UserDetailsAty.class, bundle1);
                            break;
                        case R.id.linerly_dynameic://详情
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("id", item.getDynamic_info().getC_id());
                            activity.startActivity(DynameicDetailsAty.class, bundle4);
                            break;
                        default:
                            break;
                    }
            }
        };
        holder.getView(R.id.imgv_head).setOnClickListener(listener);
        holder.getView(R.id.imgv_comment).setOnClickListener(listener);
        holder.getView(R.id.linerly_dynameic).setOnClickListener(listener);
        holder.getView(R.id.tv_by_reply_name1).setOnClickListener(listener);
    }

    private class TextViewURLSpan extends ClickableSpan {
        private String u_id;
        public TextViewURLSpan(String u_id) {
            this.u_id = u_id;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the span draws in text_blue
            // without the default link styling.
            ds.setColor(mContext.getResources().getColor(R.color.text_blue));
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("u_id", u_id);
            activity.startActivity(UserDetailsAty.class, bundle);
        }
    }
}
