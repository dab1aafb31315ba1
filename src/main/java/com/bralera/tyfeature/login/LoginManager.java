/*
 * Keeps the signed-in user in a static field, persists it as JSON in a shared-preferences file,
 * and attaches its cookie to outgoing requests. init loads the stored user and, if it has a
 * cookie, sets it in CookieHelper and registers a header callback on the HTTP manager.
 * setHttpManager has to run before init or onLoginSuccess for that registration to happen.
 * onLoginSuccess stores and persists the new user, then notifies login listeners. onLogout
 * notifies logout listeners first, then clears the user, stored session, cookies and header
 * callback. All state is static and is reached through INSTANCE.
 */
package com.bralera.tyfeature.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.bralera.tyfeature.network.CookieHelper;
import com.bralera.tyfeature.network.FeatureHttpManager;
import com.bralera.tyfeature.network.NetResponse;
import com.bralera.tyfeature.network.OnSetHeaderCallback;

import okhttp3.Request;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理用户登录
 *
 */
public final class LoginManager implements LoginCallback, LogoutCallback {
    /**
     * Listeners run in the order they were added, and a listener added twice is called twice.
     */
    private static final List<LoginCallback> mLoginCallbacksList = new ArrayList<>();
    private static final List<LogoutCallback> mLogoutCallbacksList = new ArrayList<>();

    @SuppressWarnings("FieldCanBeLocal")
    private final static OnSetHeaderCallback mOnSetHeaderCallBack = new OnSetHeaderCallback() {
        @Override
        public void onSetHeader(Request.Builder builder) {
            // Reads mUser on every request instead of capturing the cookie once, so a later user's
            // cookie is sent without registering again. With no user or no cookie, no Cookie
            // header is added.
            if (mUser != null && mUser.getCookie() != null) {
                // header() replaces any Cookie value already on the builder rather than adding a
                // second one.
                builder.header("Cookie", mUser.getCookie());
            }
        }
    };

    public static final LoginManager INSTANCE = new LoginManager();
    private static FeatureHttpManager mHttpManager;
    private static User mUser;
    // 数据存储相关
    private static final String KEY_USER_SESSION = "user_session_key";
    private static final String SP_FILE_NAME = "sp_user";

    private LoginManager() {}

    public void init(Application app) {
        // mUser is null when nothing was saved. Malformed saved JSON makes Gson throw from here.
        mUser = loadSession();

        initCookie();
    }

    public final void saveSession(@NonNull User user) {
        SPUtils spUtils = SPUtils.getInstance(SP_FILE_NAME);
        Gson gson = new Gson();
        // Serialises the user's non-static, non-transient fields with a default Gson under a
        // single key, overwriting any earlier session.
        SPStaticUtils.put(KEY_USER_SESSION, gson.toJson(user), spUtils);
    }

    public final User getUser() {
        return mUser;
    }

    public final void initCookie() {
        // Does nothing for a user without a cookie. If mHttpManager is still null, the cookie
        // reaches CookieHelper but the header callback is not registered.
        if (isLogined() && mUser != null && mUser.getCookie() != null) {
            CookieHelper.INSTANCE.setCookie(".app-host.example", mUser.getCookie());

            if (mHttpManager != null) {
                mHttpManager.addOnSetHeaderCallBack(mOnSetHeaderCallBack);
            }
        }
    }

    public final boolean isLogined() {
        // A user counts as signed in only with a non-empty cookie, so a stored user whose cookie
        // is null or empty reports false.
        return mUser != null && !StringUtils.isEmpty(mUser.getCookie());
    }

    public final User loadSession() {
        SPUtils spUtils = SPUtils.getInstance(SP_FILE_NAME);
        String jsonUser = SPStaticUtils.getString(KEY_USER_SESSION, spUtils);
        User user = null;
        if (!StringUtils.isEmpty(jsonUser)) {
            Gson gson = new Gson();
            user = gson.fromJson(jsonUser, User.class);
        }
        return user;
    }

    public final void clearSession() {
        SPUtils spUtils = SPUtils.getInstance(SP_FILE_NAME);
        SPStaticUtils.remove(KEY_USER_SESSION, spUtils);
    }

    public final void setHttpManager(@NonNull FeatureHttpManager httpManager) {
        mHttpManager = httpManager;
    }

    public final <T extends NetResponse> boolean isLoginExpired(Response<T> response) {
        // Example: HTTP 200 with a body whose errorcode is 800401 gives true. A null body, as on
        // an HTTP error status, gives false.
        T body = response.body();
        // errorcode 800401 表示需要重新登录
        return body != null && body.getErrorcode() == 800401;
    }

    @Override
    public void onLoginSuccess(@NonNull User user) {
        // Order matters here. mUser is set before initCookie so its cookie check sees the new
        // user, and listeners run last so getUser() already returns it.
        mUser = user;
        saveSession(user);
        initCookie();
        for (LoginCallback loginCallback : mLoginCallbacksList) {
            loginCallback.onLoginSuccess(user);
        }
    }

    @Override
    public void onLogout() {
        // Listeners run first, while getUser() still returns the outgoing user and its cookie is
        // still set.
        for (LogoutCallback logoutCallback : mLogoutCallbacksList) {
            logoutCallback.onLogout();
        }
        mUser = null;
        clearSession();
        CookieHelper.INSTANCE.clearCookies();
        if (mHttpManager != null) {
            mHttpManager.removeOnSetHeaderCallBack(mOnSetHeaderCallBack);
        }
    }

    public final void addLoginCallBack(LoginCallback loginCallback) {
        mLoginCallbacksList.add(loginCallback);
    }

    public final void addLogoutCallBack(LogoutCallback logoutCallback) {
        mLogoutCallbacksList.add(logoutCallback);
    }
}
