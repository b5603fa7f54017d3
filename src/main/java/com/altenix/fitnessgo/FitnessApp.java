package com.altenix.fitnessgo;

import android.app.Application;
import android.os.Build;

import com.altenix.fitnessgo.utils.UserManger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

/**
 * Sets up, once per process, what the screens take for granted: the user store, Fresco (every
 * SimpleDraweeView needs it), push, logging and sharing.
 */
public class FitnessApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserManger.init(this);
        initFresco();
        JPushInterface.init(this);
        Logger.init("fitnessgo");
        ShareSDK.initSDK(this);
    }

    /**
     * On the JVM (Robolectric) Fresco's native libraries can't load, so SoLoader is put in test
     * mode and the pipeline is told to use Java heap buffers and no native code.
     */
    private void initFresco() {
        if ("robolectric".equals(Build.FINGERPRINT)) {
            SoLoader.setInTestMode();
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
            builder.experiment().setNativeCodeDisabled(true);
            Fresco.initialize(this, builder.build());
        } else {
            Fresco.initialize(this);
        }
    }
}
