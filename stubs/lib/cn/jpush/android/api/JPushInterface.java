// Stand-in for the JPush Android SDK (cn.jpush.android), the push service, which no registry serves.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Reaches no push service: it keeps the alias and tags it is given (see getAlias/getTags) and
 * reports success.
 */
public class JPushInterface {

    private static volatile boolean initialized;
    private static volatile String alias;
    private static volatile Set<String> tags = new HashSet<>();

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags == null ? new HashSet<String>() : new HashSet<>(tags);
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
