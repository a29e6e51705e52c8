/*
 * Implements the registration model with four pass-through calls to RetrofitHttp: submitting the
 * registration, requesting a code, and fetching two lists of PreselectionSalaBean, one through
 * goGet_Sales and one through goIndustry. Each call forwards the caller's map unchanged and sends
 * no stored token. The two list requests share the return type
 * BaseResult<List<PreselectionSalaBean>>, so one bean type holds the entries of both lists.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.RegisterContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.CodeBean;
import com.ralsanex.app.mjui.bean.PreselectionSalaBean;
import com.ralsanex.app.mjui.bean.RegisterBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<RegisterBean> registerRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goRegister(params);
    }

    @Override
    public Observable<CodeBean> codeRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goCode(params);
    }

    @Override
    public Observable<BaseResult<List<PreselectionSalaBean>>> registerSaleRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goGet_Sales(params);
    }

    @Override
    public Observable<BaseResult<List<PreselectionSalaBean>>> registerIndustryRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goIndustry(params);
    }
}
