package com.ralsanex.app.mjui.bean;

/**
 * 注册结果：与登录结果同形，data 带 token 与用户名
 */
public class RegisterBean extends LoginBean {
}
