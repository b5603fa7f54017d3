// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps), which no registry serves and which needs native code.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A change of the camera: a new centre, a new zoom, or both (null: unchanged).
 */
public class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
