/*
 * Keeps the running Application in a static field so helpers such as ToastUitl can reach a
 * Context; the field is set only in onCreate.
 */
package com.obbedex.common.base;

import android.app.Application;
import android.content.Context;

/**
 * 基础 Application：保存自身，供各工具类取得全局 Context
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    /**
     * 全局 Context（onCreate 之前为 null）
     */
    public static Context getAppContext() {
        return baseApplication;
    }
}
