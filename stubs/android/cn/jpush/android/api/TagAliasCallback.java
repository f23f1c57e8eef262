package cn.jpush.android.api;

import java.util.Set;

/** Stand-in for JPush's TagAliasCallback: told the result of setting the alias and tags (0 = done). */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
