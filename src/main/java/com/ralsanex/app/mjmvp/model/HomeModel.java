/*
 * Backs the home screen's model with three RetrofitHttp calls: the home list, a profile photo
 * upload and a version check. The upload and the version check also pass the token stored under
 * Constants.TOKEN, read again on each call, while the list request sends only the parameter map.
 * The list request also prints trace lines to standard output before returning.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.HomeContract;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<HomeListBean> onHomeListRequest(HashMap<String, Object> params) {
        System.out.println("--------1.1.1---mPresenter-1---------");
        System.out.println("--------1.1.2---mPresenter-1---------"+RetrofitHttp.getInstance().goHomeList(params));
        return RetrofitHttp.getInstance().goHomeList(params);
    }

    @Override
    public Observable<PhotoBean> onUpdatephotoRequest(@Part List<MultipartBody.Part> parts) {
        return RetrofitHttp.getInstance().goUserImgoneAdd(parts, SharedUtil.getString(Constants.TOKEN));
    }

    @Override
    public Observable<UpdateAppBean> onUpdateAppRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goUpdateVersion(params, SharedUtil.getString(Constants.TOKEN));
    }
}
