/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a small working replacement
 * written for this project; only the members the app calls.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer sits while shown. Stored only; the stand-in always overlays.
 */
public enum SpinnerStyle {
    Translate
}
