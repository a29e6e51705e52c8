/*
 * Declares the MVP contract for changing a password. Presenter and model take the same
 * String-to-Object parameter map, and both the model's Observable and the View callback carry an
 * UpdatePwdBean, so the result can pass through unchanged.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

public interface UpdatePwdContract {
    interface View extends BaseView{
        void onSuccessUpdatePwd(UpdatePwdBean updatePwdBean);
    }

    interface Model extends BaseModel {
        Observable<UpdatePwdBean> onUpdatePwdRequest(HashMap<String, Object> params);
    }

    abstract class Presenter extends BasePresenter<UpdatePwdContract.View, UpdatePwdContract.Model> {
        public abstract void onUpdatePwdPresenter(HashMap<String, Object> params);
    }
}
