/*
 * Stand-in for AutoLayout (com.zhy.autolayout): a plain stand-in written for this project; the
 * screen-scaling library is not rebuilt, only the flag the app sets is kept.
 */
package com.zhy.autolayout.config;

/**
 * Global AutoLayout settings (the name keeps the library's spelling).
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private boolean mUseDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /** Measures against the full device size; only recorded here. */
    public AutoLayoutConifg useDeviceSize() {
        // Nothing reads this flag in this stub, unlike AutoLayout, whose init uses it when
        // measuring the screen.
        mUseDeviceSize = true;
        return this;
    }
}
