/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header for every SmartRefreshLayout; set once through
 * SmartRefreshLayout.setDefaultRefreshHeaderCreator.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
