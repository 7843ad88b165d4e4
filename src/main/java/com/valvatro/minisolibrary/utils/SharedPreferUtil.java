/*
 * Static wrappers over SharedPreferences. Every call opens the named file through
 * BaseConfig.context, so that context must be set before first use. Writes use apply.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valvatro.minisolibrary.base.BaseConfig;

import java.util.List;

/**
 * Preferences by file and key; objects and lists are stored as JSON. A missing string reads as "".
 */
public class SharedPreferUtil {

    private static SharedPreferences sp(String file) {
        return BaseConfig.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key) {
        return sp(file).getString(key, "");
    }

    public static void setString(String file, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // sees the new value.
        sp(file).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String file, String key) {
        return getBoolean(file, key, false);
    }

    public static boolean getBoolean(String file, String key, boolean def) {
        return sp(file).getBoolean(key, def);
    }

    public static void setBoolean(String file, String key, boolean value) {
        sp(file).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String file, String key, long def) {
        return sp(file).getLong(key, def);
    }

    public static void setLong(String file, String key, long value) {
        sp(file).edit().putLong(key, value).apply();
    }

    /** null when nothing is stored under the key. */
    public static <T> T getObject(String file, String key, Class<T> cls) {
        String json = getString(file, key);
        // An empty string counts as absent too, so a key set to "" through setString reads back as
        // null.
        return TextUtils.isEmpty(json) ? null : GsonUtil.getGsonObject(json, cls);
    }

    public static void setObject(String file, String key, Object value) {
        // Gson writes a null value as the text null, which getObject reads back as null.
        setString(file, key, GsonUtil.getJson(value));
    }

    /** null when nothing is stored under the key. */
    public static <T> List<T> getList(String file, String key, Class<T> cls) {
        String json = getString(file, key);
        // Elements are parsed as cls through a parameterized List type, so they come back as cls
        // instances rather than maps.
        return TextUtils.isEmpty(json) ? null : GsonUtil.getGsonList(json, cls);
    }

    public static void setList(String file, String key, List<?> list) {
        setString(file, key, GsonUtil.getJson(list));
    }

    public static void removeKey(String file, String key) {
        sp(file).edit().remove(key).apply();
    }
}
