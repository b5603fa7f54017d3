/*
 * Sets a map marker's icon to an inflated view, either the my-location layout (type 0) or the shop
 * layout (any other type), with a round picture read from a cached file. setMarkerIcon sets the
 * icon at once from whatever is cached and, when the file is absent, downloads it on a new thread.
 * downLoadPic then posts a second icon update through the handler. The handler belongs to the
 * thread that built this object, so construction has to happen on a thread with a Looper, normally
 * the main one.
 */
package com.altenix.fitnessgo.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.altenix.fitnessgo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MarkerIconUtils {

    private Handler handler;
    private Context context;
    private View markerView;

    public MarkerIconUtils(Context context) {
        this.context = context;
        handler = new Handler();
    }

    public void setMarkerIcon(final Marker marker, final String iconPath, final int type) {
        // A missing or empty path gives the default picture and starts no download.
        if (TextUtils.isEmpty(iconPath)) {
            if (type==0){
                marker.setIcon(BitmapDescriptorFactory.fromView(getMyLocationMarkerView(null)));
            }else {
                marker.setIcon(BitmapDescriptorFactory.fromView(getShopMarkerView(null)));
            }
        } else {


            String[] iconName = iconPath.split("/");

            // Two URLs that end in the same file name share one cache file. Each download writes
            // a file of its own and renames it to this name once whole.
            File file = new File("/sdcard/fitnessgo/" + iconName[iconName.length - 1]);

            if (type==0){
                marker.setIcon(BitmapDescriptorFactory.fromView(getMyLocationMarkerView(file)));
            }else {
                marker.setIcon(BitmapDescriptorFactory.fromView(getShopMarkerView(file)));
            }

            // Only a missing file starts a download; a cached file is used as it is and is not
            // fetched again.
            if (!file.exists()) {
                // Starts one thread per call, so two calls for the same uncached picture each
                // download it, and each rename targets the same cached name.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        downLoadPic(marker, iconPath,type);
                    }
                }.start();
            }
        }
    }

    private void downLoadPic(final Marker marker, String urlpath, final int type) {
        String[] urlParts = urlpath.split("/");
        Log.i("result", "进入下载方法" + urlParts[urlParts.length - 1]);
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;
        File part = null;

        try {
            URL url = new URL(urlpath);
            connection = (HttpURLConnection) url.openConnection();
            // The connect wait is 50 000 ms; no limit is set here for reading the body.
            connection.setConnectTimeout(50000);
            connection.setRequestMethod("GET");

            Log.i("result", "下载code是" + connection.getResponseCode());
            // Any other status writes nothing and leaves the default picture until the next
            // setMarkerIcon call. The connection is let go either way.
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
                File f = new File("/sdcard/fitnessgo/");
                if (!f.exists()) {
                    f.mkdirs();
                }
                final File file = new File("/sdcard/fitnessgo/" + urlParts[urlParts.length - 1]);
                // Written under a name of its own and renamed once whole, so the cached name never
                // holds a broken or half-written picture.
                part = File.createTempFile("marker", ".part", f);
                fos = new FileOutputStream(part);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                // The result of renameTo is not checked; if no file ends up under the cached name,
                // the posted update finds none and shows the default picture.
                part.renameTo(file);
                Log.i("result", "下载成功");
                // Marker icons are changed on the handler's thread, not on this download thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (type==0){
                            marker.setIcon(BitmapDescriptorFactory.fromView(getMyLocationMarkerView(file)));
                        }else {
                            marker.setIcon(BitmapDescriptorFactory.fromView(getShopMarkerView(file)));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
                // After a successful rename nothing is left under the temporary name, so this
                // removes only what remains of a failed or partial download.
                if (part != null) part.delete();
                if (connection != null) connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Inflates a new view on every call, and markerView keeps only the latest one. The head picture
     * stays at its layout default when the file is null or missing.
     */
    public View getMyLocationMarkerView(File file) {
        markerView = LayoutInflater.from(context).inflate(R.layout.index_my_location_layout, null);
        CircleImageView imgv_head = markerView.findViewById(R.id.imgv_head);
        if (file!=null&&file.exists()) {
            imgv_head.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
        return markerView;
    }


    /**
     * Works like getMyLocationMarkerView but uses the shop marker layout, and it also replaces
     * markerView.
     */
    public View getShopMarkerView(File file) {
        markerView = LayoutInflater.from(context).inflate(R.layout.index_shop_marker_layout, null);
        CircleImageView imgv_head = markerView.findViewById(R.id.imgv_head);
        if (file!=null&&file.exists()) {
            imgv_head.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        }
        return markerView;
    }
}
