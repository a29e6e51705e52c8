/*
 * Runs six requests from parameter maps. Four select queries return SelectDataBean, a search
 * returns a BaseResult wrapping SelectDataBean, and an update returns an untyped BaseResult. Each
 * goes through the model on the io scheduler, is observed on the main thread, and ends at its own
 * success callback or the shared showErrorTip. The search and update methods call the model's
 * onSearchCartRequest and onUpdateCartRequest, so presenter and model names differ for those two.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.SelectSearchContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.SelectDataBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no state; all six methods work through the inherited mModel, mView and mRxManage.
 */
public class SelectSearchPresenter extends SelectSearchContract.Presenter {


    @Override
    public void onSelectDataPresenter(HashMap<String, Object> map) {
        // The four select variants differ only in their model request and view callback. Because
        // they share one bean type, the suffixes are what keep each query's result on the right
        // callback.
        mRxManage.add(mModel.onSelectDataRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(SelectDataBean selectDataBean) throws JSONException {
                        mView.onSuccessSelectData(selectDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onSelectDataBasletPresenter(HashMap<String, Object> map) {
        // The name Baslet appears on both the request and the callback, and the two must stay
        // paired.
        mRxManage.add(mModel.onSelectDataBasletRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(SelectDataBean selectDataBean) throws JSONException {
                        mView.onSuccessSelectBasletData(selectDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onSelectDataFootPresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.onSelectDataFootRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(SelectDataBean selectDataBean) throws JSONException {
                        mView.onSuccessSelectFootData(selectDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onSelectDataSwimPresenter(HashMap<String, Object> map) {
        // Every request here is independent, so several may be in flight at once. Their callbacks
        // run on the main thread one after another, in order of completion.
        mRxManage.add(mModel.onSelectDataSwimRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<SelectDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(SelectDataBean selectDataBean) throws JSONException {
                        mView.onSuccessSelectSwimData(selectDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onSearchDataPresenter(HashMap<String, Object> map) {
        // This method and the model method it calls have different names, so searching the code
        // for one will not find the other.
        mRxManage.add(mModel.onSearchCartRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult<SelectDataBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(BaseResult<SelectDataBean> selectDataBeanBaseResult) throws JSONException {
                        // The full BaseResult wrapper goes to the view, which must unwrap the
                        // SelectDataBean itself.
                        mView.onSuccessSearchData(selectDataBeanBaseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onUpdateDataPresenter(HashMap<String, Object> map) {
        // The update likewise maps to the model's cart update request.
        mRxManage.add(mModel.onUpdateCartRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult>(getContext(), true) {
                    // This is a raw BaseResult, so no payload type is checked on the way to
                    // onSuccessUpdateData.
                    @Override
                    protected void _onNext(BaseResult baseResult) throws JSONException {
                        mView.onSuccessUpdateData(baseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        // This is the last of six paths into showErrorTip. The view gets only the
                        // message text, not which request produced it.
                        mView.showErrorTip(error);
                    }
                }));
    }
}
