/*
 * Retrofit declaration of the server calls; each method returns a Call that callers enqueue. The
 * companion builds two implementations of this same interface, one on the login base URL and one
 * on the ordinary base URL.
 */
package com.bralera.gov.network

import com.bralera.gov.feature.main.model.ConfigNetResponse
import com.bralera.gov.feature.main.model.StartNetResponse
import com.bralera.gov.feature.mine.model.PersionalNetResponse
import com.bralera.tyfeature.network.NetResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 服务端接口
 */
interface HttpServiceInterface {

    /**
     * FormUrlEncoded methods send their Field arguments as an application/x-www-form-urlencoded
     * body.
     */
    @FormUrlEncoded
    @POST("api/login")
    fun login(@Field("account") account: String, @Field("password") password: String): Call<LoginNetResponse>

    @FormUrlEncoded
    @POST("api/login/sms")
    fun smsLogin(@Field("phone") phone: String, @Field("code") code: String): Call<LoginNetResponse>

    @FormUrlEncoded
    @POST("api/sms/send")
    fun sendSmsCode(@Field("phone") phone: String): Call<NetResponse>

    /**
     * token is nullable, and Retrofit leaves a null Field out of the body.
     */
    @FormUrlEncoded
    @POST("api/password/update")
    fun updatePassword(@Field("token") token: String?, @Field("password") password: String): Call<NetResponse>

    @FormUrlEncoded
    @POST("api/password/reset")
    fun resetPassword(
        @Field("phone") phone: String,
        @Field("vcode") vcode: String,
        @Field("password") password: String
    ): Call<NetResponse>

    @GET("api/start")
    fun start(): Call<StartNetResponse>

    @GET("api/mine")
    fun mine(): Call<PersionalNetResponse>

    @FormUrlEncoded
    @POST("api/message/read")
    fun readMessage(@Field("messageId") messageId: String): Call<NetResponse>

    @GET("api/config")
    fun config(): Call<ConfigNetResponse>

    /**
     * Both are lazy, so the first access builds through RetrofitManager. RetrofitManager.init must
     * have run before that, since create reads its Retrofit instances.
     */
    companion object {
        /** 普通接口 (base URL) */
        val tioApiLazy: HttpServiceInterface by lazy {
            RetrofitManager.create(HttpServiceInterface::class.java)
        }

        /** 登录接口 (login base URL) */
        val loginApiLazy: HttpServiceInterface by lazy {
            RetrofitManager.createLogin(HttpServiceInterface::class.java)
        }
    }
}
