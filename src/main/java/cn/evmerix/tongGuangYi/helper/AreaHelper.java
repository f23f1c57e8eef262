/*
 * Loads province and city data from the china_city.json asset and looks entries up by code. init
 * reads the asset into a string and uses Gson to parse it into the shared static list. getProvice
 * scans the top level of that list, while getCity first finds the province and then scans its
 * items.
 */
package cn.evmerix.tongGuangYi.helper;

import android.content.Context;

import cn.evmerix.tongGuangYi.bean.Area;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市帮助类
 */
public class AreaHelper {
    /**
     * Starts as an empty list, so a lookup made before init, or after a failed read, returns null.
     */
    private static List<Area> areas = new ArrayList<>();

    public static void init(Context context) {
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open("china_city.json");
            String json = inputStream2String(inputStream);
            Gson gson = new Gson();
            areas = gson.fromJson(json, new TypeToken<List<Area>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<Area> getAreas() {
        return areas;
    }

    public static Area getProvice(String proviceCode) {
        for (Area area : getAreas()) {
            if (area.code.equals(proviceCode)) {
                return area;
            }
        }
        return null;
    }


    /**
     * When several entries share a code, the last match is kept, whereas getProvice returns the
     * first one it finds.
     */
    public static Area getCity(String proviceCode, String cityCode) {
        Area city = null;
        Area province = null;
        for (Area area : getAreas()) {
            if (area.code.equals(proviceCode)) {
                province = area;
            }
        }
        if (province == null) {
            return null;
        }
        for (Area area : province.items) {
            if (area.code.equals(cityCode)) {
                city = area;
            }
        }
        return city;
    }

    /**
     * Copies one byte per read until read returns -1, and toString then decodes the bytes with the
     * platform default charset.
     */
    private static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i;
        while ((i = is.read()) != -1) {
            baos.write(i);
        }
        return baos.toString();
    }
}
