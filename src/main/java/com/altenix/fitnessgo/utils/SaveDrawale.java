package com.altenix.fitnessgo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a drawable (the launcher icon) as a PNG in the app's files dir, so that ShareUtils has a
 * picture to share when a post has none. The path is kept in UserManger.
 */
public class SaveDrawale {

    public static boolean isSaveLogo() {
        String path = getLogoPath();
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static String getLogoPath() {
        return UserManger.getLogoPath();
    }

    /**
     * Writes fileName + ".png". Blocking file work: callers run it on a worker thread.
     */
    public static void saveDrawable(Context context, int drawableRes, String fileName) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        File file = new File(context.getFilesDir(), fileName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            UserManger.setLogoPath(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
