/*
 * Keeps app data in one private preferences file. Strings are stored as they are, and other
 * objects are stored as JSON that getData parses back into a given class.
 */
package cn.evmerix.data.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.evmerix.base.util.GsonUtil;

/**
 * 用户数据存储：字符串原样保存，其它对象存为 Json
 */
public class SpHelper {

    private static final String FILE_NAME = "data_sp";

    private static SharedPreferences sp() {
        // DataInterface.init must run first, because the file is opened through the context stored
        // there.
        return DataInterface.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key returns an empty string, never null.
        return sp().getString(key, "");
    }

    public static void saveData(String key, Object value) {
        // Strings skip Gson, so saving abc stores abc rather than the quoted JSON form.
        String s = value instanceof String ? (String) value : GsonUtil.objectToJson(value);
        sp().edit().putString(key, s).apply();
    }

    public static <T> T getData(String key, Class<T> clazz) {
        String s = getString(key);
        // An absent or empty value returns null before Gson runs, and jsonToBean also returns null
        // for JSON it cannot parse.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return GsonUtil.jsonToBean(s, clazz);
    }
}
