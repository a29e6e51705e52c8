/*
 * Runs three user requests from parameter maps: a login returning LoginBean, a user-info fetch
 * returning a BaseResult of UserInfoBean, and a third returning an untyped BaseResult. Each runs
 * on the io scheduler and delivers on the main thread, calling a view callback on success and
 * showErrorTip on failure. Every subscription is added to mRxManage.
 */
package com.ralsanex.app.mjmvp.presenter;

import com.ralsanex.app.mjmvp.contract.LoginContract;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LoginBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;
import com.obbedex.common.baserx.RxSubscriber;

import java.util.HashMap;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void onLoginPresenter(HashMap<String, Object> map) {
        // Nothing here orders the calls, so a user-info request made right after login does not
        // wait for the login result.
        mRxManage.add(mModel.onLoginRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<LoginBean>(getContext(),true) {
                    @Override
                    protected void _onNext(LoginBean loginBean) throws JSONException {
                        mView.onSuccessLogin(loginBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        // Shared error path: the view gets only the message text.
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onUserInfoPresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.onUserInfoRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult<UserInfoBean>>(getContext(),true) {
                    @Override
                    protected void _onNext(BaseResult<UserInfoBean> userInfoBeanBaseResult) throws JSONException {
                        // The whole BaseResult wrapper goes to the view, so unwrapping the
                        // UserInfoBean is left to the view.
                        mView.onSuccessUserInfo(userInfoBeanBaseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }

    @Override
    public void onUserOthreInfoPresenter(HashMap<String, Object> map) {
        mRxManage.add(mModel.onUserOthreInfoRequest(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult>(getContext(),true) {
                    @Override
                    protected void _onNext(BaseResult baseResult) throws JSONException {
                        mView.onSuccessUserOthreInfo(baseResult);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showErrorTip(error);
                    }
                }));
    }
}
