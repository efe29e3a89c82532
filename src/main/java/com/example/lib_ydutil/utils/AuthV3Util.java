package com.example.lib_ydutil.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The v3 signature of the Youdao open API. */
public final class AuthV3Util {

    private AuthV3Util() {
    }

    /**
     * Adds appKey, salt, curtime, signType and sign to params; the signed input is q (or img).
     * sign = sha256(appKey + input + salt + curtime + appSecret), input shortened when longer than 20.
     */
    public static void addAuthParams(String appKey, String appSecret, Map<String, String[]> params) {
        String[] qArray = params.get("q") != null ? params.get("q") : params.get("img");
        String q = qArray == null ? "" : TextUtils.join("", qArray);
        String salt = UUID.randomUUID().toString();
        String curtime = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("appKey", new String[]{appKey});
        params.put("salt", new String[]{salt});
        params.put("curtime", new String[]{curtime});
        params.put("signType", new String[]{"v3"});
        params.put("sign", new String[]{calculateSign(appKey, appSecret, q, salt, curtime)});
    }

    public static String calculateSign(String appKey, String appSecret, String q, String salt, String curtime) {
        return EncryptUtils.encryptSHA256ToString(appKey + getInput(q) + salt + curtime + appSecret).toLowerCase(Locale.ROOT);
    }

    private static String getInput(String q) {
        int len = q.length();
        return len <= 20 ? q : q.substring(0, 10) + len + q.substring(len - 10, len);
    }
}
