package com.bralera.gov.network

import android.app.Application
import com.bralera.tyfeature.network.FeatureHttpManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求管理: one Retrofit for the login base URL and one for the ordinary base URL, both on
 * FeatureHttpManager's OkHttpClient (with its header callbacks) and Gson. The system property
 * `gov.host`, when set, replaces both base URLs.
 */
object RetrofitManager : FeatureHttpManager() {
    private var mLoginBaseUrl: String = ""
    private var mBaseUrl: String = ""
    private lateinit var mRetrofit: Retrofit
    private lateinit var mLoginRetrofit: Retrofit

    fun setLoginBaseUrl(url: String) {
        mLoginBaseUrl = url
    }

    fun setBaseUrl(url: String) {
        mBaseUrl = url
    }

    fun init(app: Application) {
        val host = System.getProperty("gov.host")
        if (!host.isNullOrEmpty()) {
            mLoginBaseUrl = host
            mBaseUrl = host
        }
        mRetrofit = build(mBaseUrl)
        mLoginRetrofit = build(mLoginBaseUrl)
    }

    fun <T> create(service: Class<T>): T = mRetrofit.create(service)

    fun <T> createLogin(service: Class<T>): T = mLoginRetrofit.create(service)

    private fun build(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
