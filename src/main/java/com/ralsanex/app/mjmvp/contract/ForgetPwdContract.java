/*
 * Defines the MVP trio for the password flow. The presenter takes a param map, and the model turns
 * that map into an Observable of UpdatePwdBean, the type XiaoShouApi.goUpdatePwd also returns. The
 * view receives that bean on success.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * <h3>  ForgetPwdContract.java</h3>
 * <p>忘记密码/修改密码接口类
 */
public interface ForgetPwdContract {
    interface Model extends BaseModel{
        Observable<UpdatePwdBean> onForgetPwdRequest(HashMap<String, Object> params);

    }
    interface View extends BaseView{
        void onSuccessForgetPwd(UpdatePwdBean data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void onForgetPwdPresenter(HashMap<String, Object> params);

    }

}
