package com.ralsanex.app.mjui.bean;

/**
 * 修改密码结果：只有 code 与 msg
 */
public class UpdatePwdBean extends BaseResult<Object> {
}
