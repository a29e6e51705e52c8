/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header view shown above the content while pulling and refreshing.
 */
public interface RefreshHeader {

    View getView();

    /** Resolved colours: background first, then text (optional). */
    void setPrimaryColors(int... colors);

    /** false: still pulling; true: refreshing. */
    void setRefreshing(boolean refreshing);
}
