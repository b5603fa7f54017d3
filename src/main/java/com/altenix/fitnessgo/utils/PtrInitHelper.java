package com.altenix.fitnessgo.utils;

import android.content.Context;

import com.android.frame.util.DensityUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Gives a PtrFrameLayout the same pull-to-refresh look everywhere: the library's classic header
 * (arrow, text and last-update time) and the usual timings.
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        header.setPadding(0, DensityUtils.dp2px(context, 15), 0, DensityUtils.dp2px(context, 10));
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.disableWhenHorizontalMove(true);
    }
}
