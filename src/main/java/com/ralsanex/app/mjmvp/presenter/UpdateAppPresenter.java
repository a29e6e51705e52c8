/*
 * Forwards two requests, an app update check and a feedback submission, from the view to the model
 * and sends each result back to the view. Both methods build the same chain: the model's
 * observable runs on the io scheduler, its result is delivered on the Android main thread, and an
 * RxSubscriber routes success to a view callback and the failure message to showErrorTip. Each
 * subscription is added to the shared mRxManage.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.UpdateAppContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAppPresenter extends UpdateAppContract.Presenter {

    @Override
    public void onUpdateAppPresenter(HashMap<String, Object> hashMap) {
        // The parameter map goes to the model unchanged, and registering the subscription with
        // mRxManage keeps it with the presenter's other subscriptions.
        mRxManage.add(
                mModel.onUpdateAppRequest(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<UpdateAppBean>(getContext(), true) {

                            @Override
                            protected void _onNext(UpdateAppBean baseResult) throws JSONException {
                                mView.onSuccessUpdateApp(baseResult);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );

    }

    @Override
    public void onFeedBackPresenter(HashMap<String, Object> hashMap) {
        // Same chain as the update check, but the result is a plain BaseResult handed to
        // onSuccessFeedBack.
        mRxManage.add(
                mModel.onFeedBackRequest(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<BaseResult>(getContext(), true) {

                            @Override
                            protected void _onNext(BaseResult baseResult) throws JSONException {
                                mView.onSuccessFeedBack(baseResult);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );
    }
}
