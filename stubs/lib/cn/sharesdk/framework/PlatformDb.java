// Stand-in for MobTech ShareSDK (cn.sharesdk), the sign-in and sharing service, which no registry serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * The signed-in account of one platform: user id, name, icon and other values by key.
 */
public class PlatformDb {

    private final String platformName;
    private final HashMap<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
