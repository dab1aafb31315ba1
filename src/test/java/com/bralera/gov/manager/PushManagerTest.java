/*
 * Tests push handling: login binds the push account and logout unbinds it, push registration binds
 * only when a session was saved, and govpush links opened through PushLinkActivity either start
 * the splash with the page as a sticky event or, while main is alive, open the page at once. The
 * @After clears the sticky page and any user so the next test starts clean.
 */
package com.bralera.gov.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.LoginActivity;
import com.bralera.gov.feature.main.MainActivity;
import com.bralera.gov.feature.main.PushLinkActivity;
import com.bralera.gov.feature.main.SplashActivity;
import com.bralera.tyfeature.feature.webview.WebViewActivity;
import com.bralera.tyfeature.feature.webview.WebViewEvent;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.User;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class PushManagerTest {
    private static final String PHONE = "13800000001";
    private static final String PAGE = "https://example.org/notice/1";
    /**
     * The Robolectric application, used for push calls and manifest lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearStickyPageAndUser() {
        EventBus.getDefault().removeStickyEvent(WebViewEvent.class);
        if (LoginManager.INSTANCE.getUser() != null) {
            LoginManager.INSTANCE.onLogout();
        }
    }

    /** A user who logged in before this start of the app: the session it loads. */
    private void savedSession() throws IOException {
        User user = HttpServiceInterface.Companion.getLoginApiLazy().login(PHONE, "gov12345").execute().body().getData().toUser();
        user.setCookie("X-Token=" + user.getToken());
        LoginManager.INSTANCE.saveSession(user);
        // init after saving reloads the session as an app start would.
        LoginManager.INSTANCE.init(app);
    }

    @Test
    public void loginBindsThePushAccountAndLogoutUnbindsIt() {
        // Unbinds whatever account is bound, so the test starts with none.
        XGPushManager.delAccount(app, XGPushManager.getBoundAccount());
        LoginActivity login = AppHost.start(LoginActivity.class);
        login.findViewById(R.id.login_by_btn).performClick();
        ((EditText) login.findViewById(R.id.accountTxt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.accountPwdTxt)).setText("gov12345");
        login.findViewById(R.id.loginBtn).performClick();
        // Binding follows the asynchronous login, so the test polls for it.
        assertTrue(AppHost.waitUntil(() -> PHONE.equals(XGPushManager.getBoundAccount())));
        LoginManager.INSTANCE.onLogout();
        // Logout unbinds at once, with no waiting needed.
        assertNull(XGPushManager.getBoundAccount());
    }

    @Test
    public void registrationBindsTheSavedUserOnlyWhenThereIsOne() throws IOException {
        XGPushManager.delAccount(app, XGPushManager.getBoundAccount());
        XGPushManager.registerPush(app, new RegisterCallback(app));
        AppHost.run(100);
        // With no user, registration binds nothing.
        assertNull(XGPushManager.getBoundAccount());
        savedSession();
        XGPushManager.registerPush(app, new RegisterCallback(app));
        AppHost.run(100);
        // With the saved session loaded, the same registration binds its phone.
        assertEquals(PHONE, XGPushManager.getBoundAccount());
    }

    private static Intent link(String query) {
        // Every test link uses the govpush scheme with the given query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("govpush://message?" + query));
    }

    @Test
    public void aLinkOpenedWithTheAppClosedMarksItReadAndStartsTheSplashWithThePage() throws IOException {
        savedSession();
        Intent intent = link("type=0&messageId=closed-1&router_uri=" + Uri.encode(PAGE));
        // The manifest maps the scheme to PushLinkActivity; resolving checks that mapping.
        String target = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(PushLinkActivity.class.getName(), target);
        assertTrue(AppHost.start(PushLinkActivity.class, intent).isFinishing());
        assertTrue(AppHost.follow() instanceof SplashActivity);
        // With main closed, the page waits as a sticky event for main to open later.
        assertEquals(PAGE, EventBus.getDefault().getStickyEvent(WebViewEvent.class).getConfig().getUrl());
        // The messageId is reported to the server as read in the background.
        assertTrue(AppHost.waitUntil(() -> AppHost.server().isRead("closed-1")));
    }

    @Test
    public void withTheMainScreenAliveTheLinkOpensThePageOverIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // With main alive, the link screen finishes and opens the page directly.
            assertTrue(AppHost.start(PushLinkActivity.class, link("type=0&router_uri=" + Uri.encode(PAGE))).isFinishing());
            Activity page = AppHost.follow();
            assertTrue(page instanceof WebViewActivity);
            assertTrue(page.getIntent().getStringExtra("config").contains(PAGE));
            assertNull(EventBus.getDefault().getStickyEvent(WebViewEvent.class));
        } finally {
            // Destroyed in finally so a failure does not leave main alive for later tests.
            main.destroy();
        }
    }

    @Test
    public void aLinkOfAnotherTypeOrWithoutAPageOnlyFinishes() {
        // A type other than 0, no router_uri, and no type: none of these opens anything.
        for (String query : new String[] {"type=1&messageId=other-1&router_uri=" + Uri.encode(PAGE), "type=0&messageId=other-1", "router_uri=" + Uri.encode(PAGE)}) {
            assertTrue(AppHost.start(PushLinkActivity.class, link(query)).isFinishing());
        }
        // Waits 500 ms so a delayed start would still be caught.
        AppHost.run(500);
        assertNull(AppHost.nextStarted());
        assertNull(EventBus.getDefault().getStickyEvent(WebViewEvent.class));
    }
}
