package com.ralsanex.app.mjui.bean;

/**
 * 版本检查结果
 */
public class UpdateAppBean {
    private int code;
    private String msg;
    private TData data;

    public int getCode() {
        return code;
    }

    public TData getData() {
        return data;
    }

    public static class TData {
        /** 服务器上的版本号 */
        private int version;
        /** 下载地址 */
        private String url;

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }
    }
}
