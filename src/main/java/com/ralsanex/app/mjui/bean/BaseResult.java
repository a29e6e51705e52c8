/*
 * Gson fills these fields from the JSON keys code, msg and data; a missing code reads as 0, the
 * same as success.
 */
package com.ralsanex.app.mjui.bean;

/**
 * 通用返回：code 为 0 表示成功
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
