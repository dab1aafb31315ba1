/*
 * Login hook that PushManager.init registers: when a login succeeds it binds the user's phone
 * number to push, and it skips binding when the phone is null.
 */
package com.bralera.gov.manager;

import android.app.Application;

import com.bralera.tyfeature.login.AbstractLoginCallback;
import com.bralera.tyfeature.login.User;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessHandler extends AbstractLoginCallback {

    /**
     * Context handed to the push library when binding.
     */
    final Application app;

    LoginSuccessHandler(Application app) {
        super();
        this.app = app;
    }

    @Override
    public void onLoginSuccess(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        String account = user.getPhone();
        if (account != null) {
            PushManager.INSTANCE.bindAccount(app, account);
        }
    }
}
