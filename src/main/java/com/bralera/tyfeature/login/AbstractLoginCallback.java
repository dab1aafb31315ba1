package com.bralera.tyfeature.login;

/**
 * 登录状态监听
 *
 */
public abstract class AbstractLoginCallback implements LoginCallback {

}
