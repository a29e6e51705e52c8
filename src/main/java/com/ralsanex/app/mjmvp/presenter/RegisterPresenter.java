/*
 * Backs four requests: registering, requesting a code, and two lookups that each return a
 * BaseResult wrapping a list of PreselectionSalaBean. Each takes a parameter map, runs on the io
 * scheduler and delivers on the main thread to its own view callback. Failures go to showErrorTip,
 * and every subscription is added to mRxManage.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.RegisterContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.CodeBean;
import com.ralsanex.app.mjui.bean.PreselectionSalaBean;
import com.ralsanex.app.mjui.bean.RegisterBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    public void registerPresenter(HashMap<String, Object> map) {
        // No order is enforced between this and codePresenter. A register call is sent even if no
        // code request has completed.
        mRxManage.add(mModel.registerRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<RegisterBean>(getContext(),true) {
                    @Override
                    protected void _onNext(RegisterBean registerBean) throws JSONException {
                        mView.onSuccessRegister(registerBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void codePresenter(HashMap<String, Object> map) {
        // Nothing here limits repeated calls. Each call sends its own request and gets its own
        // callback.
        mRxManage.add(mModel.codeRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CodeBean>(getContext(),true) {
                    @Override
                    protected void _onNext(CodeBean codeBean) throws JSONException {
                        mView.onSuccessCode(codeBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void registerSalePresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.registerSaleRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult<List<PreselectionSalaBean>>>(getContext(),true) {
                    @Override
                    protected void _onNext(BaseResult<List<PreselectionSalaBean>> preselectionSalaBeanBaseResult) throws JSONException {
                        mView.onSuccessRegisterSale(preselectionSalaBeanBaseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void registerIndustryPresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.registerIndustryRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult<List<PreselectionSalaBean>>>(getContext(),true) {
                    @Override
                    protected void _onNext(BaseResult<List<PreselectionSalaBean>> preselectionSalaBeanBaseResult) throws JSONException {
                        // Sending this to onSuccessRegisterSale would still compile because the
                        // types match, so keep this callback paired with the industry request.
                        mView.onSuccessRegisterIndustry(preselectionSalaBeanBaseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        // Failures from all four requests reach the same showErrorTip, with no
                        // argument saying which request failed.
                        mView.showErrorTip(error);
                    }
                }));
    }
}
