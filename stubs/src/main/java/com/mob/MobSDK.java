/*
 * Stand-in for MobSDK (com.mob, ShareSDK): a plain stand-in, the sharing service is not rebuilt;
 * it only keeps the application context.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
