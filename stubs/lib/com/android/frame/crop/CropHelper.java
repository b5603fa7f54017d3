// Stands in for the outside framework com.android.frame (no registry serves it): builds the camera and gallery
// intents and turns their results into CropHandler callbacks (the picture is kept as is; no crop screen runs).
package com.android.frame.crop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {
    /** The gallery request. */
    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    public static Intent buildCameraIntent(CropParams params) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        // Also as ClipData, which the platform then leaves as is: else it asks the media store (none in the host) for a content uri.
        intent.setClipData(ClipData.newRawUri("", params.uri));
        return intent;
    }

    public static Intent buildGalleryIntent(CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCancel();
            return;
        }
        CropParams params = handler.getCropParams();
        try {
            if (requestCode == REQUEST_CROP) {
                // The gallery returns its own uri; the picture is copied to params.uri.
                if (data == null || data.getData() == null) {
                    handler.onFailed("没有选择图片");
                    return;
                }
                try (InputStream in = params.context.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(new File(params.uri.getPath()))) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            }
            // One callback a picture: the compressed copy when compression is on, else the picture itself.
            if (params.compress) {
                handler.onCompressed(compress(params));
            } else {
                handler.onPhotoCropped(params.uri);
            }
        } catch (Exception e) {
            handler.onFailed(e.toString());
        }
    }

    /** A JPEG copy of the picture at quality 80 beside it, or the same uri when it can't be decoded. */
    private static Uri compress(CropParams params) throws Exception {
        Bitmap bitmap;
        try (InputStream in = new BufferedInputStream(new FileInputStream(params.uri.getPath()))) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            return params.uri;
        }
        File file = new File(params.context.getCacheDir(), "compress_" + new File(params.uri.getPath()).getName());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return Uri.fromFile(file);
    }
}
