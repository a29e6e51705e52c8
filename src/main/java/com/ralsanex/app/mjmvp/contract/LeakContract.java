/*
 * Defines a one-request MVP contract. onLeckPresenter takes a param map, onLeckRequest yields an
 * Observable of BaseResult wrapping LeakBean, and onSuccessLeck receives that same wrapped result.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.LeakBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * <h3>  LeakContract.java</h3>
 * <p>Leak 数据接口类
 */
public interface LeakContract {
    interface Model extends BaseModel{
        Observable<BaseResult<LeakBean>> onLeckRequest(HashMap<String, Object> params);

    }
    interface View extends BaseView{
        void onSuccessLeck(BaseResult<LeakBean> data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void onLeckPresenter(HashMap<String, Object> params);


    }
}
