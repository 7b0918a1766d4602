// Stand-in for JPush (cn.jiguang.sdk:jpush), which no registry reachable here serves.
package cn.jpush.android.api;

import java.util.Set;

/**
 * The answer to setAliasAndTags; code 0 is success.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
