/*
 * Tests where SplashActivity leads depending on the saved session: none, one the server accepts,
 * or one with a token it refuses. Each case starts the splash, advances the clock past its timed
 * step, then follows the guide screen, whose "path" extra names the route taken next, and the
 * activity after it.
 */
package com.bralera.gov.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralera.gov.feature.login.LoginActivity;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class SplashActivityTest {
    @Test
    public void withNoUserLeadsThroughTheGuideToLogin() {
        AppHost.start(SplashActivity.class);
        // Advancing 2500 ms lets the splash's scheduled step run before anything is followed.
        AppHost.run(2500);
        Activity guide = AppHost.follow();
        assertTrue(guide instanceof GuideActivity);
        assertEquals("/main/login", guide.getIntent().getStringExtra("path"));
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void withASavedSessionLeadsThroughTheGuideToMainWithTheStartData() throws Exception {
        User user = HttpServiceInterface.Companion.getLoginApiLazy().login("13800000001", "gov12345")
                .execute().body().getData().toUser();
        // The session's cookie carries the token, as a real login stores it.
        user.setCookie("X-Token=" + user.getToken());
        saveSession(user);
        AppHost.start(SplashActivity.class);
        AppHost.run(2500);
        Activity guide = AppHost.follow();
        assertEquals("/main/activity", guide.getIntent().getStringExtra("path"));
        MainActivity main = (MainActivity) AppHost.follow();
        // Main receives the start data, seen through its first tab's URL.
        assertTrue(main.start.getExtension().getTab1_url().endsWith("/pages/home.html"));
        assertTrue(LoginManager.INSTANCE.isLogined());
    }

    @Test
    public void anExpiredSessionLeadsToLogin() {
        User user = new User();
        user.setPhone("13800000001");
        // The server never issued "expired", so checking this session fails and the user is
        // cleared.
        user.setCookie("X-Token=expired");
        saveSession(user);
        AppHost.start(SplashActivity.class);
        AppHost.run(2500);
        assertEquals("/main/login", AppHost.follow().getIntent().getStringExtra("path"));
        assertTrue(AppHost.follow() instanceof LoginActivity);
        assertFalse(LoginManager.INSTANCE.isLogined());
    }

    /** The session a former run kept, read at start as LoginManager does. */
    private static void saveSession(User user) {
        // Saving first and then calling init reloads the session as an app start does; in the
        // other order init would find nothing.
        LoginManager.INSTANCE.saveSession(user);
        LoginManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }
}
