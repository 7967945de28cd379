/*
 * Builds and caches the Retrofit proxy for NetWorkApi. getApi creates it lazily from
 * AppConstants.BASE_URL and builds a fresh one whenever AppConstants.apiChanged is true.
 * destroyRetrofit drops the cached proxy so the next getApi builds a new one. getRetrofit wires an
 * OkHttp client with 10-second timeouts and LogInterceptor to Gson conversion and RxJava call
 * adaptation. LogInterceptor passes every response body through NetWorkStringUtil.responseString
 * before Gson sees it, so the converters parse the transformed text, not the raw bytes.
 */
package com.dl.module_topic.network;

import com.dasc.base_self_innovate.base_network.NetWorkStringUtil;

import app.common.LogUtils;
import app.core.base.config.AppConstants;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {

    /**
     * Seconds; the same value is used for the connect, read and write timeouts.
     */
    public static final int DEFAULT_TIMEOUT = 10;

    public static NetWorkApi tngouApi;

    /**
     * converter转化器
     * 需要添加对json的支持
     */
    public static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());

    /**
     * 设置call适配器
     * 添加接口对RxJava的支持
     */
    public final static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();


    public static void destroyRetrofit() {
        tngouApi = null;
    }

    public static NetWorkApi getApi() {
        if (tngouApi == null) {
            tngouApi = getRetrofit(AppConstants.BASE_URL).create(NetWorkApi.class);

        } else if (AppConstants.apiChanged) {
            tngouApi = getRetrofit(AppConstants.BASE_URL).create(NetWorkApi.class);

        }
        return tngouApi;
    }

    public static Retrofit getRetrofit(String baseUrl) {
        Retrofit.Builder retrofitBuidler = new Retrofit.Builder();
        OkHttpClient.Builder httpBuidler = new OkHttpClient.Builder();
        httpBuidler.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuidler.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuidler.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        httpBuidler.addInterceptor(new LogInterceptor());

        OkHttpClient okClient = httpBuidler.build();
        return retrofitBuidler.client(okClient)
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    private static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            LogUtils.logWarning("request:" + chain.request().toString());
            Response orgResponse = chain.proceed(chain.request());
            // The content type is taken before the body is read, so the replacement body keeps the
            // same media type.
            MediaType contentType = orgResponse.body().contentType();
            // string() reads and closes the body stream, so the response must get a new body below
            // or later readers would find it already consumed.
            String bodyStr = orgResponse.body().string();
            bodyStr = NetWorkStringUtil.responseString(bodyStr);
            LogUtils.logInfo("response:" + bodyStr);
            if (orgResponse.body() != null) {
                ResponseBody responseBody = ResponseBody.create(contentType, bodyStr);
                Response.Builder builder = orgResponse.newBuilder();
                builder.body(responseBody);
                orgResponse = builder.build();
            }
            return orgResponse;
        }

    }
}
