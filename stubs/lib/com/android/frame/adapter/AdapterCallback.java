// Stands in for the outside framework com.android.frame (no registry serves it): what an adapter asks of its host screen.
package com.android.frame.adapter;

import android.os.Bundle;

public interface AdapterCallback {
    void adapterstartActivity(Class<?> cls, Bundle bundle);

    void adapterstartActivityForResult(Class<?> cls, Bundle bundle, int requestCode);

    void adapterInfotoActiity(Object data, int what);
}
