package com.bralera.gov.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.p;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.bralera.gov.feature.main.MainActivity;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.feature.webview.WebViewConfig;
import com.bralera.tyfeature.feature.webview.WebViewEvent;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import d.c0.k_2;
import d.h0.d.j_2;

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
        j_2.b(app, "app");
        XGPushConfig.enableDebug(app, false);
        XGPushConfig.enableOtherPush(app, true);

        XGPushManager.registerPush(app, new RegisterCallback(app));
        LoginManager.INSTANCE.addLoginCallBack(new LoginSuccessHandler(app));
        LoginManager.INSTANCE.addLogoutCallBack(new LogoutHandler(app));
    }

    public final void bindAccount(Context context, String account) {
        j_2.b(context, "context");
        j_2.b(account, "account");
        XGPushManager.bindAccount(context, account);
    }

    public final void unbindAccount(Context context) {
        j_2.b(context, "context");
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
            j_2.b(uri, "uri");
            j_2.b(activity, "activity");
            Map<String, String> params = c.l.a.b.a_2.a(uri, k_2.b(new String[]{"type", "router_uri", "messageId"}));
            String type = params.get("type");
            String routerUri = params.get("router_uri");

            if (j_2.a((Object) type, (Object) "0") && !p.a((CharSequence) routerUri)) {

                String replace = URLDecoder.decode(routerUri, "utf-8");
                String messageId = params.get("messageId");
                if (messageId != null) {
                    HttpServiceInterface.Companion.getTioApiLazy().readMessage(messageId).a(new MessageCallback());
                }

                WebViewConfig webViewConfig = new WebViewConfig(replace, null, false, false, false, false, 62, null);
                if (MainActivity.Companion.isMainActivityAlive()) {
                    c.a.a.a.c.a_2.b().a("/feature/webvivew").withObject("config", webViewConfig).navigation((android.app.Activity) activity);
                } else {
                    c.a.a.a.c.a_2.b().a("/main/splash").navigation();
                    EventBus.getDefault().postSticky(new WebViewEvent(webViewConfig));
                }
            }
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
