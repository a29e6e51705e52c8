/*
 * Carries the c_name field, which UserInfoUtils fills from JSON through Gson.
 */
package com.ralsanex.app.mjui.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    private String c_name;

    public String getC_name() {
        return c_name;
    }
}
