/*
 * Implements the select-and-search model. Four methods fetch a SelectDataBean through separate
 * RetrofitHttp endpoints (general, Baslet, Foot and Swim) and pass only the caller's map. The two
 * cart methods, search and update, also send the token stored under Constants.TOKEN, read again on
 * each call, and return results wrapped in BaseResult: typed for search and raw for update.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.SelectSearchContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.SelectDataBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;

import rx.Observable;

public class SelectSearchModel implements SelectSearchContract.Model {
    @Override
    public Observable<SelectDataBean> onSelectDataRequest(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetSelectData(forData);
    }

    @Override
    public Observable<SelectDataBean> onSelectDataBasletRequest(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetSelectData_Baslet(forData);
    }

    @Override
    public Observable<SelectDataBean> onSelectDataFootRequest(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetSelectData_Foot(forData);
    }

    @Override
    public Observable<SelectDataBean> onSelectDataSwimRequest(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetSelectData_Swim(forData);
    }

    @Override
    public Observable<BaseResult<SelectDataBean>> onSearchCartRequest(HashMap<String, Object> forData) {
        // Search wraps SelectDataBean in BaseResult, unlike the four fetches above, so its
        // subscriber receives the wrapper rather than the bean itself.
        return RetrofitHttp.getInstance().goSearchCart(forData,SharedUtil.getString(Constants.TOKEN));
    }

    @Override
    public Observable<BaseResult> onUpdateCartRequest(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goUpdateCart(forData,SharedUtil.getString(Constants.TOKEN));
    }
}
