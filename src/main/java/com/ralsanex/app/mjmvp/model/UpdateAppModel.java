/*
 * Implements UpdateAppContract.Model. The update check and the feedback submission each forward
 * the parameter map and the token stored under Constants.TOKEN to RetrofitHttp. The update check
 * is the same goUpdateVersion call that HomeModel makes.
 */
package com.ralsanex.app.mjmvp.model;

import com.ralsanex.app.mjapi.retrofit.Constants;
import com.ralsanex.app.mjapi.retrofit.RetrofitHttp;
import com.ralsanex.app.mjmvp.contract.UpdateAppContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.utils.SharedUtil;

import java.util.HashMap;

import rx.Observable;

public class UpdateAppModel implements UpdateAppContract.Model {

    /**
     * 检查更新
     */
    @Override
    public Observable<UpdateAppBean> onUpdateAppRequest(HashMap<String, Object> params) {
        return RetrofitHttp.getInstance().goUpdateVersion(params, SharedUtil.getString(Constants.TOKEN));
    }

    @Override
    public Observable<BaseResult> onFeedBackRequest(HashMap<String, Object> params) {
        // The token is read at call time, so a token saved after the model was created is still
        // the one sent.
        return RetrofitHttp.getInstance().goFeedBack(params,SharedUtil.getString(Constants.TOKEN));

    }


}
