/*
 * Implements the password-change model by passing the parameter map and the token stored under
 * Constants.TOKEN to RetrofitHttp.goUpdatePwd and returning its Observable. ForgetModel issues the
 * same call.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.UpdatePwdContract;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;

import rx.Observable;

public class UpdatePwdModel implements UpdatePwdContract.Model {
    @Override
    public Observable<UpdatePwdBean> onUpdatePwdRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goUpdatePwd(params, SharedUtil.getString(Constants.TOKEN));
    }
}
