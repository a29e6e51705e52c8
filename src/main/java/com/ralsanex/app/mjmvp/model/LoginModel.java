/*
 * Implements the login model. Login, user-info loading and a second user-info request each forward
 * their parameter map to one RetrofitHttp call and return its Observable. None of them passes the
 * token from SharedUtil, unlike the edit and upload calls in UserInfoModel.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.LoginContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LoginBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;

import java.util.HashMap;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<LoginBean> onLoginRequest(HashMap<String, Object> loginForMap) {
        return RetrofitHttp.getInstance().goLogin(loginForMap);
    }

    @Override
    public Observable<BaseResult<UserInfoBean>> onUserInfoRequest(HashMap<String, Object> forMap) {
        return RetrofitHttp.getInstance().goUserInfo(forMap);
    }

    @Override
    public Observable<BaseResult> onUserOthreInfoRequest(HashMap<String, Object> forMap) {
        return RetrofitHttp.getInstance().goUserOthreInfo(forMap);
    }
}
