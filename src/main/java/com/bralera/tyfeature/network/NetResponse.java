/*
 * Common envelope for server replies: ret carries the result code, errorcode a reason and msg the
 * text, while localErrorCode marks errors raised on the device.
 */
package com.bralera.tyfeature.network;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.StringUtils;

/**
 * 网络响应基类
 *
 */
@Keep
public class NetResponse {
    public static final int CODE_SUCCESS = 0;

    private int ret;
    private int errorcode;
    private String msg;

    /**
     * transient keeps Gson from reading or writing it, so it stays 0 unless set locally, as for
     * parse failures.
     */
    private transient int localErrorCode;

    public NetResponse() {
    }

    /**
     * 网络请求的 code 为 {@link #getCode()}，
     * errorCode=800401 时需要重新登录；
     * 本地解析时出现错误赋值为 localErrorCode=999
     *
     * @return code
     */
    public int getCode() {
        return ret;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public int getLocalErrorCode() {
        return localErrorCode;
    }

    public String getMsg() {
        // Returns an empty string instead of null when the server sent no message.
        return StringUtils.null2Length0(msg);
    }

    public void setCode(int code) {
        this.ret = code;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setLocalErrorCode(int localErrorCode) {
        this.localErrorCode = localErrorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
