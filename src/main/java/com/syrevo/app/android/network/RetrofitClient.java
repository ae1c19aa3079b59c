/*
 * Builds a Retrofit implementation of RetrofitInterface, where lenient Gson parses bodies and an
 * OkHttp client with 20-second connect, read and write limits carries requests. Each
 * getRetrofitInterface call constructs a fresh Gson, OkHttpClient and Retrofit, so nothing is
 * shared between the services it returns.
 */
package com.syrevo.app.android.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    public static RetrofitInterface getRetrofitInterface() {
        // Lenient mode lets Gson accept JSON that strict parsing would reject, such as unquoted
        // names.
        Gson gson = new GsonBuilder().setLenient().create();
        ApplicationClass.Companion.getClass();
        com.chuckerteam.chucker.api.b period = com.chuckerteam.chucker.api.b.ONE_HOUR;
        com.chuckerteam.chucker.api.a interceptor = new com.chuckerteam.chucker.api.a();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();

        Object service = new Retrofit.Builder()
                .baseUrl("https://www.app.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RetrofitInterface.class);

        // create returns a dynamic proxy implementing the interface; the cast only restores its
        // static type.
        return (RetrofitInterface) service;
    }
}
