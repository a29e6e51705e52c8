/*
 * Declares the Retrofit service whose methods map onto the paths in AppConstant. Form posts send
 * their HashMap as url-encoded fields, GET calls send it as query parameters, and token-bearing
 * calls add the token as a separate query parameter. Each method returns an RxJava 1 Observable of
 * the parsed response bean, and the HTTP request is made when that Observable is subscribed.
 * Retrofit rejects a null map, or a null key or value in a field or query map, with an
 * IllegalArgumentException.
 */
package com.ralsanex.app.mjapi.retrofit;

import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.CodeBean;
import com.ralsanex.app.mjui.bean.HobbyDataBean;
import com.ralsanex.app.mjui.bean.HomeListBean;
import com.ralsanex.app.mjui.bean.LoginBean;
import com.ralsanex.app.mjui.bean.PhotoBean;
import com.ralsanex.app.mjui.bean.PreselectionSalaBean;
import com.ralsanex.app.mjui.bean.RegisterBean;
import com.ralsanex.app.mjui.bean.SelectDataBean;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.ralsanex.app.mjui.bean.UpdatePwdBean;
import com.ralsanex.app.mjui.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * <h3>  XiaoShouApi.java</h3>
 * <p>小手工具接口类
 */
public interface XiaoShouApi {

    /**小手登录
     */
    @FormUrlEncoded
    @POST(AppConstant.LOGIN)
    Observable<LoginBean> goLogin(@FieldMap HashMap<String, Object> params);

    /**小手注册
     */
    @FormUrlEncoded
    @POST(AppConstant.REGISTRT)
    Observable<RegisterBean> goRegister(@FieldMap HashMap<String, Object> params);

    /**
     * Sends the given parts as one multipart body, while the token travels in the query string
     * rather than as a part.
     */
    @Multipart
    @POST(AppConstant.USERIMGONEADD)
    Observable<PhotoBean> goUserImgoneAdd(@Part List<MultipartBody.Part> params, @Query("token") String token);

    /**查询行业
     */
    @GET(AppConstant.INDUSTRY)
    Observable<BaseResult<List<PreselectionSalaBean>>> goIndustry(@QueryMap HashMap<String, Object> params);

    /**查询岗位
     */
    @GET(AppConstant.GET_SALES)
    Observable<BaseResult<List<PreselectionSalaBean>>> goGet_Sales(@QueryMap HashMap<String, Object> params);

    /**小手忘记密码
     */
    @FormUrlEncoded
    @POST(AppConstant.FORGET_PWD)
    Observable<BaseResult> goForgetPwd(@FieldMap HashMap<String, Object> params);

    /**小手修改密码
     */
    @FormUrlEncoded
    @POST(AppConstant.FORGET_PWD)
    Observable<UpdatePwdBean> goUpdatePwd(@FieldMap HashMap<String, Object> params, @Query("token") String token);

    /**
     * Posts the map as form fields to the code endpoint and parses the reply as CodeBean.
     */
    @FormUrlEncoded
    @POST(AppConstant.CODE)
    Observable<CodeBean> goCode(@FieldMap HashMap<String, Object> params);

    /**
     * A form post that carries the token in the query string and is answered with a BaseResult
     * wrapping a SelectDataBean.
     */
    @FormUrlEncoded
    @POST(AppConstant.CART_SEARCH)
    Observable<BaseResult<SelectDataBean>> goSearchCart(@FieldMap HashMap<String, Object> params, @Query("token") String token);

    @GET(AppConstant.HOME_LIST)
    Observable<HomeListBean> goHomeList(@QueryMap HashMap<String, Object> params);

    /**
     * The query map and the token are appended after the f=1 already fixed in the VERSION path.
     */
    @GET(AppConstant.VERSION)
    Observable<UpdateAppBean> goUpdateVersion(@QueryMap HashMap<String, Object> params, @Query("token") String token);

    @FormUrlEncoded
    @POST(AppConstant.CART_UPDATE)
    Observable<BaseResult> goUpdateCart(@FieldMap HashMap<String, Object> params, @Query("token") String token);

    /**
     * The four select-data calls differ only in the fixed cid value in their paths and all parse
     * into SelectDataBean, so callers choose the category by choosing the method.
     */
    @GET(AppConstant.BULLETIN_LIST_BASLETBALL)
    Observable<SelectDataBean> goGetSelectData_Baslet(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.BULLETIN_LIST_DONGAO)
    Observable<SelectDataBean> goGetSelectData(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.BULLETIN_LIST_FOOTBALL)
    Observable<SelectDataBean> goGetSelectData_Foot(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.BULLETIN_LIST_SWIM)
    Observable<SelectDataBean> goGetSelectData_Swim(@QueryMap HashMap<String, Object> params);

    /**
     * The ten hobby calls share one endpoint and differ only in the fixed mt value of each path,
     * so the same params map can be reused across them and every reply parses as HobbyDataBean.
     */
    @GET(AppConstant.HOBBY_LIST_YJ)
    Observable<HobbyDataBean> goGetHobbyData_YJ(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_YG)
    Observable<HobbyDataBean> goGetHobbyData_YG(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_ZC)
    Observable<HobbyDataBean> goGetHobbyData_ZC(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_YC)
    Observable<HobbyDataBean> goGetHobbyData_YC(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_DJ)
    Observable<HobbyDataBean> goGetHobbyData_DJ(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_FJ)
    Observable<HobbyDataBean> goGetHobbyData_FJ(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_XJ)
    Observable<HobbyDataBean> goGetHobbyData_XJ(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_NBA)
    Observable<HobbyDataBean> goGetHobbyData_NBA(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_CBA)
    Observable<HobbyDataBean> goGetHobbyData_CBA(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.HOBBY_LIST_OG)
    Observable<HobbyDataBean> goGetHobbyData_OG(@QueryMap HashMap<String, Object> params);

    /**
     * Uses the same endpoint as goUserOthreInfo, but parses the reply as BaseResult<UserInfoBean>,
     * whereas goUserOthreInfo keeps the raw BaseResult.
     */
    @GET(AppConstant.USERINFO)
    Observable<BaseResult<UserInfoBean>> goUserInfo(@QueryMap HashMap<String, Object> params);

    @GET(AppConstant.USERINFO)
    Observable<BaseResult> goUserOthreInfo(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST(AppConstant.USERINFOEDIT)
    Observable<BaseResult> goUserInfoEdit(@FieldMap HashMap<String, Object> params, @Query("token") String token);

    /**
     * A GET whose whole query string comes from the map; it has no separate token parameter.
     */
    @GET(AppConstant.USERLIKE)
    Observable<BaseResult> goUserLike(@QueryMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST(AppConstant.USERFEEDBACK)
    Observable<BaseResult> goFeedBack(@FieldMap HashMap<String, Object> params, @Query("token") String token);

    /**
     * A form post whose fields come from the map and whose token goes in the query string, the
     * same shape as goFeedBack and goUserInfoEdit.
     */
    @FormUrlEncoded
    @POST(AppConstant.USERNOLIKE)
    Observable<BaseResult> goUserNoLike(@FieldMap HashMap<String, Object> params, @Query("token") String token);


}
