/*
 * Shows a short toast for failed calls handled by BaseHttpCallback. The toast carries the server's
 * message from the response body when there is one, or a generic submit-failure string otherwise,
 * and a login-state message when the login has expired.
 */
package com.bralera.tyfeature.network;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

import app.resource.StringIds;

/**
 * 网络请求的回调
 */
public class ToastNetCallback<T extends NetResponse> extends BaseHttpCallback<T> {

    /**
     * 网络请求失败，Toast提示
     *
     * @param call 网络请求执行类
     * @param response 网络回调返回结果
     */
    @Override
    protected void onError(Call<T> call, Response<T> response) {
        // Throws when call is null, although call is not otherwise used here.
        Intrinsics.checkParameterIsNotNull(call, "call");
        if (response != null && response.body() != null) {
            T body = response.body();
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
            // getMsg is available because T is bounded by NetResponse.
            ToastUtils.showShort(body.getMsg());
        } else {
            ToastUtils.showShort(StringIds.submit_failure);
        }
    }

    @Override
    protected void onLoginExpired(Call<T> call, Response<T> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        ToastUtils.showShort(StringIds.loading_view_login_state_failture);
    }
}
