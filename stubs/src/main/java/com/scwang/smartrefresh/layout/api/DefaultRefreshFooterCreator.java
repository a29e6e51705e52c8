/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the footer for every SmartRefreshLayout; set once through
 * SmartRefreshLayout.setDefaultRefreshFooterCreator.
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
