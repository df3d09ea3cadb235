/*
 * Builds the Retrofit instances that API interfaces are created from, all sharing one lazily
 * created OkHttpClient whose interceptor adds the session token to each outgoing request. The
 * token is read when a request is sent, so assigning user_session takes effect for the next call
 * without rebuilding anything.
 */
package com.library.android.http;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 基类，APIUtils/APIUtils2 从 getRetrofit() 创建接口服务
 */
public class RetrofitHttp {
    /** 登录令牌，登录成功后赋值，退出登录时置空；每个请求以 authentication 请求头带上 */
    public static String user_session = "";

    private static OkHttpClient client;

    /**
     * 基本地址为 Common.HTTP.BASE_API；运行时设置了系统属性 api.base 时以它为准
     */
    public Retrofit getRetrofit() {
        // A new Retrofit is built on every call, but the HTTP client under it is the same shared
        // one.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base", Common.HTTP.BASE_API))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // With an empty or null token the request goes out without the header;
                        // header() replaces any authentication value already set.
                        if (!TextUtils.isEmpty(user_session)) {
                            builder.header("authentication", user_session);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }
}
