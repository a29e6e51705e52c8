/*
 * Sends one request built from a parameter map through the model. The reply, a BaseResult wrapping
 * a LeakBean, goes to the view on the main thread, or the error text goes to showErrorTip.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.LeakContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LeakBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeakPresenter extends LeakContract.Presenter {
    @Override
    public void onLeckPresenter(HashMap<String, Object> map) {
        // Work runs on the io scheduler and the subscription goes to mRxManage. The method returns
        // before any reply arrives.
        mRxManage.add(mModel.onLeckRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult<LeakBean>>(getContext(),true) {
                    @Override
                    protected void _onNext(BaseResult<LeakBean> leakBeanBaseResult) throws JSONException {
                        mView.onSuccessLeck(leakBeanBaseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }
}
