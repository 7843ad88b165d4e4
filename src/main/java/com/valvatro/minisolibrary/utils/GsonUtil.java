/*
 * One shared Gson turns objects into JSON and back.
 */
package com.valvatro.minisolibrary.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String getJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getGsonObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> getGsonList(String json, Class<T> cls) {
        // Erasure hides the element type, so List<cls> is built at runtime; a plain List.class
        // would give maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
