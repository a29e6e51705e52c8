/*
 * Implements the profile model for UserInfoContract: loading profile data, saving edits and
 * uploading a photo, each as a single RetrofitHttp call that returns its Observable. Loading sends
 * only the map, while edit and upload also pass the token read from SharedUtil under
 * Constants.TOKEN on each call. The upload shares goUserImgoneAdd with HomeModel.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.UserInfoContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.Observable;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public Observable<BaseResult<UserInfoBean>> onUserInfoRequest(HashMap<String, Object> forMap) {
        // Loading uses the same goUserInfo call as LoginModel, and neither passes a token.
        return RetrofitHttp.getInstance().goUserInfo(forMap);
    }

    @Override
    public Observable<BaseResult> onUserInfoEditRequest(HashMap<String, Object> forMap) {
        return RetrofitHttp.getInstance().goUserInfoEdit(forMap,SharedUtil.getString(Constants.TOKEN));
    }

    @Override
    public Observable<PhotoBean> onUpdatephotoRequest(@Part List<MultipartBody.Part> parts) {
        return RetrofitHttp.getInstance().goUserImgoneAdd(parts,SharedUtil.getString(Constants.TOKEN));
    }

}
