/*
 * Reads a boolean from the same config file through PrefUtils.PREF_NAME, so values
 * PrefUtils.putBoolean stores are seen here.
 */
package com.ralsanex.app.mjutils;

import android.content.Context;

/**
 * 偏好设置读取（与 PrefUtils 同一个文件）
 */
public class SharedPreferencesUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(PrefUtils.PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
