/*
 * A checked exception type whose four constructors pass any message and cause straight to
 * Exception.
 */
package com.ralsanex.app.mjapi.exception;

/**
 * 异常定义
 */
public class CustomException extends Exception{

    private static final long serialVersionUID = 1L;

    public CustomException() {
    }
    public CustomException(String message, Throwable cause) {
        super(message, cause);
    }
    public CustomException(String detailMessage) {
        super(detailMessage);
    }
    public CustomException(Throwable cause) {
        super(cause);
    }
}
