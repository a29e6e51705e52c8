/*
 * Defines the home screen MVP contract with three request/callback pairs. The home list and app
 * version requests take a param map, and the photo upload takes multipart parts. Each model
 * Observable's element type matches the view callback that receives it.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * <h3>  HomeContract.java</h3>
 * <p>首页接口类
 */
public interface HomeContract {
    interface Model extends BaseModel{
        Observable<HomeListBean> onHomeListRequest(HashMap<String, Object> params);

        Observable<UpdateAppBean> onUpdateAppRequest(HashMap<String, Object> params);

        /**
         * The part list has the same shape as the first argument of XiaoShouApi.goUserImgoneAdd,
         * which also takes a separate token.
         */
        Observable<PhotoBean> onUpdatephotoRequest(List<MultipartBody.Part> params);
    }
    interface View extends BaseView{

        void onSuccessHomeList(HomeListBean data);

        void onSuccessUpdateApp(UpdateAppBean data);

        void onSuccessUpdatePhoto(PhotoBean data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void onHomeListPresenter(HashMap<String, Object> params);

        public abstract void onUpdateAppPresenter(HashMap<String, Object> params);

        public abstract void onUpdatephotoPresenter(List<MultipartBody.Part> params);
    }
}
