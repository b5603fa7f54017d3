/*
 * Shows a grid of picked photo URIs, followed by an add cell while fewer than max_size photos are
 * held. Each photo cell has a close button that deletes the file at the URI's path, removes the
 * entry from the list and refreshes the grid. The add cell forwards its position to the hosting
 * BaseActivity's intoActivity with code 0. The list is the reference passed in, so removals made
 * here are visible to the caller.
 */
package com.altenix.fitnessgo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.frame.ui.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altenix.fitnessgo.R;

import java.io.File;
import java.util.List;

public class PhotoPicAdapter extends BaseAdapter {

    private Context context;
    private BaseActivity activity;
    private List<Uri> list;
    private boolean isShowAddPhoto = true;//是否显示添加按钮 默认 添加按钮自己处理
    private int max_size=3;

    public PhotoPicAdapter(Context context, List<Uri> list) {
        this.list = list;
        this.context = context;
        activity=(BaseActivity)context;
    }

    public int getCount() {
        // With the add cell on and max_size 3, two photos give 3 cells (the third is the add cell)
        // and three photos give 3 cells with no add cell. With the add cell off, the count is just
        // the number of photos.
        return !isShowAddPhoto ? list.size() : list.size() < max_size ? list
                .size() + 1 : list.size();
    }

    public Uri getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and the recycled convertView is not reused, so no
        // listener or image carries over between cells.
        convertView=LayoutInflater.from(context).inflate(R.layout.choose_photo_item,parent,false);
        SimpleDraweeView imgv=convertView.findViewById(R.id.imgv);
        ImageView imgvClose=convertView.findViewById(R.id.imgv_close);
        if (position < list.size()) {
            imgv.setImageURI(getItem(position));
            imgvClose.setVisibility(View.VISIBLE);
            imgvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is used here. After the removal,
                    // notifyDataSetChanged rebinds every cell, so later photos get listeners for
                    // their new positions.
                    File file=new File(getItem(position).getPath());
                    file.delete();
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // No URI is set on the add cell, so the ic_camera placeholder and failure images are
            // what it displays.
            GenericDraweeHierarchy hierarchy= new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(context.getResources().getDrawable(R.drawable.ic_camera),
                            ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(context.getResources().getDrawable(R.drawable.ic_camera), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();

            imgv.setHierarchy(hierarchy);

            imgvClose.setVisibility(View.GONE);
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.intoActivity(position,0);
                }
            });
            //默认加号处理
        }

        return convertView;
    }

    public boolean isShowAddPhoto() {
        return isShowAddPhoto;
    }

    public void setShowAddPhoto(boolean showAddPhoto) {
        isShowAddPhoto = showAddPhoto;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }
}
