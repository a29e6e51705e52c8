/*
 * Holds the numeric result codes, the server base URL and the relative endpoint paths that
 * XiaoShouApi's Retrofit annotations refer to. Paths are resolved against BASEURL, and several
 * already carry fixed query parameters; Retrofit appends any @Query or @QueryMap values after
 * them.
 */
package com.ralsanex.app.mjapi.retrofit;

/**
 * <h3>  AppConstant.java</h3>
 * <p>请求常量
 */
public interface AppConstant {

    int SUCCESS = 200;         //请求成功
    int ERROR = 500;           //请求失败

    /**
     * Base for every relative path below; it has no path part of its own, so paths with and
     * without a leading slash resolve to the same address.
     */
    String BASEURL = "https://203.0.113.10:8000";

    String LOGIN = "v1/login";                          //登录

    String CODE = "v1/code";                            //验证码

    String USERIMGONEADD = "usercenter/imgoneadd";      //上传图片

    /**
     * The fixed f=1 stays in the URL and query map entries follow it, e.g. a map {"a":2} yields
     * v1/version?f=1&a=2.
     */
    String VERSION = "v1/version?f=1";

    String REGISTRT = "v1/reg";                         //注册

    String FORGET_PWD = "/user/rp";                     //忘记密码

    String GET_SALES = "site/get-sales";                //通过行业获取岗位

    String INDUSTRY = "site/get-industry";              //获取行业

    String CART_SEARCH = "/shopping-cart/cart-search";  //购物车查询

    String HOME_LIST = "v1/index";  //首页

    String CART_UPDATE = "shopping-cart/cart-update";  //购物车更改数据

    String BULLETIN_LIST_BASLETBALL = "v1/list?cid=1";  //资讯-篮球

    String BULLETIN_LIST_FOOTBALL = "v1/list?cid=2";  //资讯-足球

    String BULLETIN_LIST_DONGAO = "v1/list?cid=3";  //资讯

    String BULLETIN_LIST_SWIM = "v1/list?cid=4";  //资讯-游泳

    String SELECT_SEARCH = "ad-order/adorder-give2";

    String HOBBY_LIST_YJ = "v1/match?mt=5";

    String HOBBY_LIST_YG = "v1/match?mt=7";

    String HOBBY_LIST_ZC = "v1/match?mt=9";

    String HOBBY_LIST_YC = "v1/match?mt=3";

    String HOBBY_LIST_DJ = "v1/match?mt=8";

    String HOBBY_LIST_FJ = "v1/match?mt=10";

    String HOBBY_LIST_XJ = "v1/match?mt=4";

    String HOBBY_LIST_NBA = "v1/match?mt=1";  //热门-篮球-NBA

    String HOBBY_LIST_CBA = "v1/match?mt=2";  //热门-篮球-CBA

    String HOBBY_LIST_OG = "v1/match?mt=6";

    String USERINFO = "usercenter/userinfo";  //我的-用户信息

    String USERINFOEDIT = "usercenter/userinfoedit";  //我的-用户信息提交

    String USERLIKE = "usercenter/userlikeadd";  //我的-喜欢

    String USERNOLIKE = "usercenter/userlikecancel";  //我的-取消喜欢

    String USERFEEDBACK = "usercenter/feedback";  //我的-意见&反馈

    /**
     * Ends with an empty id value, so it only forms a complete address once an article id is
     * appended to the string, e.g. "v1/article?id=" + 7.
     */
    String WEB_ARTICLE = "v1/article?id=";  //资讯详情页

    String WEB_AGREEMENT = "v1/agreement";  //用户服务协议
}
