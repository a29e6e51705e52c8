/*
 * Starts an activity by class from a given activity through one shared eager instance; the plain
 * Intent carries no extras or flags.
 */
package com.ralsanex.app.mjutils;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class JumpUtil {

    private static final JumpUtil INSTANCE = new JumpUtil();

    private JumpUtil() {
    }

    public static JumpUtil getInstance() {
        return INSTANCE;
    }

    public void goActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
