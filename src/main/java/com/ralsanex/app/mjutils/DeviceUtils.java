/*
 * Reads the installed app's versionCode from the package manager, turning any failure into 0 so
 * callers always get a number.
 */
package com.ralsanex.app.mjutils;

import android.content.Context;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    /**
     * 已安装的版本号，取不到时返回 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
