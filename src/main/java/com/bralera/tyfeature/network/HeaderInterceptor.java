/*
 * OkHttp interceptor that adds app type and app version headers to every request. It then lets
 * each registered callback edit the request builder before the call proceeds.
 */
package com.bralera.tyfeature.network;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Copy-on-write, so callbacks can be added or removed from other threads while a request
     * iterates the list.
     */
    private final List<OnSetHeaderCallback> mOnSetHeaderCallBackList = new CopyOnWriteArrayList<>();

    public HeaderInterceptor() {
    }

    public final void addOnSetHeaderCallBack(OnSetHeaderCallback onSetHeaderCallBack) {
        mOnSetHeaderCallBackList.add(onSetHeaderCallBack);
    }

    public final void removeOnSetHeaderCallBack(OnSetHeaderCallback onSetHeaderCallBack) {
        mOnSetHeaderCallBackList.remove(onSetHeaderCallBack);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        // addHeader appends, so a callback that wants a single value for one of these names must
        // use header() to replace it.
        builder.addHeader("apptype", EncodeUtils.urlEncode("android", "utf-8"));
        builder.addHeader("appversion", EncodeUtils.urlEncode(AppUtils.getAppVersionName(), "utf-8"));
        // Callbacks run after the fixed headers, in registration order, and a callback registered
        // twice runs twice.
        for (OnSetHeaderCallback onSetHeaderCallback : mOnSetHeaderCallBackList) {
            onSetHeaderCallback.onSetHeader(builder);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
