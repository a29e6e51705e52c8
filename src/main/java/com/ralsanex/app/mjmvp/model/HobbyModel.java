/*
 * Supplies hobby-category data for HobbyContract's presenter. Each method forwards the caller's
 * parameter map unchanged to a per-category RetrofitHttp call and returns that call's Observable.
 * Unlike several other models here, none of these calls reads the stored token, so the map is the
 * only argument sent. Nothing is cached between calls, and each call fetches the RetrofitHttp
 * instance again through getInstance().
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.HobbyContract;
import com.ralsanex.app.mjui.bean.HobbyDataBean;

import java.util.HashMap;

import rx.Observable;

public class HobbyModel implements HobbyContract.Model {

    /**
     * All ten variants return HobbyDataBean and differ only by endpoint. A new category needs a
     * matching method here, in HobbyContract.Model and in XiaoShouApi.
     */
    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_NBA(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_NBA(forData);
    }

    /**
     * Each method's suffix matches the suffix of the RetrofitHttp method it calls, one to one, so
     * every category maps to exactly one call.
     */
    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_CBA(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_CBA(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_YC(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_YC(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_XJ(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_XJ(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_YJ(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_YJ(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_OG(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_OG(forData);
    }
    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_YG(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_YG(forData);
    }


    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_DJ(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_DJ(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_ZC(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_ZC(forData);
    }

    @Override
    public Observable<HobbyDataBean> onHobbyDataRequest_FJ(HashMap<String, Object> forData) {
        return RetrofitHttp.getInstance().goGetHobbyData_FJ(forData);
    }
}
