// Stands in for the outside framework com.android.frame (no registry serves it): the receiver of CropHelper's results.
package com.android.frame.crop;

import android.net.Uri;

public interface CropHandler {
    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    CropParams getCropParams();
}
