/*
 * Sends one form-encoded POST over HttpURLConnection and returns the raw reply bytes, with null
 * standing for every kind of failure. doPost first turns the multi-valued body map into a form
 * string. It then opens the connection, sets timeouts and headers, and writes the form. It reads
 * the body only once the status and content type pass. Nothing is shared between calls, and the
 * finally block disconnects on every path once a connection exists.
 */
package com.example.lib_ydutil.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Form POST to the Youdao open API. */
public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * Posts body as application/x-www-form-urlencoded. Returns the reply's bytes, or null unless
     * the status is 200 and the Content-Type contains expectContentType.
     */
    public static byte[] doPost(String url, Map<String, String[]> header, Map<String, String[]> body,
                                String expectContentType) {
        HttpURLConnection conn = null;
        try {
            // Each value under a key becomes its own key=value pair, so a key mapped to two values
            // appears twice. Keys and values are both URL-encoded as UTF-8, and an empty body
            // leaves the form empty.
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String[]> entry : body.entrySet()) {
                for (String value : entry.getValue()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Custom headers are set after Content-Type, so a header map carrying Content-Type
            // replaces it; several values for one name are sent comma-joined.
            if (header != null) {
                for (Map.Entry<String, String[]> entry : header.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), TextUtils.join(",", entry.getValue()));
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            String contentType = conn.getContentType();
            // Matching is by substring, so an expectContentType of "application/json" also accepts
            // "application/json; charset=utf-8".
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK || contentType == null || !contentType.contains(expectContentType)) {
                return null;
            }
            return ConvertUtils.inputStream2Bytes(conn.getInputStream());
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
