// Stand-in for the AMap (Gaode) 3D map SDK (com.amap.api.maps), which no registry serves and which needs native code.
package com.amap.api.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A support Fragment holding an AMap; its view is a plain FrameLayout in a map-like colour, where
 * the open info window shows.
 */
public class SupportMapFragment extends Fragment {

    private AMap map;

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        getMap().setContainer(layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMap().setContainer(null);
    }
}
