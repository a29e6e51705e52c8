package com.ralsanex.app.mjui.bean;

/**
 * Leak 数据（仅出现在接口签名中）
 */
public class LeakBean {
}
