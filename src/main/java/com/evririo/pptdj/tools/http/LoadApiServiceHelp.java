/*
 * Builds Retrofit ApiService instances for two endpoints. The main API takes its base URL from the
 * current domain data and decodes responses with LoadConverterFactory. The domain lookup decodes
 * plain JSON with Gson and is rebuilt on every call. The main service is cached with the URL it
 * was built for.
 */
package com.evririo.pptdj.tools.http;

import com.base.connect.http.ApiServiceHelp;

import io.reactivex.ObservableTransformer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建网络请求接口 ApiService
 */
public class LoadApiServiceHelp {

    /**
     * 只切换线程，不校验返回码
     */
    public static ObservableTransformer schedulersTransformer = ApiServiceHelp.applySchedulersNoVerifyNoRetry();

    private static ApiService sApiService;
    private static String sApiBaseUrl;

    /**
     * 接口地址为域名数据的 InterfaceUrl，域名数据更新后重新创建
     */
    public static synchronized ApiService loadApiService() {
        String baseUrl = HttpDomainHelp.domainInfo.InterfaceUrl;
        // The cache is rebuilt when the domain URL changes, for example from A to B, and is
        // otherwise reused; InterfaceUrl must be non-null since equals is called on it.
        if (sApiService == null || !baseUrl.equals(sApiBaseUrl)) {
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(LoadConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sApiBaseUrl = baseUrl;
        }
        return sApiService;
    }

    /**
     * 域名数据接口，返回未加密的 JSON；地址可由设置 pptdj.domain.url 指定
     */
    public static ApiService loadDomainService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("pptdj.domain.url", HttpDomainHelp.API_GET_DOMAIN_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
