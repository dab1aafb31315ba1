/*
 * Logout hook that PushManager.init registers; on logout it asks PushManager to remove the current
 * user's phone binding.
 */
package com.bralera.gov.manager;

import android.app.Application;

import com.bralera.tyfeature.login.LogoutCallback;

public final class LogoutHandler implements LogoutCallback {

    final Application app;

    LogoutHandler(Application app) {
        this.app = app;
    }
    @Override
    public void onLogout() {
        PushManager.INSTANCE.unbindAccount(app);
    }
}
