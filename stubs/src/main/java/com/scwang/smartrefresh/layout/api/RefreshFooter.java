/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A footer view shown below the content while pulling up and loading more.
 */
public interface RefreshFooter {

    View getView();

    /** false: still pulling; true: loading. */
    void setLoading(boolean loading);
}
