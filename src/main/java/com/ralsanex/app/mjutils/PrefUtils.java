/*
 * Reads and writes booleans in the private config preferences file, whose package-visible name
 * SharedPreferencesUtils also uses.
 */
package com.ralsanex.app.mjutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置（文件 "config"，与 SharedPreferencesUtils 共用）
 */
public class PrefUtils {

    static final String PREF_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes the file in the background, so an immediate read
        // sees the value.
        sp(context).edit().putBoolean(key, value).apply();
    }
}
