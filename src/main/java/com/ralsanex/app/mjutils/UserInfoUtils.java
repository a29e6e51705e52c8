/*
 * Rebuilds the saved UserInfoBean from the JSON string kept in SharedUtil under
 * Constants.USERINFO.
 */
package com.ralsanex.app.mjutils;

import com.google.gson.Gson;
import com.obbedex.common.utils.SharedUtil;
import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjui.bean.UserInfoBean;

/**
 * 本地保存的用户信息
 */
public class UserInfoUtils {

    /**
     * 以 JSON 存在 SharedUtil 的 Constants.USERINFO 下；没有时返回 null
     */
    public static UserInfoBean getUserInfo() {
        String json = SharedUtil.getString(Constants.USERINFO);
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Only emptiness is checked before parsing; malformed JSON makes Gson throw
        // JsonSyntaxException.
        return new Gson().fromJson(json, UserInfoBean.class);
    }
}
