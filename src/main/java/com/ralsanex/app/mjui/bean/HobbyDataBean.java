/*
 * Gson model of the match schedule response: data is a list of TData, one per match, with each
 * side's name, goal and badge as text.
 */
package com.ralsanex.app.mjui.bean;

import java.util.List;

/**
 * 赛程列表
 */
public class HobbyDataBean extends BaseResult<List<HobbyDataBean.TData>> {

    /** 一场比赛；date_time 为毫秒时间戳文本 */
    public static class TData {
        /**
         * Gson maps by field name, so these names must match the JSON keys exactly; date_time
         * needs Long.parseLong before use as a time, and goals stay text, possibly null.
         */
        private String date_time;
        private String match_desc;
        private String left_name;
        private String right_name;
        private String left_goal;
        private String right_goal;
        private String left_badge;
        private String right_badge;

        public String getDate_time() {
            return date_time;
        }

        public String getMatch_desc() {
            return match_desc;
        }

        public String getLeft_name() {
            return left_name;
        }

        public String getRight_name() {
            return right_name;
        }

        public String getLeft_goal() {
            return left_goal;
        }

        public String getRight_goal() {
            return right_goal;
        }

        public String getLeft_badge() {
            return left_badge;
        }

        public String getRight_badge() {
            return right_badge;
        }
    }
}
