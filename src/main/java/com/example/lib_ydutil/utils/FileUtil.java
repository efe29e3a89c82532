package com.example.lib_ydutil.utils;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

public final class FileUtil {

    private FileUtil() {
    }

    /** The file's bytes as base64 (no line breaks), or null if it cannot be read. */
    public static String loadMediaAsBase64(String path) {
        byte[] bytes = FileIOUtils.readFile2BytesByStream(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
