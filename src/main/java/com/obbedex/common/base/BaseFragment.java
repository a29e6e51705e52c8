/*
 * Base for MVP fragments, following the same steps as BaseActivity but driven from onCreateView.
 * It inflates the view, binds it, creates the presenter and model once, gives the presenter the
 * host activity as its context, then calls initPresenter and initView. Unlike the activity base,
 * it does not register with AppActivityManager.
 */
package com.obbedex.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obbedex.common.utils.LogUtil;

/**
 * Fragment 基类：加载布局、绑定视图，按泛型参数创建 Presenter 与 Model，再调用 initPresenter、initView
 *
 * @param <T> Presenter
 * @param <E> Model
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // onCreateView can run again when the view is rebuilt; this check keeps the same presenter
        // and model, though initPresenter and initView run again each time.
        if (mPresenter == null) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
        }
        // The context is set on every view creation, so it follows the current host activity.
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        // An exception from initView is logged and swallowed, so the fragment still returns its
        // view with whatever was set up before the failure.
        try {
            initView();
        } catch (Exception e) {
            LogUtil.loge("initView 出错: " + e);
            e.printStackTrace();
        }
        return rootView;
    }

    /** 布局 id */
    protected abstract int getLayoutResource();

    /** 关联 Presenter 与 View、Model */
    public abstract void initPresenter();

    /** 初始化界面 */
    protected abstract void initView() throws Exception;

    /**
     * 打开页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 打开页面并携带参数
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared only when the fragment itself is destroyed, not when only its
        // view is.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
