package com.bralera.tyfeature.network;

import retrofit2.Response;

public class ResponseUtils {
    /**
     * 判断请求是否成功
     *
     * @param response 请求返回的 response
     * @return 是否成功
     */
    public static <T> boolean isSuccess(Response<T> response) {
        return response.isSuccessful() && response.body() != null;
    }
}
