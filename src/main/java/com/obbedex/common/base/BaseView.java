package com.obbedex.common.base;

/**
 * MVP 的 View 基础接口
 */
public interface BaseView {
    /**
     * 显示错误提示
     */
    void showErrorTip(String msg);
}
