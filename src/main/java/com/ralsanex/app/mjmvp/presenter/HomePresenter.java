/*
 * Sends three requests through the model: a list fetch from a parameter map, a multipart photo
 * upload, and an UpdateAppBean request. Each runs on the io scheduler and delivers its result on
 * the main thread to a matching view callback. All three share showErrorTip for failures and
 * register their subscriptions with mRxManage.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.HomeContract;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;

import retrofit2.http.Part;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void onHomeListPresenter(HashMap<String, Object> map) {
        // Prints the context on the calling thread before the request starts. The numbered prints
        // in the callbacks below mark which path ran, so the log order shows how the request
        // ended.
        System.out.println("--------1.00---mPresenter----------"+getContext());
        mRxManage.add(mModel.onHomeListRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HomeListBean>(getContext(),true) {
                    @Override
                    protected void _onNext(HomeListBean homeListBean) throws JSONException {
                        System.out.println("--------2---mPresenter----------");
                        mView.onSuccessHomeList(homeListBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        System.out.println("--------3---mPresenter----------");
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onUpdatephotoPresenter(@Part List<MultipartBody.Part> files) {
        // The multipart parts are handed to the model exactly as given, with no check on the list
        // here.
        mRxManage.add(mModel.onUpdatephotoRequest(files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PhotoBean>(getContext(),true) {
                    @Override
                    protected void _onNext(PhotoBean photoBean) throws JSONException {
                        // Success yields a PhotoBean, a different type from the list request's
                        // result, so each request keeps its own view callback.
                        mView.onSuccessUpdatePhoto(photoBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onUpdateAppPresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.onUpdateAppRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<UpdateAppBean>(getContext(),true) {
                    @Override
                    protected void _onNext(UpdateAppBean updateAppBean) throws JSONException {
                        // The update result goes to its own callback. Like the other two methods,
                        // this one returns before the response arrives.
                        mView.onSuccessUpdateApp(updateAppBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }
}
