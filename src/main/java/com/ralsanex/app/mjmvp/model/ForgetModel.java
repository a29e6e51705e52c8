/*
 * Implements the forgot-password model by forwarding the parameter map to RetrofitHttp's
 * goUpdatePwd, together with the token that SharedUtil stores under Constants.TOKEN.
 * UpdatePwdModel makes the identical call.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.ForgetPwdContract;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;

import rx.Observable;

public class ForgetModel implements ForgetPwdContract.Model {

    @Override
    public Observable<UpdatePwdBean> onForgetPwdRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goUpdatePwd(params, SharedUtil.getString(Constants.TOKEN));
    }
}
