/*
 * Reads and writes one private SharedPreferences file named mmkv_default through BaseApplication's
 * application. get picks a typed getter from the runtime type of the default, and save picks a
 * typed putter from the runtime type of the value. Any other type is stored as its toString text.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * Key-value store of the app (SharedPreferences). get returns the stored value of the default's
 * type, or the default when the key is absent.
 */
public class MmkvUtils {

    /**
     * Looked up on every call, so the application must already exist.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getApplication().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        SharedPreferences sp = sp();
        // An absent key returns the default without reading anything, so a null default is fine
        // here.
        if (!sp.contains(key)) {
            return def;
        }
        Object value;
        // The default's type must match the stored type. Reading an int key with a String default
        // makes getString throw ClassCastException.
        if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else {
            value = sp.getString(key, (String) def);
        }
        return (T) value;
    }

    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Doubles and other types land here. For example, 1.5 is stored as "1.5" and must be
            // read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but get sees the new value at once.
        editor.apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
