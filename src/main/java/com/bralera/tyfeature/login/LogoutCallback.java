/*
 * Callback contract that LoginManager invokes on sign-out, before it clears the session.
 */
package com.bralera.tyfeature.login;

/**
 * 注销状态监听
 *
 */
public interface LogoutCallback {
    void onLogout();
}
