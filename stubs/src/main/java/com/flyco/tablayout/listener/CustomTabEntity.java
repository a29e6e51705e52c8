/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): a small working replacement written for this
 * project; only the members the app calls.
 */
package com.flyco.tablayout.listener;

/**
 * Title and the two icons of one tab.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
