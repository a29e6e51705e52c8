/*
 * Unlike BaseActivity, this base builds no presenter and registers after setContentView.
 */
package com.ralsanex.app.mjui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.obbedex.common.utils.AppActivityManager;

/**
 * Base of the main screen: a FragmentActivity that sets its layout, joins AppActivityManager so the
 * double Back and logout can finish it, then calls initView().
 */
public abstract class MjBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView so the subclass can find its views.
        setContentView(getContentView());
        AppActivityManager.getAppManager().addActivity(this);
        initView();
    }

    /**
     * 布局id
     */
    protected abstract int getContentView();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the stack; it is not finished again because it is already
        // destroyed.
        AppActivityManager.getAppManager().finishActivity(this);
    }
}
