// Stand-in for the JPush Android SDK (cn.jpush.android), the push service, which no registry serves.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the result of setAliasAndTags; responseCode 0 means success.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
