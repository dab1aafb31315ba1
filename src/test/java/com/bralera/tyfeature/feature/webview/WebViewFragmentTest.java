/*
 * Tests WebViewActivity and its WebViewFragment opened through the "/feature/webvivew" route with
 * a WebViewConfig. The static helpers open, page, title, call and url are also used by the other
 * tests of this package. Each test drives the shadowed system WebView's client callbacks by hand
 * and then checks loading and error views, the title, back handling, downloads and bridge calls
 * from the page's script.
 */
package com.bralera.tyfeature.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.feature.login.LoginActivity;
import com.bralera.tyfeature.R;
import com.bralera.tyui.webview.TyUiWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.resource.ViewIds;
import stubs.host.AppHost;
import stubs.host.HostRunner;
import wendu.dsbridge.DWebView;

@RunWith(HostRunner.class)
public class WebViewFragmentTest {
    static String url(String path) {
        // The host property is joined to the path directly, so it must already end with a slash.
        return System.getProperty("gov.host") + path;
    }

    static WebViewActivity open(String path, String title, boolean fullScreen) {
        // fullScreen is passed both inside the config and as the full and landscape extras.
        ARouter.getInstance().build("/feature/webvivew").withObject("config", new WebViewConfig(url(path), title, false, fullScreen, true, true))
                .withBoolean("full", fullScreen).withBoolean("landscape", fullScreen).navigation();
        WebViewActivity activity = (WebViewActivity) AppHost.follow();
        // Lets the fragment finish setting up the WebView before tests read it.
        AppHost.run(100);
        return activity;
    }

    /** The system WebView that X5's WebView wraps when no X5 core is loaded. */
    static WebView page(Activity activity) {
        return (WebView) ((TyUiWebView) activity.findViewById(R.id.webview)).getView();
    }

    static String title(WebViewActivity activity) {
        WebViewFragment fragment = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.root_container);
        // String.valueOf turns a missing title into the text "null" instead of throwing.
        return String.valueOf(fragment.getMTopbar().getTopBar().getTitle());
    }

    /** A call of the page's script, as DSBridge's "_dsbridge" interface receives it. */
    static void call(Activity activity, String method, String data) {
        ((DWebView.Bridge) shadowOf(page(activity)).getJavascriptInterface("_dsbridge")).call("yyn.gov." + method, data);
        AppHost.run(100);
    }

    @Test
    public void opensTheConfigPageWithThePageTitleAndBackWalksTheHistory() {
        WebViewActivity activity = open("pages/home.html", null, false);
        WebView page = page(activity);
        assertEquals(url("pages/home.html"), shadowOf(page).getLastLoadedUrl());
        // The app's name and version are appended to the default user agent.
        assertTrue(page.getSettings().getUserAgentString().endsWith(" yyngov/1.0.0"));
        View loading = activity.findViewById(R.id.loadingView);
        // The loading view shows until the page reports it has finished.
        assertTrue(loading.isShown());

        // Replays one page load in order: start, full progress, title, finish; with no configured
        // title the page's title is used.
        shadowOf(page).getWebViewClient().onPageStarted(page, url("pages/home.html"), null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "首页");
        shadowOf(page).getWebViewClient().onPageFinished(page, url("pages/home.html"));
        AppHost.run(100);
        assertFalse(loading.isShown());
        assertEquals("首页", title(activity));

        // A link followed in the page: the WebView's history grows.
        shadowOf(page).pushEntryToHistory(url("pages/home.html"));
        shadowOf(page).pushEntryToHistory(url("pages/message.html"));
        // The top bar's back goes back in the WebView instead of closing the activity.
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With one step already taken back, the system back closes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingViewShowsServerAndNetworkErrorsAndRetryReloads() {
        WebViewActivity activity = open("pages/gone.html", "办事", false);
        WebView page = page(activity);
        TextView message = activity.findViewById(ViewIds.layout_loading_view_network_error_txt);
        View retry = activity.findViewById(ViewIds.layout_loading_view_network_error_reload);
        // A title given in the config is shown before the page reports its own.
        assertEquals("办事", title(activity));

        // Error code -1 with network info still present counts as a server error.
        shadowOf(page).getWebViewClient().onReceivedError(page, -1, "404", url("pages/gone.html"));
        AppHost.run(100);
        assertEquals("服务器异常，请稍后重试", message.getText().toString());
        // Retry reloads, hides the message and shows the loading view again.
        retry.performClick();
        AppHost.run(100);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertFalse(message.isShown());
        assertTrue(activity.findViewById(R.id.loadingView).isShown());

        // With no active network the next error is shown as a network failure.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_INTERNET_DISCONNECTED", url("pages/gone.html"));
        AppHost.run(100);
        assertEquals("网络连接失败，请检查网络设置", message.getText().toString());

        EventBus.getDefault().post(new WebViewReloadEvent(true));
        AppHost.run(100);
        // The reload event counts on top of the retry's reload, giving 2.
        assertEquals(2, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void aViewMadeAgainAfterADetachReloadsOnTheEvent() {
        WebViewActivity activity = open("pages/home.html", null, false);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(ViewIds.root_container);
        // Detaching and attaching rebuilds the fragment's view; one reload for one event shows the
        // event still reaches it and is handled only once.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        EventBus.getDefault().post(new WebViewReloadEvent(true));
        AppHost.run(100);
        assertEquals(1, shadowOf(page(activity)).getReloadInvocations());
    }

    @Test
    public void fullScreenLandscapeAndDocumentsGoToTheReaderOtherDownloadsToTheBrowser() {
        WebViewActivity activity = open("pages/service.html", null, true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Full screen also sets the window's fullscreen flag, and the WebView's top is constrained
        // to the parent, not to a top bar.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View web = activity.findViewById(R.id.webview);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, ((ConstraintLayout.LayoutParams) web.getLayoutParams()).topToTop);
        // A download of a non-document type is handed to the browser as an ACTION_VIEW of the URL.
        shadowOf(page(activity)).getDownloadListener().onDownloadStart(url("files/gov-update.apk"), "", "", "application/vnd.android.package-archive", 1024);
        Intent view = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url("files/gov-update.apk"), view.getDataString());

        // A document type the X5 reader opens is not loaded in the page: the file preview shows it.
        WebViewActivity document = open("files/guide.pdf", null, false);
        Intent preview = AppHost.nextStarted();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url("files/guide.pdf"), preview.getStringExtra("url"));
        assertNull(shadowOf(page(document)).getLastLoadedUrl());
        assertTrue(document.isFinishing());
    }

    @Test
    public void pageCallsReachTheBridgeByName() {
        WebViewActivity activity = open("pages/home.html", null, false);
        call(activity, "setTitle", "{\"data\":{\"title\":\"办事指南\"}}");
        assertEquals("办事指南", title(activity));
        // The search bar's callback stub dscb0 is answered with code 0 and empty data when the
        // right top bar item is clicked.
        call(activity, "setActionBar", "{\"data\":{\"searchBar\":1},\"_dscbstub\":\"dscb0\"}");
        activity.findViewById(R.id.topbarRight).performClick();
        assertEquals("dscb0({\"code\":0,\"data\":\"\"})", shadowOf(page(activity)).getLastEvaluatedJavascript());

        String message = url("pages/message.html");
        call(activity, "openWindow", "{\"data\":{\"openUrl\":\"" + message + "\",\"setTitle\":\"消息\",\"isFullScreen\":0,\"needLoading\":1}}");
        // The new window's config travels as a JSON string extra holding the url and title.
        assertTrue(AppHost.nextStarted().getStringExtra("config").contains("\"url\":\"" + message + "\",\"title\":\"消息\""));
        call(activity, "transformScreen", "{\"data\":{\"url\":\"" + message + "\",\"landscape\":1}}");
        assertTrue(AppHost.nextStarted().getBooleanExtra("landscape", false));

        call(activity, "showLogin", "{}");
        Intent login = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen clears the task, so the pages behind it do not stay.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        call(activity, "closeWindow", "{}");
        assertTrue(activity.isFinishing());
    }
}
