/*
 * Fetches hobby data for ten categories, each with its own model request and view callback named
 * by the method's suffix. Every method passes its parameter map straight to the matching model
 * request and runs the work on the io scheduler. Delivery switches to the Android main thread, and
 * the subscription is registered with mRxManage. A successful result arrives as a HobbyDataBean at
 * the view callback with the same suffix. Failures in any category go to the single showErrorTip
 * callback, which takes no category argument.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.HobbyContract;
import com.ralsanex.app.mjui.bean.HobbyDataBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields of its own. mModel, mView, mRxManage and getContext are inherited, so
 * concurrent requests for different categories share only those.
 */
public class HobbyPresenter extends HobbyContract.Presenter {
    @Override
    public void onHobbyDataPresenter_NBA(HashMap<String, Object> map) {
        // subscribeOn sets where the model's observable does its work wherever it sits in the
        // chain. observeOn affects only what follows it, so both callbacks below run on the main
        // thread.
        mRxManage.add(mModel.onHobbyDataRequest_NBA(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        // Runs on the main thread, so the view may update widgets directly. The
                        // bean is passed on without inspection.
                        mView.onSuccessHobbyData_NBA(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        // Errors arrive here as a string, not a Throwable, so no exception type or
                        // stack trace is available at this point.
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_CBA(HashMap<String, Object> map) {
        // Calling this again before an earlier call finishes starts a second, independent request.
        // Both subscriptions are added, and both results reach the view in whatever order they
        // complete.
        mRxManage.add(mModel.onHobbyDataRequest_CBA(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_CBA(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_YC(HashMap<String, Object> map) {
        // The boolean given to RxSubscriber is the same true in all ten methods, so every category
        // gets identical subscriber behaviour.
        mRxManage.add(mModel.onHobbyDataRequest_YC(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        // The request suffix and the callback suffix must match. Each method here
                        // pairs the same suffix on both sides.
                        mView.onSuccessHobbyData_YC(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_XJ(HashMap<String, Object> map) {
        mRxManage.add(mModel.onHobbyDataRequest_XJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        // One HobbyDataBean type serves every category, so the compiler cannot
                        // catch a mismatched callback. Only the suffix keeps them aligned.
                        mView.onSuccessHobbyData_XJ(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_YJ(HashMap<String, Object> map) {
        mRxManage.add(mModel.onHobbyDataRequest_YJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_YJ(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_OG(HashMap<String, Object> map) {
        // Adding a category means adding a model request, a view callback and a copy of this whole
        // block. No shared table or lookup drives these methods.
        mRxManage.add(mModel.onHobbyDataRequest_OG(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_OG(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_YG(HashMap<String, Object> map) {
        // The map is handed over as given. An empty or null map is not caught here and reaches the
        // model as is.
        mRxManage.add(mModel.onHobbyDataRequest_YG(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_YG(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_DJ(HashMap<String, Object> map) {
        // The work is asynchronous: subscribe returns at once, and the view callback fires later
        // on the main thread.
        mRxManage.add(mModel.onHobbyDataRequest_DJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_DJ(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_ZC(HashMap<String, Object> map) {
        // Only the ordering of observeOn before subscribe matters here. Moving observeOn ahead of
        // subscribeOn would still deliver the callbacks on the main thread.
        mRxManage.add(mModel.onHobbyDataRequest_ZC(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_ZC(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onHobbyDataPresenter_FJ(HashMap<String, Object> map) {
        // Like every other category, this returns before the response. Callers should not read
        // view state expecting fresh data right after calling it.
        mRxManage.add(mModel.onHobbyDataRequest_FJ(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HobbyDataBean>(getContext(), true) {
                    @Override
                    protected void _onNext(HobbyDataBean hobbyDataBean) throws JSONException {
                        mView.onSuccessHobbyData_FJ(hobbyDataBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        // The message text is all the view receives, whichever of the ten requests
                        // failed.
                        mView.showErrorTip(error);
                    }
                }));
    }
}
