package com.ralsanex.app.mjui.bean;

import java.util.List;

/**
 * 首页数据：轮播图、4 个入口、资讯列表
 */
public class HomeListBean {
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

        /** 资讯条目；created_at 为毫秒时间戳文本 */
        public static class TList {
            private String id;
            private String title;
            private String form;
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
}
