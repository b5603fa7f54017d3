/*
 * Lists bank cards with a logo, a card type and a masked number, and reveals a cancel button on a
 * row when that row is tapped. Tapping the row again fades the button out. Whether the button
 * shows is kept in the item's ShowCancle flag, so convert restores it when a recycled row is
 * rebound. Tapping the visible button hands the item to the hosting BaseActivity's intoActivity
 * with code 0, so the context must be a BaseActivity.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.altenix.fitnessgo.R;
import com.altenix.fitnessgo.bean.BankInfo;

import java.util.List;

public class MineBankAdapter extends CommonAdapter<BankInfo> {

    private BaseActivity activity;

    public MineBankAdapter(Context context, List<BankInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity=(BaseActivity)context;
    }

    @Override
    public void convert(ViewHolder holder, final BankInfo item, int position) {
        holder.setImageByUrl(R.id.imgv_icon,item.getLogo());
        holder.setTextViewText(R.id.tv_bank_name,item.getCard_type());
        // Only the last four characters are kept: a number "6222021234" yields "****  ****  ****
        // 1234". A number of four characters or fewer is shown whole after the mask.
        if (item.getCardnum().length()>4){
            holder.setTextViewText(R.id.tv_bank_num,"****  ****  ****  "+item.getCardnum().substring(item.getCardnum().length()-4,item.getCardnum().length()));
        }else {
            holder.setTextViewText(R.id.tv_bank_num,"****  ****  ****  "+item.getCardnum());
        }

        final TextView tvCancle=holder.getView(R.id.tv_cancle);
        if (item.isShowCancle()){
            tvCancle.setVisibility(View.VISIBLE);
        }else {
            tvCancle.setVisibility(View.GONE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!item.isShowCancle()){

                    // On show, the button is made visible and the flag set at once. The 300 ms
                    // fade from alpha 0 to 1 only changes how it appears.
                    tvCancle.setVisibility(View.VISIBLE);
                    //动画
                    item.setShowCancle(true);
                    // 获得动画对象
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    // 设置动画执行时间
                    animation.setDuration(300);
                    // 设置动画监听器
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // 启动动画
                    tvCancle.startAnimation(animation);
                }else {
                    //动画
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    // 设置动画执行时间
                    animation.setDuration(300);
                    // 设置动画监听器
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        // On hide, the button is removed and the flag cleared only when the 300 ms
                        // fade-out ends. Until then the item still counts as showing its button,
                        // so a row tap during the fade takes this branch again.
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvCancle.setVisibility(View.GONE);
                            item.setShowCancle(false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // 启动动画
                    tvCancle.startAnimation(animation);
                }
            }
        });

        // The cancel tap passes the whole item to the activity, and the activity decides what
        // follows.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.intoActivity(item,0);
            }
        });
    }
}
