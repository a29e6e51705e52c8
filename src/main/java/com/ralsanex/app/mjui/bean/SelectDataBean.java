/*
 * Gson model of a news category list; its TData also serves as HomeListBean's list item.
 */
package com.ralsanex.app.mjui.bean;

import java.util.List;

/**
 * 资讯分类列表
 */
public class SelectDataBean extends BaseResult<List<SelectDataBean.TData>> {

    /** 资讯条目；created_at 为毫秒时间戳文本 */
    public static class TData {
        private String id;
        private String title;
        private String form;
        /**
         * Epoch milliseconds as text, so it needs Long.parseLong before use as a time, and it may
         * be null if the key is missing.
         */
        private String created_at;
        private String titlepic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getForm() {
            return form;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTitlepic() {
            return titlepic;
        }
    }
}
