/*
 * Gson model of the home screen response: data holds the banner pictures, the entry icons and the
 * news list.
 */
package com.ralsanex.app.mjui.bean;

import java.util.List;

/**
 * 首页数据：轮播图、4 个入口、资讯列表
 */
public class HomeListBean extends BaseResult<HomeListBean.TData> {

    public static class TData {
        /**
         * Each list is null when its JSON key is absent, so callers must check before iterating.
         */
        private List<Banner> banner;
        private List<Icon> icon;
        private List<TList> list;

        public List<Banner> getBanner() {
            return banner;
        }

        public List<Icon> getIcon() {
            return icon;
        }

        public List<TList> getList() {
            return list;
        }

        /** 轮播图 */
        public static class Banner {
            private String pic;

            public String getPic() {
                return pic;
            }
        }

        /** 首页入口 */
        public static class Icon {
            private String name;

            public String getName() {
                return name;
            }
        }

        /** 资讯条目，字段同资讯分类列表的条目 */
        public static class TList extends SelectDataBean.TData {
        }
    }
}
