// Stand-in for MobTech ShareSDK (cn.sharesdk), the sign-in and sharing service, which no registry serves.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
