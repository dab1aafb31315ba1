package com.bralera.tyfeature.network;

import okhttp3.Request;

public interface OnSetHeaderCallback {
    /**
     * 设置 header
     *
     * @param builder 用于创建 {@link Request}
     */
    void onSetHeader(Request.Builder builder);
}
