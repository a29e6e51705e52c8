/*
 * Shows a toast through BaseApplication's context, which is null until that application's onCreate
 * has run.
 */
package com.obbedex.common.utils;

import android.widget.Toast;

import com.obbedex.common.base.BaseApplication;

/**
 * Toast 提示
 */
public class ToastUitl {

    public static void show(CharSequence text, int duration) {
        Toast.makeText(BaseApplication.getAppContext(), text, duration).show();
    }
}
