// Stands in for the outside framework com.android.frame (no registry serves it): where and how a picked photo is kept.
package com.android.frame.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CropParams {
    public boolean enable;
    public boolean compress;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;
    /** A file uri in the app's cache dir that the picture is written to. */
    public Uri uri;
    Context context;

    public CropParams(Context context) {
        this.context = context;
        refreshUri();
    }

    /** Points uri at a new file, so a new picture doesn't overwrite the last one. */
    public void refreshUri() {
        uri = Uri.fromFile(new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
