/*
 * Defines the login MVP contract with three request/callback pairs that share the param map type.
 * Login yields a LoginBean, and two user-info requests yield a BaseResult, one typed with
 * UserInfoBean and one untyped, matching XiaoShouApi's goUserInfo and goUserOthreInfo.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LoginBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * <h3>  LoginContract.java</h3>
 * <p>登录接口类
 */
public interface LoginContract {
    interface Model extends BaseModel{
        Observable<LoginBean> onLoginRequest(HashMap<String, Object> params);

        Observable<BaseResult<UserInfoBean>> onUserInfoRequest(HashMap<String, Object> params);

        /**
         * Uses the raw BaseResult, so its callback gets no typed payload and has to cast or
         * inspect the contents itself.
         */
        Observable<BaseResult> onUserOthreInfoRequest(HashMap<String, Object> params);
    }
    interface View extends BaseView{

        void onSuccessLogin(LoginBean data);

        void onSuccessUserInfo(BaseResult<UserInfoBean> data);

        void onSuccessUserOthreInfo(BaseResult data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void onLoginPresenter(HashMap<String, Object> params);

        public abstract void onUserInfoPresenter(HashMap<String, Object> params);

        public abstract void onUserOthreInfoPresenter(HashMap<String, Object> params);

    }
}
