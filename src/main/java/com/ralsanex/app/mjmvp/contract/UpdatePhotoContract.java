/*
 * Declares the MVP contract for uploading a photo from a File. The presenter and the model each
 * take the File, the model's Observable is typed BaseResult, and the View callback receives a
 * PhotoBean instead.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.io.File;

import rx.Observable;

public interface UpdatePhotoContract {
    interface View extends BaseView {
        void onSuccessUpdatePhoto(PhotoBean photoBean);
    }

    interface Model extends BaseModel {
        Observable<BaseResult> updatephotoRequest(File file);
    }

    abstract class Presenter extends BasePresenter<UpdatePhotoContract.View, UpdatePhotoContract.Model> {
        public abstract void updatephotoPresenter(File file);
    }

}
