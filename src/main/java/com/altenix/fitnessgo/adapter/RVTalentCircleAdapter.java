/*
 * Shows talent circle posts in a RecyclerView and reports row taps to the screen through an
 * AdapterCallback. The adapter inflates one talent_circle_item layout per holder. Each
 * CircleViewHolder gets its views through ButterKnife in its constructor, then fills them from a
 * TalentCircleBean in setData. Every holder reads the adapter's data list and callback, so all of
 * them share that state.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.android.frame.adapter.AdapterCallback;
import com.android.frame.util.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.TalentCircleBean;

import java.util.List;

public class RVTalentCircleAdapter extends RecyclerAdapter<TalentCircleBean> {
    private Context mContext;
    /**
     * The same list reference is passed to the base class; it is kept here so setData can find an
     * item's position with indexOf.
     */
    private List<TalentCircleBean> data;
    private AdapterCallback adapterCallback;

    public RVTalentCircleAdapter(Context context, List<TalentCircleBean> data, AdapterCallback adapterCallback) {
        super(context,data);
        this.mContext = context;
        this.adapterCallback = adapterCallback;
        this.data = data;
    }

    /**
     * Lets the owning screen redraw every row after it changes the shared list in place.
     */
    public void setNotifyDataSetChanged() {

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TalentCircleBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder<TalentCircleBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.talent_circle_item, parent, false);
        return new CircleViewHolder(view);
    }
    /**
     * item holds the bean last passed to setData, and getData returns it, so getData is null until
     * the first setData call.
     */
    class CircleViewHolder extends BaseViewHolder<TalentCircleBean>{
        @Bind(R.id.imgv_pic)
        SimpleDraweeView imgvPic;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_praise_num)
        TextView tvPraiseNum;
        @Bind(R.id.tv_comment_num)
        TextView tvCommentNum;

        TalentCircleBean item;

        @Override
        public void setData(TalentCircleBean object) {
            super.setData(object);
            item = object;
            tvContent.setText(getData().getContent());
            tvName.setText(getData().getNickname());
            tvPraiseNum.setText(getData().getZan());
            tvCommentNum.setText(getData().getRespas_count());

            // indexOf uses equals and returns the first match, so only the bean found at index 1
            // gets the shorter image. For example, on a screen 1080 px wide that row is (int)(540
            // * 0.65) = 351 px high, while every other row is 540 px high.
            if ((data.indexOf(item)) == 1) {
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((DensityUtils.getScreenWidth(mContext)/2)*0.65));
                imgvPic.setLayoutParams(params);
            }else {
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (DensityUtils.getScreenWidth(mContext)/2));
                imgvPic.setLayoutParams(params);
            }

            // Both branches set visibility because a recycled holder may still be hidden or
            // showing an earlier picture. A null or empty URL hides the image.
            if (TextUtils.isEmpty(getData().getShow_img())) {
                imgvPic.setVisibility(View.GONE);
            } else {
                imgvPic.setVisibility(View.VISIBLE);
                imgvPic.setImageURI(Uri.parse(getData().getShow_img()));
            }


            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_praise_num:
                            adapterCallback.adapterInfotoActiity(getData(), 0);
                            break;
                        case R.id.tv_comment_num:
                            adapterCallback.adapterInfotoActiity(getData(), 1);
                            break;
                    }
                }
            };

            // A tap anywhere on the row sends the bean to the callback with code 2.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.adapterInfotoActiity(getData(), 2);
                }
            });
        }

        public TalentCircleBean getData() {
            return item;
        }

        public CircleViewHolder(View view) {
            // Binding here, before any setData call, fills the @Bind fields that setData writes
            // to.
            super(view);
            ButterKnife.bind(this,itemView);
        }
    }
}
