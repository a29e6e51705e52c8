package com.ralsanex.app.mjui.bean;

/**
 * 验证码发送结果
 */
public class CodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
