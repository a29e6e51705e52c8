/*
 * Gson model of the login response, also used by RegisterBean; getData is null when the JSON has
 * no data object, so check it before reading the token.
 */
package com.ralsanex.app.mjui.bean;

/**
 * 登录结果：成功时 data 带 token 与用户名
 */
public class LoginBean extends BaseResult<LoginBean.TData> {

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
