// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps), which no registry serves and which needs native code.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

/**
 * A marker on an AMap: position, title, icon and an attached object. Its info window is the
 * view that the map's InfoWindowAdapter gives (see AMap.showInfoWindow).
 */
public class Marker {

    private final AMap map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object object;
    private View infoWindowView;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    /** Takes the marker, and its info window, off the map. */
    public void remove() {
        map.removeMarker(this);
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    /** The view of the latest info window shown for this marker, or null. */
    public View getInfoWindowView() {
        return infoWindowView;
    }

    /** Set by AMap when it shows this marker's info window. */
    public void setInfoWindowView(View infoWindowView) {
        this.infoWindowView = infoWindowView;
    }
}
