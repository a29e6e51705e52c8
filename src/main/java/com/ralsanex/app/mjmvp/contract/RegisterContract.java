/*
 * Defines the registration MVP contract with four request/callback pairs. The industry and sales
 * lookups both yield a BaseResult wrapping a list of PreselectionSalaBean, the code request yields
 * CodeBean, and registration yields RegisterBean. Every presenter and model method takes the same
 * HashMap param type. Each model Observable's element type equals the argument of the view
 * callback with the matching name.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.CodeBean;
import com.ralsanex.app.mjui.bean.PreselectionSalaBean;
import com.ralsanex.app.mjui.bean.RegisterBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * <h3>  RegisterContract.java</h3>
 * <p>注册接口类
 */
public interface RegisterContract {
    interface Model extends BaseModel{
        Observable<BaseResult<List<PreselectionSalaBean>>> registerIndustryRequest(HashMap<String, Object> params);
        Observable<BaseResult<List<PreselectionSalaBean>>> registerSaleRequest(HashMap<String, Object> params);
        Observable<CodeBean> codeRequest(HashMap<String, Object> params);
        Observable<RegisterBean> registerRequest(HashMap<String, Object> params);
    }
    interface View extends BaseView{
        /**
         * Industry and sales results share one type, so only which of these two callbacks fires
         * tells the view which list arrived.
         */
        void onSuccessRegisterIndustry(BaseResult<List<PreselectionSalaBean>> data);
        void onSuccessRegisterSale(BaseResult<List<PreselectionSalaBean>> data);
        void onSuccessCode(CodeBean codeBean);
        void onSuccessRegister(RegisterBean data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void registerIndustryPresenter(HashMap<String, Object> params);
        public abstract void registerSalePresenter(HashMap<String, Object> params);
        public abstract void codePresenter(HashMap<String, Object> params);
        public abstract void registerPresenter(HashMap<String, Object> params);
    }
}
