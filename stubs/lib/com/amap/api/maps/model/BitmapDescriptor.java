// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps), which no registry serves and which needs native code.
package com.amap.api.maps.model;

import android.view.View;

/**
 * A marker icon: a drawable resource id or a view, as BitmapDescriptorFactory got it.
 */
public class BitmapDescriptor {

    private final int resId;
    private final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }

    /** The drawable resource id, or 0 for an icon made from a view. */
    public int getResId() {
        return resId;
    }

    /** The view the icon was made from, or null. */
    public View getView() {
        return view;
    }
}
