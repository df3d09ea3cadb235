/*
 * Builds one shared Retrofit, with OkHttp timeouts, Gson conversion and RxJava 2 call adapters,
 * and creates API interfaces from it.
 */
package com.valvador.ericsson.common.net;

import com.valvador.ericsson.common.app.BaseApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the enterprise API (AppApi, FileApi), at BaseApi.BASE_API (App sets it from
 * the system property api.base.enterprise when that is given).
 */
public class Http {

    /**
     * Holder class: INSTANCE is built on the first get call, and class loading keeps two threads
     * from both building it.
     */
    private static class Singleton {
        private static final Http INSTANCE = new Http();
    }

    private final Retrofit retrofit;

    private Http() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.BASE_API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Http get() {
        return Singleton.INSTANCE;
    }

    public <T> T apiService(Class<T> service) {
        return retrofit.create(service);
    }
}
