package com.ralsanex.app.mjui.bean;

/**
 * 验证码发送结果：只有 code 与 msg
 */
public class CodeBean extends BaseResult<Object> {
}
