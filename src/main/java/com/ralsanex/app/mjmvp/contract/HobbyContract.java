/*
 * Defines the MVP contract for the ten hobby lists, with one method per list on each side. A
 * presenter method takes a param map, the matching model method turns it into an Observable of
 * HobbyDataBean, and the matching view callback receives that bean. The suffixes line up across
 * Model, View, Presenter and XiaoShouApi's goGetHobbyData methods. Adding a list therefore means
 * adding a same-suffix method in all four places plus a path in AppConstant.
 */
package com.ralsanex.app.mjmvp.contract;

import com.ralsanex.app.mjui.bean.HobbyDataBean;
import com.obbedex.common.base.BaseModel;
import com.obbedex.common.base.BasePresenter;
import com.obbedex.common.base.BaseView;

import java.util.HashMap;

import rx.Observable;

/**
 * <h3>  HobbyContract.java</h3>
 * <p>热门游戏数据接口类
 */
public interface HobbyContract {
    /**
     * Each request here returns the same bean type as its XiaoShouApi counterpart, so an
     * implementation can hand back that call's Observable unchanged.
     */
    interface Model extends BaseModel{
        Observable<HobbyDataBean> onHobbyDataRequest_YJ(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_YG(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_ZC(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_YC(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_DJ(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_FJ(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_XJ(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_NBA(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_CBA(HashMap<String, Object> params);

        Observable<HobbyDataBean> onHobbyDataRequest_OG(HashMap<String, Object> params);

    }
    /**
     * Separate callbacks per suffix are what let the view tell which list a reply belongs to,
     * since all ten share the HobbyDataBean type.
     */
    interface View extends BaseView{

        void onSuccessHobbyData_YJ(HobbyDataBean data);

        void onSuccessHobbyData_YG(HobbyDataBean data);

        void onSuccessHobbyData_ZC(HobbyDataBean data);

        void onSuccessHobbyData_YC(HobbyDataBean data);

        void onSuccessHobbyData_DJ(HobbyDataBean data);

        void onSuccessHobbyData_FJ(HobbyDataBean data);

        void onSuccessHobbyData_XJ(HobbyDataBean data);

        void onSuccessHobbyData_NBA(HobbyDataBean data);

        void onSuccessHobbyData_CBA(HobbyDataBean data);

        void onSuccessHobbyData_OG(HobbyDataBean data);
    }

    /**
     * Bound to this contract's View and Model through BasePresenter's type parameters.
     */
    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void onHobbyDataPresenter_YJ(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_YG(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_ZC(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_YC(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_DJ(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_FJ(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_XJ(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_NBA(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_CBA(HashMap<String, Object> params);

        public abstract void onHobbyDataPresenter_OG(HashMap<String, Object> params);

    }
}
