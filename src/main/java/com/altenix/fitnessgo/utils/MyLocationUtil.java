package com.altenix.fitnessgo.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Asks AMap once for the user's position as soon as it is built. A fix is stored in UserManger
 * (so a later failure can fall back on it) and handed to the listener; the client is then released.
 */
public class MyLocationUtil implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private MyLocationListener listener;

    public MyLocationUtil(Context context, MyLocationListener listener) {
        this.listener = listener;
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        locationClient.onDestroy();
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            UserManger.setLat(aMapLocation.getLatitude());
            UserManger.setLng(aMapLocation.getLongitude());
            listener.successLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
        } else {
            listener.error();
        }
    }

    public interface MyLocationListener {
        void successLocation(double lat, double lon, AMapLocation aMapLocation);

        void error();
    }
}
