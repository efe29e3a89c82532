package com.example.lib_ydutil.utils;

/**
 * The Youdao app key and secret. They are a setting, not part of the code: the system properties
 * youdao.appKey and youdao.appSecret, set by whoever starts the app (empty when unset).
 */
public final class YdKeys {

    private YdKeys() {
    }

    public static String getKey() {
        return System.getProperty("youdao.appKey", "");
    }

    public static String getSecret() {
        return System.getProperty("youdao.appSecret", "");
    }
}
