/*
 * Sends a password change request built from the given map to the model and reports the result to
 * the view. The request runs on the io scheduler, and its UpdatePwdBean reaches onSuccessUpdatePwd
 * on the main thread; any error message goes to showErrorTip.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.UpdatePwdContract;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePwdPresenter extends UpdatePwdContract.Presenter {


    @Override
    public void onUpdatePwdPresenter(HashMap<String, Object> hashMap) {
        mRxManage.add(
                mModel.onUpdatePwdRequest(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<UpdatePwdBean>(getContext(), true) {

                            @Override
                            protected void _onNext(UpdatePwdBean baseResult) throws JSONException {
                                mView.onSuccessUpdatePwd(baseResult);

                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip(message);
                            }
                        })
        );
    }
}
