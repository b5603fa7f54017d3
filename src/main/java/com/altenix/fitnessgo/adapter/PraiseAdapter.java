/*
 * Lists praise notices: each row shows who praised, when, a fixed praise label, and the praised
 * post's image, author and text. Taps open other screens through the hosting BaseActivity's
 * startActivity with a Bundle. The post area opens DynameicDetailsAty with id, the avatar opens
 * UserDetailsAty with u_id taken from z_uid, and the comment icon opens ReplyMessageAty with c_id,
 * b_id, name and type "3".
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.android.frame.util.DateTool;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.PraiseInfo;
import com.altenix.fitnessgo.ui.circle.DynameicDetailsAty;
import com.altenix.fitnessgo.ui.circle.ReplyMessageAty;
import com.altenix.fitnessgo.ui.circle.UserDetailsAty;

import java.util.List;

public class PraiseAdapter extends CommonAdapter<PraiseInfo> {
    private BaseActivity activity;

    public PraiseAdapter(Context context, List<PraiseInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity=(BaseActivity)context;

    }

    @Override
    public void convert(ViewHolder holder, final PraiseInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_head,item.getPort());
        holder.setTextViewText(R.id.tv_name,item.getUsername());
        // The created value is formatted for display by DateTool.getStandardDate.
        holder.setTextViewText(R.id.tv_time, DateTool.getStandardDate(item.getCreated()));

        //点赞或者评论
        holder.setTextViewText(R.id.tv_info,"赞了这条微博");
        TextView tvInfo=holder.getView(R.id.tv_info);
        // The label and its color are set on every bind, so every row shows the same text_black
        // label whatever its data.
        tvInfo.setTextColor(mContext.getResources().getColor(R.color.text_black));

        //动态信息
        holder.setImageByUrl(R.id.imgv_publish_head,item.getShow_img());
        holder.setTextViewText(R.id.tv_publish_name,item.getNickname());
        holder.setTextViewText(R.id.tv_publish_content,item.getContent());

        // The button bar is hidden, and its divider is made invisible so it still keeps its space.
        // The comment icon is shown as the only action.
        holder.getView(R.id.linerly_btns).setVisibility(View.GONE);
        holder.getView(R.id.view_btns).setVisibility(View.INVISIBLE);
        holder.getView(R.id.imgv_comment).setVisibility(View.VISIBLE);

        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.linerly_dynameic:
                        Bundle bundle3=new Bundle();
                        bundle3.putString("id",item.getId());
                        activity.startActivity(DynameicDetailsAty.class,bundle3);
                        break;

                    // The avatar opens the details of the user whose z_uid is on the item; the
                    // comment case passes that same z_uid as b_id and the item id as c_id.
                    case R.id.imgv_head:
                        Bundle bundle= new Bundle();
                        bundle.putString("u_id",item.getZ_uid());
                        activity.startActivity(UserDetailsAty.class,bundle);
                        break;

                    // Type "3" and the praising user's name go to the reply screen along with both
                    // ids, so the reply targets this notice.
                    case R.id.imgv_comment:
                        Bundle bundle2=new Bundle();
                        bundle2.putString("c_id",item.getId());
                        bundle2.putString("b_id",item.getZ_uid());
                        bundle2.putString("name",item.getUsername());
                        bundle2.putString("type","3");
                        activity.startActivity(ReplyMessageAty.class,bundle2);
                        break;
                }
            }
        };

        holder.getView(R.id.imgv_head).setOnClickListener(onClickListener);
        holder.getView(R.id.linerly_dynameic).setOnClickListener(onClickListener);
        holder.getView(R.id.imgv_comment).setOnClickListener(onClickListener);
    }
}
