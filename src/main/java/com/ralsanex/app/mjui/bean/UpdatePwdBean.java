package com.ralsanex.app.mjui.bean;

/**
 * 修改密码结果
 */
public class UpdatePwdBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
