/*
 * Drives three user profile requests from the view through the model: loading user info, saving
 * edited info and uploading a photo. Each method builds the same chain. The model's observable
 * runs on the io scheduler and is observed on the main thread. Success goes to the matching view
 * callback and errors go to showErrorTip. Every subscription is kept in the shared mRxManage, and
 * the view receives the typed result object as it is.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.UserInfoContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

import retrofit2.http.Part;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void onUserInfoPresenter(HashMap<String, Object> hashMap) {
        mRxManage.add(
                mModel.onUserInfoRequest(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<BaseResult<UserInfoBean>>(getContext(), true) {

                            @Override
                            protected void _onNext(BaseResult<UserInfoBean> baseResult) throws JSONException {
                                mView.onSuccessUserInfo(baseResult);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );
    }

    @Override
    public void onUserInfoEditPresenter(HashMap<String, Object> hashMap) {
        // Editing only needs a raw BaseResult, so no payload type is given and the view gets the
        // untyped wrapper.
        mRxManage.add(
                mModel.onUserInfoEditRequest(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<BaseResult>(getContext(), true) {

                            @Override
                            protected void _onNext(BaseResult baseResult) throws JSONException {
                                mView.onSuccessUserInfoEdit(baseResult);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );
    }

    /**
     * Takes multipart parts rather than a map; the list goes to the model unchanged, and the
     * response is read as a PhotoBean, not a BaseResult.
     */
    @Override
    public void onUpdatephotoPresenter(@Part List<MultipartBody.Part> list) {
        mRxManage.add(
                mModel.onUpdatephotoRequest(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<PhotoBean>(getContext(), true) {

                            @Override
                            protected void _onNext(PhotoBean photoBean) throws JSONException {
                                mView.onSuccessUpdatePhoto(photoBean);

                            }

                            // Upload failures take the same error path as the other two requests.
                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );
    }
}
