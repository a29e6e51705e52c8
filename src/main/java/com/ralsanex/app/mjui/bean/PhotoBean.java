package com.ralsanex.app.mjui.bean;

/**
 * 图片上传结果（仅出现在接口签名中）
 */
public class PhotoBean {
}
