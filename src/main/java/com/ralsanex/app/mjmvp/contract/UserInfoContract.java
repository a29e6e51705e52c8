/*
 * Declares the MVP contract for the user profile: loading it, editing it and uploading a profile
 * photo. Loading and editing take a String-to-Object map, while the upload takes a list of
 * multipart parts. Each model method returns an Observable whose type matches its View callback's
 * argument: BaseResult<UserInfoBean> for loading, raw BaseResult for editing and PhotoBean for the
 * upload.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public interface UserInfoContract {
    interface View extends BaseView{
        void onSuccessUserInfo(BaseResult<UserInfoBean> userInfo );
        /**
         * Edit results use the raw BaseResult type, so no typed payload is declared for them.
         */
        void onSuccessUserInfoEdit(BaseResult baseResult );
        void onSuccessUpdatePhoto(PhotoBean photoBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResult<UserInfoBean>> onUserInfoRequest(HashMap<String, Object> forMap);
        Observable<BaseResult> onUserInfoEditRequest(HashMap<String, Object> forMap);
        /**
         * This takes ready-built multipart parts, which the caller assembles.
         */
        Observable<PhotoBean> onUpdatephotoRequest(List<MultipartBody.Part> parts);
    }

    abstract class Presenter extends BasePresenter<UserInfoContract.View, UserInfoContract.Model> {
        public abstract void onUserInfoPresenter(HashMap<String, Object> forMap);
        public abstract void onUserInfoEditPresenter(HashMap<String, Object> forMap);
        public abstract void onUpdatephotoPresenter(List<MultipartBody.Part> parts);
    }
}
