package com.syrevo.app.android.network

import android.os.Handler
import android.os.Looper
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import com.syrevo.app.android.liveAgora.ApplicationClass
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * The system property that points the app at another backend, e.g. http://127.0.0.1:8089/.
     * Unset, every URL stays as the code has it.
     */
    const val BACKEND_URL_PROPERTY = "app.backend.url"

    // The hosts the interface and the clients name; a request to any of them goes to the setting.
    private val BACKEND_HOSTS = setOf(
        "www.astro-consult.example", "auth.astro-consult.example", "api.vedicrishiastro.com",
        "www.app.example", "www.appserver.example", "www.app-host.example"
    )

    /**
     * Each call builds a new Gson, collector and OkHttp client.
     */
    @JvmStatic
    fun createApi(): RetrofitInterface {

        // Lenient parsing accepts JSON that strict Gson would reject.
        val gson = GsonBuilder().setLenient().create()

        val collector =
            ChuckerCollector(ApplicationClass.context, true, RetentionManager.Period.ONE_HOUR)
        val interceptor =
            ChuckerInterceptor.Builder(ApplicationClass.context).collector(collector).maxContentLength(120000L).build()

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(interceptor)

        val backend = backendBase()
        if (backend != null) {
            // Keeps path and query, and swaps scheme, host and port for the setting's.
            httpClient.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url, backend)).build())
            }
        }

        return Retrofit.Builder()
            .baseUrl(backend?.resolve("api/")?.toString() ?: "https://www.appserver.example/api/")
            .client(httpClient.build())
            // Answers reach the callbacks on the main thread, as on a device; on a plain JVM Retrofit
            // would call them on OkHttp's threads.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(RetrofitInterface::class.java)
    }

    /**
     * The URL the app should load for one of the backend hosts' URLs: unchanged unless the setting
     * is set. Pages that don't go through OkHttp (the PayPal page) read the setting here.
     */
    @JvmStatic
    fun backendUrl(url: String): String {
        val backend = backendBase() ?: return url
        return redirect(url.toHttpUrl(), backend).toString()
    }

    private fun backendBase(): HttpUrl? =
        System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()

    private fun redirect(url: HttpUrl, backend: HttpUrl): HttpUrl =
        if (url.host in BACKEND_HOSTS)
            url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        else url

    // The other names callers reach the same client under.
    val getClient: RetrofitInterface
        @JvmName("getClientProperty") get() = createApi()

    val api: RetrofitInterface
        @JvmName("apiProperty") get() = createApi()

    @JvmStatic
    fun getGetClient(): RetrofitInterface = createApi()

    @JvmStatic
    fun getApi(): RetrofitInterface = createApi()

    @JvmStatic
    fun getApiService(): RetrofitInterface = createApi()

    @JvmStatic
    fun getRetrofitInterface(): RetrofitInterface = createApi()
}

/**
 * HomeFragment2 reaches the client as ApiClient.
 */
typealias ApiClient = RetrofitClient
