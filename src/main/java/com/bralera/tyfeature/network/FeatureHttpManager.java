/*
 * Builds and holds the OkHttp client and Gson instance shared by concrete managers. It also
 * exposes the header interceptor's callback list, so login state can add and remove per-request
 * headers.
 */
package com.bralera.tyfeature.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

/**
 * 网络层请求管理器
 *
 */

public abstract class FeatureHttpManager {
    /**
     * Declared before okHttpClient because field initialisers run in order and createOkHttpClient
     * reads this field. Moving it below would leave it null there.
     */
    private HeaderInterceptor headerInterceptor = new HeaderInterceptor();

    private OkHttpClient okHttpClient = createOkHttpClient();

    private Gson gson = createGson();

    public FeatureHttpManager() {
    }

    private Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Static, transient and volatile fields are skipped in both directions, so
        // NetResponse.localErrorCode never comes from JSON.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE);
        // Null fields are written as JSON null instead of being omitted.
        builder.serializeNulls();
        // Lenient parsing accepts malformed JSON, such as unquoted names, that strict mode
        // rejects.
        builder.setLenient();
        Gson gson = builder.create();
        return gson;
    }

    private OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(headerInterceptor);
        // The 15-second limit applies separately to connecting, reading and writing.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);

        HttpsTrustManager sslParams = new HttpsTrustManager();
        SSLSocketFactory sslSocketFactory = sslParams.getSSLContext().getSocketFactory();
        builder.sslSocketFactory(sslSocketFactory, sslParams);

        return builder.build();
    }

    /**
     * The replacement carries none of the builder settings above, including the header
     * interceptor, unless it was made from getOkHttpClient().newBuilder().
     */
    public final void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public final Gson getGson() {
        return gson;
    }

    /**
     * 每次请求都会调用的 header 回调
     *
     * @param onSetHeaderCallBack header 回调
     */
    public final void removeOnSetHeaderCallBack(OnSetHeaderCallback onSetHeaderCallBack) {
        headerInterceptor.removeOnSetHeaderCallBack(onSetHeaderCallBack);
    }

    /**
     * 每次请求都会调用的 header 回调
     *
     * @param onSetHeaderCallBack header 回调
     */
    public final void addOnSetHeaderCallBack(OnSetHeaderCallback onSetHeaderCallBack) {
        headerInterceptor.addOnSetHeaderCallBack(onSetHeaderCallBack);
    }
}
