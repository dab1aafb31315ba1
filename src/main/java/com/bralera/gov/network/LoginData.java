/*
 * Login answer data. toUser copies token, cookie, phone and name into a new User and leaves pwd
 * unset.
 */
package com.bralera.gov.network;

import com.bralera.tyfeature.login.User;

/**
 * The "data" of a login answer.
 */
public class LoginData {
    private String token;
    private String cookie;
    private String phone;
    private String name;

    public LoginData() {
    }

    public User toUser() {
        User user = new User();
        user.setToken(token);
        user.setCookie(cookie);
        user.setPhone(phone);
        user.setName(name);
        return user;
    }
}
