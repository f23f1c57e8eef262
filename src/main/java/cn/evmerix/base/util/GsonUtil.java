/*
 * Wraps one shared Gson instance that turns objects into JSON and back, including lists of a given
 * element class.
 */
package cn.evmerix.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Json 与对象互转
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 解析失败或内容为空时返回 null
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // Blank input, such as "   ", returns null without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * 返回 ArrayList
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // getParameterized builds the type ArrayList of clazz at runtime, so the elements come
        // back as clazz instead of generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
