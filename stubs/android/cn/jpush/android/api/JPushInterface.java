package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), an outside push service no registry
 * serves. It keeps the push switch and the device's alias and tags; no pushes arrive (a push reaches
 * the app as a broadcast to its JPushReceiver). Only the members the app calls.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static boolean stopped;
    private static String alias = "";
    private static Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias == null ? "" : newAlias;
        tags = newTags == null ? new HashSet<String>() : new HashSet<>(newTags);
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
