/*
 * Sends a forgot-password request map through the model, runs it off the main thread, and returns
 * its single outcome to the view: an UpdatePwdBean on success, or an error string for
 * showErrorTip.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.ForgetPwdContract;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPresenter extends ForgetPwdContract.Presenter {
    @Override
    public void onForgetPwdPresenter(HashMap<String, Object> map) {
        // The map goes to the model unchanged and unchecked. The method returns once the
        // subscription is registered with mRxManage, before any response arrives.
        mRxManage.add(mModel.onForgetPwdRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<UpdatePwdBean>(getContext(), true) {
                    @Override
                    protected void _onNext(UpdatePwdBean updatePwdBean) throws JSONException {
                        mView.onSuccessForgetPwd(updatePwdBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }
}
