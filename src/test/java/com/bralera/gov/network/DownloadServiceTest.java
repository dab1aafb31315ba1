/*
 * Tests DownloadService by starting it with a VersionInfo and reading the notification it posts.
 * The first test waits for the remote config to supply a version, then checks three things: the
 * progress text starts at 0%, an ACTION_VIEW intent with the APK MIME type is started, and the
 * saved file under the external cache's update/<versionCode>.apk matches the bytes served at the
 * download URL. The second test covers two failures, a missing file on the test host and a refused
 * connection, and expects each to cancel the notification and toast.
 */
package com.bralera.gov.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.bralera.gov.R;
import com.bralera.gov.feature.main.model.VersionInfo;
import com.bralera.gov.manager.RemoteConfigManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class DownloadServiceTest {
    private static final int NOTIFICATION_ID = 34952;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by start and the assertions: the notification is looked up by the service's fixed ID
     * each time.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    private Notification start(VersionInfo info) {
        Intent intent = new Intent(app, DownloadService.class).putExtra("DOWNLOAD_INFO", info);
        // Called directly, not through the controller, whose idling after the command could
        // already handle a fast failure and cancel the notification before it is read.
        Robolectric.buildService(DownloadService.class, intent).create().get().onStartCommand(intent, 0, 1);
        // Read right after onStartCommand, so the notification must already be posted before any
        // download result arrives.
        return notifications.getNotification(NOTIFICATION_ID);
    }

    private String shown(Notification notification) {
        // Inflates the notification's current RemoteViews into a throwaway FrameLayout to read its
        // progress text; the same Notification object is read again after completion, so later
        // updates must reach its contentView.
        return ((TextView) notification.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.version_progress)).getText().toString();
    }

    @Test
    public void downloadsTheUpdateShowingProgressThenAsksToInstallIt() throws IOException {
        // The version comes from remote config that loads on its own, so the test waits for it
        // before starting the service.
        assertTrue(AppHost.waitUntil(() -> RemoteConfigManager.INSTANCE.getVersionInfo() != null));
        VersionInfo info = RemoteConfigManager.INSTANCE.getVersionInfo();
        // Marks external storage as mounted, as the file check at the end reads from the external
        // app cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Notification notification = start(info);
        assertEquals("已下载0%", shown(notification));

        // A one-slot array lets the waiting lambda keep the started intent it finds.
        Intent[] install = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (install[0] = AppHost.nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("下载完成，点击安装", shown(notification));
        // The notification last showed the done text yet is gone from the manager, so it is
        // cancelled once the install intent is started.
        assertNull(notifications.getNotification(NOTIFICATION_ID));
        // Fetches the URL again and compares byte for byte with the saved file.
        assertArrayEquals(new URL(info.getDownloadUrl()).openStream().readAllBytes(),
                Files.readAllBytes(Paths.get(PathUtils.getExternalAppCachePath(), "update", info.getVersionCode() + ".apk")));
    }

    @Test
    public void aFailedDownloadCancelsTheNotificationAndToasts() throws IOException {
        // One URL answers with a missing file on the test host, the other refuses the connection,
        // so both an HTTP error and a connection failure are covered.
        for (String url : new String[] {System.getProperty("gov.host") + "files/missing.apk", closedPortUrl()}) {
            // Clears the previous round's toast so the wait below only succeeds on this round's
            // failure.
            ShadowToast.reset();
            // A minimal VersionInfo with only versionCode and downloadUrl; the notification must
            // exist before the failure removes it.
            assertNotNull(start(new Gson().fromJson("{\"versionCode\":\"9\",\"downloadUrl\":\"" + url + "\"}", VersionInfo.class)));
            assertTrue(url, AppHost.waitUntil(() -> ShadowToast.getLatestToast() != null));
            assertNull(notifications.getNotification(NOTIFICATION_ID));
        }
    }

    /** An address on this machine where nothing listens: the connection is refused. */
    public static String closedPortUrl() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes on return, leaving nothing
        // listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/gov-update.apk";
        }
    }
}
