/*
 * Defines the MVP contract for the cart search and update calls and the four select-data category
 * lists. Each presenter method takes a param map, the matching model method returns an Observable,
 * and the matching view callback receives its element. Cart search yields a BaseResult wrapping
 * SelectDataBean, cart update yields an untyped BaseResult, and each category list yields a bare
 * SelectDataBean.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.SelectDataBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * <h3>  SelectSearchContract.java</h3>
 * <p>选择搜索接口类
 */
public interface SelectSearchContract {
    interface Model extends BaseModel{
        Observable<BaseResult<SelectDataBean>> onSearchCartRequest(HashMap<String, Object> params);

        Observable<BaseResult> onUpdateCartRequest(HashMap<String, Object> params);

        /**
         * These four match XiaoShouApi's goGetSelectData, goGetSelectData_Swim,
         * goGetSelectData_Foot and goGetSelectData_Baslet, which differ only in the fixed cid in
         * their paths.
         */
        Observable<SelectDataBean> onSelectDataRequest(HashMap<String, Object> params);

        Observable<SelectDataBean> onSelectDataSwimRequest(HashMap<String, Object> params);

        Observable<SelectDataBean> onSelectDataFootRequest(HashMap<String, Object> params);

        Observable<SelectDataBean> onSelectDataBasletRequest(HashMap<String, Object> params);

    }
    interface View extends BaseView{
        void onSuccessSearchData(BaseResult<SelectDataBean> data);

        void onSuccessUpdateData(BaseResult data);

        /**
         * All four category callbacks take SelectDataBean, so which one fires is the only thing
         * that identifies the category.
         */
        void onSuccessSelectData(SelectDataBean data);

        void onSuccessSelectSwimData(SelectDataBean data);

        void onSuccessSelectFootData(SelectDataBean data);

        void onSuccessSelectBasletData(SelectDataBean data);
    }

    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void onSearchDataPresenter(HashMap<String, Object> params);

           public abstract void onUpdateDataPresenter(HashMap<String, Object> params);

           public abstract void onSelectDataPresenter(HashMap<String, Object> params);

           public abstract void onSelectDataSwimPresenter(HashMap<String, Object> params);

           public abstract void onSelectDataFootPresenter(HashMap<String, Object> params);

           public abstract void onSelectDataBasletPresenter(HashMap<String, Object> params);
    }
}
