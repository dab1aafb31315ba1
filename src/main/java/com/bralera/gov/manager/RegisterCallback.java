/*
 * Receives the push registration result: on success it logs the device token and binds the
 * logged-in user's phone number, and on failure it logs the error code and message.
 */
package com.bralera.gov.manager;

import android.app.Application;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterCallback implements XGIOperateCallback {
    final Application app;

    RegisterCallback(Application app) {
        this.app = app;
    }


    /**
     *
     * @param data 注册的token
     */
    @Override
    public void onSuccess(Object data, int flag) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Log.d("TPush", "注册成功，设备token为：" + data);
        // 成功时，绑定账号
        User user = LoginManager.INSTANCE.getUser();
        // With no logged-in user or no phone, nothing is bound here; LoginSuccessHandler binds the
        // phone once a login succeeds.
        if (user != null) {
            String account = user.getPhone();
            if (account != null) {
                PushManager.INSTANCE.bindAccount(app, account);
            }
        }
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        // Both arguments are checked before logging, so a null one throws instead.
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
    }
}
