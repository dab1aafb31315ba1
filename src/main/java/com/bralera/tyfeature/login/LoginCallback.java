/*
 * Callback contract that receives the signed-in user once a login completes.
 */
package com.bralera.tyfeature.login;

/**
 * 登录状态监听
 *
 */
public interface LoginCallback {
    void onLoginSuccess(User user);
}
