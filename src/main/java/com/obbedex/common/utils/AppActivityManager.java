/*
 * Process-wide singleton that keeps a stack of live activities. BaseActivity and MjBaseActivity
 * add themselves in onCreate and remove themselves in onDestroy. Finishing by instance or by class
 * removes the matching entries, and appExit finishes all of them and empties the stack.
 */
package com.obbedex.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：登记打开的页面，按实例或类关闭，或全部关闭退出
 */
public class AppActivityManager {

    private static AppActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static synchronized AppActivityManager getAppManager() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移出栈，尚未结束的则 finish
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Stack.remove uses equals and removes only the first match.
        activityStack.remove(activity);
        // Activities already finishing or destroyed are not finished again; this matters when the
        // call comes from their own onDestroy.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries, which would break iteration of
        // the stack itself; only the exact class matches, and subclasses are left open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出应用：关闭所有页面并清空栈
     */
    public void appExit(Context context) {
        // A copy is used for the same reason; when the finished activities are later destroyed,
        // their own finishActivity calls find nothing left to remove.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
