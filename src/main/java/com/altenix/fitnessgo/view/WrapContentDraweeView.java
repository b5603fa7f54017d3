package com.altenix.fitnessgo.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A SimpleDraweeView that takes the aspect ratio of the image it shows, so that with a set width
 * and wrap_content height it is as tall as the image needs.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    private final ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            if (imageInfo != null && imageInfo.getHeight() > 0) {
                setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setImageURI(Uri) and setImageURI(String) come here too. */
    @Override
    @SuppressWarnings("unchecked")
    public void setImageURI(Uri uri, Object callerContext) {
        getControllerBuilder().setControllerListener(listener);
        super.setImageURI(uri, callerContext);
    }
}
