/*
 * Declares the MVP contract for checking for an app update and sending version feedback. Each of
 * the two operations appears at all three layers: a Presenter method taking a String-to-Object
 * parameter map, a Model method that turns the same map into an Observable, and a View callback
 * that receives that Observable's result type.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface UpdateAppContract {
    interface View extends BaseView{
        //检查更新
        void onSuccessUpdateApp(UpdateAppBean updateAppBean);

        //版本反馈
        void onSuccessFeedBack(BaseResult baseResult);
    }

    interface Model extends BaseModel {
        //检查更新
        Observable<UpdateAppBean> onUpdateAppRequest(HashMap<String, Object> params);

        //版本反馈
        Observable<BaseResult> onFeedBackRequest(HashMap<String, Object> params);
    }

    /**
     * Presenter is an abstract class, not an interface, because it extends BasePresenter, which is
     * parameterised by this contract's own View and Model.
     */
    abstract class Presenter extends BasePresenter<UpdateAppContract.View, UpdateAppContract.Model> {
        //检查更新
        public abstract void onUpdateAppPresenter(HashMap<String, Object> params);

        //版本反馈
        public abstract void onFeedBackPresenter(HashMap<String, Object> params);
    }
}
