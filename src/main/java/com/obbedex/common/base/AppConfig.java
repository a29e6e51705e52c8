/*
 * Holds one public static debug tag string.
 */
package com.obbedex.common.base;

/**
 * 应用程序的一些具体配置
 */
public class AppConfig {
    /**
     * Not final, so any code may reassign it at runtime.
     */
    public static String DEBUG_TAG = "云乐道";
}
