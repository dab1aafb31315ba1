package com.bralera.tyfeature.login;

/**
 * 登录用户, stored as JSON by LoginManager. cookie is sent back as the Cookie header of later
 * requests; pwd is the password the user logged in with.
 */
public class User {
    private String phone;
    private String name;
    private String pwd;
    private String token;
    private String cookie;

    public User() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
