package com.ralsanex.app.mjapi.retrofit;

/**
 * <h3>  Constants.java</h3>
 * <p>常量值
 */
public class Constants {
    /* 每页请求的数据量 */
    public static int PAGE_SIZE = 10;

    /* 请求时的userkey名 */
    public static String USER_KEY = "user_key";
    /** 用户登入名字 */
    public static String USER_LOGIN_NAME = "user_name";
    /** 用户登录密码 */
    public static String USER_LOGIN_PWD = "user_pwd";
    /** 用户名字 */
    public static String USERNAME = "user_name";
    /** Token*/
    public static String TOKEN = "token";
    /** Role*/
    public static String ROLE = "role";
    /** Serializable*/
    public static String S_KEY = "Serializable";
    /** userInfo*/
    public static String USERINFO = "userInfo";
    /** name*/
    public static String NAME = "name";
}
