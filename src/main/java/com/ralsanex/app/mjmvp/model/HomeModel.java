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
    public Observable<HomeListBean> onHomeListRequest(HashMap<String, Object> loginForMap) {
        // These println lines only write to standard output. The second one builds its own
        // Observable from goHomeList just to print it, and the return builds another.
        System.out.println("--------1.1.1---mPresenter-1---------");
        System.out.println("--------1.1.2---mPresenter-1---------"+RetrofitHttp.getInstance().goHomeList(loginForMap));
        return RetrofitHttp.getInstance().goHomeList(loginForMap);
    }

    @Override
    public Observable<PhotoBean> onUpdatephotoRequest(@Part List<MultipartBody.Part> forMap) {
        return RetrofitHttp.getInstance().goUserImgoneAdd(forMap, SharedUtil.getString(Constants.TOKEN));
    }

    @Override
    public Observable<UpdateAppBean> onUpdateAppRequest(HashMap<String, Object> loginForMap) {
        // This is the same goUpdateVersion call with the stored token as
        // UpdateAppModel.onUpdateAppRequest.
        return RetrofitHttp.getInstance().goUpdateVersion(loginForMap, SharedUtil.getString(Constants.TOKEN));
    }
}
