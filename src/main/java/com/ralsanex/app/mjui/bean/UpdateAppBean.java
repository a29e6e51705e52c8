/*
 * Types the version-check answer by giving BaseResult the nested TData, whose server version and
 * download url are read only through getters.
 */
package com.ralsanex.app.mjui.bean;

/**
 * 版本检查结果
 */
public class UpdateAppBean extends BaseResult<UpdateAppBean.TData> {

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
