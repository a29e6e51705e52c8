/*
 * Holds one screen's view, model and context, plus an RxManager whose subscriptions onDestroy
 * cancels; BaseActivity and BaseFragment set mContext and call onDestroy, and setVM stores the
 * view and model pair.
 */
package com.obbedex.common.base;

import android.content.Context;

import com.obbedex.common.baserx.RxManager;

/**
 * MVP 的 Presenter 基类
 *
 * @param <T> View
 * @param <E> Model
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    /** 本页面的订阅，页面销毁时统一取消 */
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 页面销毁时调用：取消所有订阅
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}
