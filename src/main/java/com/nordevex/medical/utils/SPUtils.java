/*
 * Static wrappers over one app-private preferences file, plus helpers for file-to-Base64 and text
 * filtering.
 */
package com.nordevex.medical.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *    desc   : 本地存储（SharedPreferences）
 */
public final class SPUtils {

    private static SharedPreferences sPreferences;

    private SPUtils() {}

    /** 在 Application 中初始化 */
    public static void init(Context context) {
        // Must run before any other preference method; until then sPreferences is null and those
        // methods throw NullPointerException.
        sPreferences = context.getSharedPreferences("medical", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sPreferences.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences.getBoolean(key, defValue);
    }

    /** 清空所有存储（退出登录） */
    public static void removeAll() {
        sPreferences.edit().clear().apply();
    }

    /** 文件内容转成 Base64 字符串，读取失败返回 null */
    public static String file2Base64(String path) {
        File file = new File(path);
        // The buffer is sized from file.length(); a missing file gives length 0 and then a
        // FileNotFoundException, so the method returns null.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Encodes only the bytes actually read, so a file that shrank during reading is not
            // padded with zeros; NO_WRAP keeps the output on one line.
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            L.e("SPUtils", "file2Base64: " + e.getMessage());
            return null;
        }
    }

    /** 去掉特殊字符，只留下文字、数字、小数点和减号 */
    public static String StringFilter(String text) {
        // For example, " a b-1.5! " becomes "ab-1.5": spaces, punctuation and letters outside
        // ASCII and the CJK range are dropped.
        return text == null ? null : text.replaceAll("[^0-9A-Za-z\\u4e00-\\u9fa5.\\-]", "").trim();
    }
}
