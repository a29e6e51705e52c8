/*
 * Static access to one private SharedPreferences file. init must run before any other call, or sp
 * is null and every getter or setter throws NullPointerException. Writes use apply, so reads see
 * them at once while the disk write happens in the background.
 */
package com.obbedex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好配置管理器（一个 SharedPreferences 文件），使用前先 init
 */
public class SharedUtil {

    private static final String FILE_NAME = "shared_util";
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Takes the application context, so no activity is held by the static field.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取字符串，没有时返回 null
     */
    public static String getString(String key) {
        return sp.getString(key, null);
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static int getInteger(String key, int def) {
        return sp.getInt(key, def);
    }

    /**
     * 清空所有配置
     */
    public static void clear() {
        sp.edit().clear().apply();
    }
}
