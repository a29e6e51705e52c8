/*
 * Checks that a string is non-null and 6 to 20 UTF-16 characters long inclusive; for example,
 * abcde fails and abcdef passes.
 */
package com.obbedex.common.utils;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * 长度在 6 到 20 个字符之间
     */
    public static boolean isSixAndrTwentyPass(String s) {
        return s != null && s.length() >= 6 && s.length() <= 20;
    }
}
