package com.ralsanex.app.mjui.bean;

/**
 * 注册结果：成功时 data 带 token 与用户名
 */
public class RegisterBean {
    private int code;
    private String msg;
    private TData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TData getData() {
        return data;
    }

    public static class TData {
        private String access_token;
        private String username;
        private String name;

        public String getAccess_token() {
            return access_token;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }
    }
}
