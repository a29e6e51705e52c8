package com.ralsanex.app.mjui.bean;

/**
 * 行业/岗位条目（仅出现在接口签名中）
 */
public class PreselectionSalaBean {
}
