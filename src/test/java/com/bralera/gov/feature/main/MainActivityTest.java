/*
 * Tests MainActivity as it is opened after login: startMain logs in, fetches the start data,
 * navigates by ARouter to "/main/activity", captures the intent that navigation started and builds
 * the activity from it with Robolectric. The tests then check which fragment main_container holds
 * as tabs are tapped, the badge count on the navigation bar, and that a sticky WebViewEvent posted
 * beforehand opens a WebViewActivity. Each test destroys its controller so the alive flag is false
 * again for the next one.
 */
package com.bralera.gov.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.R;
import com.bralera.gov.feature.main.model.StartData;
import com.bralera.gov.feature.main.view.NavigationBar;
import com.bralera.gov.feature.mine.MineFragment;
import com.bralera.gov.feature.mine.MineHost;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.feature.webview.WebViewActivity;
import com.bralera.tyfeature.feature.webview.WebViewConfig;
import com.bralera.tyfeature.feature.webview.WebViewEvent;
import com.bralera.tyfeature.feature.webview.WebViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import q.rorbin.badgeview.QBadgeView;
import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class MainActivityTest {
    @Test
    public void theTabsShowTheStartPagesAndMineAndSwitchOnATap() throws IOException {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        assertTrue(MainActivity.Companion.isMainActivityAlive());
        // The first tab shows a WebViewFragment loaded with the home page URL from the start data.
        assertTrue(((WebViewFragment) shown(main)).mConfig.getUrl().endsWith("/pages/home.html"));
        main.findViewById(R.id.navigation_btn_tab3).performClick();
        // Lets the fragment transaction started by the tap run before main_container is read.
        AppHost.run(100);
        assertTrue(((WebViewFragment) shown(main)).mConfig.getUrl().endsWith("/pages/message.html"));
        main.findViewById(R.id.navigation_btn_tab4).performClick();
        AppHost.run(100);
        // The mine tab gets the same start data, seen here through its authority URL.
        assertTrue(((MineFragment) shown(main)).start.getExtension().getAuthority_url().endsWith("/pages/authority.html"));
        controller.pause().stop().destroy();
        // Destroying the activity clears the alive flag.
        assertFalse(MainActivity.Companion.isMainActivityAlive());
    }

    @Test
    public void aBadgeShowsItsCountOverTheTabAndHidesAtZero() throws IOException {
        ActivityController<MainActivity> controller = startMain();
        NavigationBar bar = controller.get().findViewById(R.id.navigationBar);
        // Index 1 is the tab whose badge container is navigation_tab2_badge_container.
        bar.setBadge(1, 5);
        ViewGroup parent = (ViewGroup) bar.findViewById(R.id.navigation_tab2_badge_container).getParent();
        // The badge is taken as the last child of the container's parent, where the bar adds it.
        QBadgeView badge = (QBadgeView) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals(5, badge.getBadgeNumber());
        // A count of zero drops the badge number to 0.
        bar.setBadge(1, 0);
        assertEquals(0, badge.getBadgeNumber());
        controller.pause().stop().destroy();
    }

    @Test
    public void aStickyWebViewEventOpensItsPageOnceMainIsUp() throws IOException {
        // Posted before MainActivity exists, so only the sticky copy can reach it when it starts.
        EventBus.getDefault().postSticky(new WebViewEvent(new WebViewConfig("http://127.0.0.1/pages/message.html",
                null, false, false, false, false, 62, null)));
        ActivityController<MainActivity> controller = startMain();
        // follow returns the activity started next, here the page opened for the event.
        Activity web = AppHost.follow();
        assertTrue(web instanceof WebViewActivity && web.getIntent().getStringExtra("config").contains("/pages/message.html"));
        // The event is removed once handled, so a later start of main does not open the page
        // again.
        assertNull(EventBus.getDefault().getStickyEvent(WebViewEvent.class));
        controller.pause().stop().destroy();
    }

    /** Logs in as the app does, then opens the main screen with the start data, as login does. */
    private static ActivityController<MainActivity> startMain() throws IOException {
        MineHost.logIn("13800000001", "gov12345");
        StartData start = HttpServiceInterface.Companion.getTioApiLazy().start().execute().body().getData();
        // Navigation only starts the activity; its intent is captured next so Robolectric can
        // build it under a controller.
        ARouter.getInstance().build("/main/activity").withObject("start", start).navigation();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it polled.
        assertTrue(AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted()) != null));
        // setup runs create, start and resume, leaving the screen shown.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    private static Fragment shown(MainActivity main) {
        // Whatever fragment currently fills main_container, the tab shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
