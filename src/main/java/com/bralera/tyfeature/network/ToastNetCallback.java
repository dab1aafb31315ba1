package com.bralera.tyfeature.network;

import com.blankj.utilcode.util.s;

import d.h0.d.j_2;

import j.b_2;
import j.r;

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
    protected void onError(b_2<T> call, r<T> response) {
        j_2.b(call, "call");
        // Shows the server's message when there is a body, otherwise a generic submit-failure
        // string.
        if (response != null && response.a() != null) {
            T body = response.a();
            if (body == null) {
                j_2.a();
                throw null;
            }
            j_2.a(body, "response.body()!!");
            s.b(body.getMsg());
        } else {
            s.a(StringIds.submit_failure);
        }
    }

    /**
     * Only shows a fixed toast.
     */
    @Override
    protected void onLoginExpired(b_2<T> call, r<T> response) {
        j_2.b(call, "call");
        j_2.b(response, "response");
        s.a(StringIds.loading_view_login_state_failture);
    }
}
