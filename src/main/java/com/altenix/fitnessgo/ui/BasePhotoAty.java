package com.altenix.fitnessgo.ui;

import android.content.Intent;

import com.android.frame.crop.CropHandler;
import com.android.frame.crop.CropHelper;
import com.android.frame.ui.BaseActivity;

/**
 * Base of the screens that take a picture from the camera or the gallery. Subclasses give their
 * CropParams and receive the picture in onPhotoCropped and onCompressed. Nothing here deletes the
 * picture files: some subclasses hand them back to their caller.
 */
public abstract class BasePhotoAty extends BaseActivity implements CropHandler {

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subclasses start the gallery with 127 and the camera with 128. Their own request
        // codes (for example BindCardAty's 100) are left to them.
        if (requestCode == CropHelper.REQUEST_CROP || requestCode == CropHelper.REQUEST_CAMERA) {
            CropHelper.handleResult(this, requestCode, resultCode, data);
        }
    }
}
