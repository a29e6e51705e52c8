/*
 * Thin wrappers over android.util.Log under the single tag AppConfig.DEBUG_TAG; String.valueOf
 * turns a null message into the text null.
 */
package com.obbedex.common.utils;

import android.util.Log;

import com.obbedex.common.base.AppConfig;

/**
 * 日志工具，标签为 AppConfig.DEBUG_TAG
 */
public class LogUtil {

    /**
     * 日志初始化：记下启动一行
     */
    public static void logInit() {
        Log.i(AppConfig.DEBUG_TAG, "日志初始化");
    }

    public static void loge(String msg) {
        Log.e(AppConfig.DEBUG_TAG, String.valueOf(msg));
    }

    public static void logd(String msg) {
        Log.d(AppConfig.DEBUG_TAG, String.valueOf(msg));
    }
}
