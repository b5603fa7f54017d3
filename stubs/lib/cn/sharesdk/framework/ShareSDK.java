// Stand-in for MobTech ShareSDK (cn.sharesdk), the sign-in and sharing service, which no registry serves.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Entry point: one Platform object per name for the whole process.
 */
public class ShareSDK {

    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized void initSDK(Context context) {
        if (platforms.isEmpty()) {
            platforms.put(Wechat.NAME, new Wechat());
            platforms.put(QQ.NAME, new QQ());
            platforms.put(SinaWeibo.NAME, new SinaWeibo());
        }
    }

    /** The platform with this NAME, or null for an unknown name. */
    public static synchronized Platform getPlatform(Context context, String name) {
        initSDK(context);
        return platforms.get(name);
    }
}
