package com.syrevo.app.android.network

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import com.syrevo.app.android.liveAgora.AstrologerApplication
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Each call builds a new Gson, collector and OkHttp client.
     */
    fun getGetClient(): RetrofitInterface {

        // Lenient parsing accepts JSON that strict Gson would reject.
        val gson = GsonBuilder().setLenient().create()

        val collector =
            ChuckerCollector(AstrologerApplication.getContext(), true, RetentionManager.Period.ONE_HOUR)
        val interceptor =
            ChuckerInterceptor(AstrologerApplication.getContext(), collector, maxContentLength = 120000L)

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(interceptor)

        return Retrofit.Builder()
            .baseUrl("https://www.appserver.example/api/")
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(RetrofitInterface::class.java)
    }
}
