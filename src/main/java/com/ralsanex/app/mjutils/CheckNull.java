/*
 * Tells whether a string holds text, where whitespace still counts and the literal "null" does
 * not.
 */
package com.ralsanex.app.mjutils;

/**
 * 判空工具
 */
public class CheckNull {

    /**
     * 有内容（非空且不是 "null"）时返回 true
     */
    public static boolean getBody(String s) {
        return s != null && !s.isEmpty() && !"null".equals(s);
    }
}
