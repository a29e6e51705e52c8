/*
 * Base for MVP screens. onCreate registers the activity with AppActivityManager, then builds the
 * presenter and model from the subclass's type arguments through TUtil. Next it inflates the
 * layout, binds ButterKnife views, and calls initPresenter and then initView, so both see bound
 * views. onDestroy cancels the presenter's subscriptions and removes the activity from the
 * manager.
 */
package com.obbedex.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obbedex.common.utils.AppActivityManager;

/**
 * Activity 基类：按泛型参数创建 Presenter 与 Model，绑定视图后依次调用 initPresenter、initView
 *
 * @param <T> Presenter
 * @param <E> Model
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getAppManager().addActivity(this);
        mContext = this;
        // Indexes 0 and 1 follow the order <T, E>; either is null when the subclass names no
        // concrete class there, so subclasses must check before use.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // ButterKnife.bind has to follow setContentView, or it finds no views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    /** 布局 id */
    public abstract int getLayoutId();

    /** 关联 Presenter 与 View、Model */
    public abstract void initPresenter();

    /** 初始化界面 */
    public abstract void initView();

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
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Runs after super.onDestroy, so finishActivity only removes the entry; the activity is
        // already destroyed and is not finished again.
        AppActivityManager.getAppManager().finishActivity(this);
    }
}
