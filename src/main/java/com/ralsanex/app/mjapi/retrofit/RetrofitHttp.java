/*
 * Hands out the Retrofit XiaoShouApi for the current server address. getBaseUrl resolves the
 * address from mj.baseurl or AppConstant.BASEURL. getInstance builds one API per distinct address
 * and keeps it in APIS, all sharing one OkHttpClient with 10-second connect, read and write
 * timeouts. The property is read on every call, so changing it switches later calls to another API
 * instance.
 */
package com.ralsanex.app.mjapi.retrofit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <h3>  RetrofitHttp.java</h3>
 * <p>网络请求入口：Retrofit + Gson + RxJava，按服务器地址缓存接口实例
 */
public class RetrofitHttp {

    /** 系统属性：覆盖服务器地址（运行或测试时指向本机） */
    private static final String BASE_URL_PROPERTY = "mj.baseurl";

    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Accessed only inside synchronized getInstance; entries are never removed.
     */
    private static final Map<String, XiaoShouApi> APIS = new HashMap<>();
    private static OkHttpClient client;

    /**
     * 当前服务器地址对应的接口
     */
    public static synchronized XiaoShouApi getInstance() {
        String baseUrl = getBaseUrl();
        XiaoShouApi api = APIS.get(baseUrl);
        if (api == null) {
            // Built once and reused for every address, so all APIs share its connection pool.
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .build();
            }
            // Retrofit's builder rejects a base URL that does not end in a slash, which getBaseUrl
            // guarantees.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(XiaoShouApi.class);
            APIS.put(baseUrl, api);
        }
        return api;
    }

    /**
     * 服务器地址：系统属性 mj.baseurl，未设置时为 AppConstant.BASEURL；总以 "/" 结尾
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = AppConstant.BASEURL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
