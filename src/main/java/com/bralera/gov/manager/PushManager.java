/*
 * Connects the app to the XG push library. init configures and registers the device and adds login
 * and logout hooks that bind the signed-in user's phone number to push or remove it.
 * handleCustomContent turns an opened push link into a readMessage request and a web view page.
 */
package com.bralera.gov.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.bralera.gov.feature.main.MainActivity;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.feature.webview.WebViewConfig;
import com.bralera.tyfeature.feature.webview.WebViewEvent;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送相关
 */
public final class PushManager {
    public static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public void init(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        // Debug logging is off, and delivery through other vendors' push channels is enabled.
        XGPushConfig.enableDebug(app, false);
        XGPushConfig.enableOtherPush(app, true);

        // Registration reports back later through RegisterCallback, which binds a user who is
        // already logged in.
        XGPushManager.registerPush(app, new RegisterCallback(app));
        LoginManager.INSTANCE.addLoginCallBack(new LoginSuccessHandler(app));
        LoginManager.INSTANCE.addLogoutCallBack(new LogoutHandler(app));
    }

    public final void bindAccount(Context context, String account) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(account, "account");
        XGPushManager.bindAccount(context, account);
    }

    public final void unbindAccount(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The phone comes from whatever user LoginManager still holds; with no user or no phone,
        // nothing is removed.
        User user = LoginManager.INSTANCE.getUser();
        if (user != null) {
            String account=user.getPhone();
            if (account != null) {
                XGPushManager.delAccount(context, account);
            }
        }
    }


    /**
     * 解析推送协议 url 信息
     *
     * @param uri uri
     * @param activity    activity
     */
    public final void handleCustomContent(Uri uri, Activity activity) {
        try {
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Map<String, String> params = c.l.a.b.a.a(uri, CollectionsKt.listOf("type", "router_uri", "messageId"));
            String type = params.get("type");
            String routerUri = params.get("router_uri");

            // Only type "0" with a non-empty router_uri opens a page. areEqual tolerates a null
            // type, so a missing or different type, such as "1", goes straight to finish.
            if (Intrinsics.areEqual(type, "0") && !StringUtils.isEmpty(routerUri)) {

                // router_uri arrives percent-encoded, so "a%2Fb" decodes to "a/b".
                String decodedUri = URLDecoder.decode(routerUri, "utf-8");
                String messageId = params.get("messageId");
                if (messageId != null) {
                    HttpServiceInterface.Companion.getTioApiLazy().readMessage(messageId).enqueue(new MessageCallback());
                }

                WebViewConfig webViewConfig = new WebViewConfig(decodedUri, null, false, false, false, false, 62, null);
                // When MainActivity is gone, the app starts at the splash route and the config is
                // posted as a sticky event, which EventBus keeps so that a subscriber registering
                // later still receives it.
                if (MainActivity.Companion.isMainActivityAlive()) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/feature/webvivew").withObject("config", webViewConfig).navigation(activity);
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/splash").navigation();
                    EventBus.getDefault().postSticky(new WebViewEvent(webViewConfig));
                }
            }
            // Runs whether or not a page was opened, but is skipped when anything above throws.
            activity.finish();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 原样重新抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
