// Stand-in for the JPush SDK (cn.jpush.android.api.TagAliasCallback): told how setting an alias or
// tags went (code 0: done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
