/*
 * An MVP contract with no members of its own; Model, View and Presenter only extend their base
 * types, and the presenter is bound to them.
 */
package com.ralsanex.app.mjmvp.contract;

import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

/**
 * <h3>  MvpContract.java</h3>
 * <p>Mvp 模式接口类
 */
public interface MvpContract {
    interface Model extends BaseModel{

    }
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View,Model> {

    }
}
