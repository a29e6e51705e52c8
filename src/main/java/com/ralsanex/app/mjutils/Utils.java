/*
 * Validates input by regex: "13800138000" passes isPhone and "12800138000" fails on its second
 * digit; "abc123" passes isPassword and "abc_12" fails.
 */
package com.ralsanex.app.mjutils;

/**
 * 输入校验
 */
public class Utils {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 密码：6 到 20 位字母或数字
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,20}$");
    }
}
