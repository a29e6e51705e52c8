/*
 * Stand-in for the Baidu map SDK initializer (com.baidu.mapapi): a plain stand-in, the map
 * service is not rebuilt; it only keeps the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
