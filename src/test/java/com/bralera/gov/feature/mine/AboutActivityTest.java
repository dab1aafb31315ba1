/*
 * Tests AboutActivity's update flow against the version info RemoteConfigManager fetches; the
 * @Before waits for it because the screen compares it when it starts. The cases cover showing the
 * update button when the server's serial is above the package versionCode, downloading the APK and
 * starting the install intent, toasting and re-enabling on failed downloads, showing the loading
 * dialog after state was saved, and a fixed font scale.
 */
package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.bralera.gov.R;
import com.bralera.gov.feature.main.model.VersionInfo;
import com.bralera.gov.manager.RemoteConfigManager;
import com.bralera.gov.network.DownloadServiceTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class AboutActivityTest {
    @Before
    public void configCame() {
        assertTrue(AppHost.waitUntil(() -> RemoteConfigManager.INSTANCE.getVersionInfo() != null));
    }

    @Test
    public void updateDownloadsTheNewVersionAndAsksToInstallIt() throws Exception {
        AboutActivity about = AppHost.start(AboutActivity.class);
        // The whole screen text is the failure message, so a miss shows what was there.
        assertTrue(AppHost.screen(about), AppHost.screen(about).contains("V1.0.0"));
        View update = about.findViewById(R.id.about_update_bt);
        assertTrue(update.isShown() && about.findViewById(R.id.about_new_version_tip).isShown());

        update.performClick();
        // The button stays disabled while the download runs.
        assertFalse(update.isEnabled());
        Intent[] install = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (install[0] = AppHost.nextStarted()) != null));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(update.isEnabled());
        // The saved file must match the served one byte for byte; it is named after the server's
        // serial, 200.
        assertArrayEquals(Files.readAllBytes(Paths.get("../stubs/server/files/gov-update.apk")),
                Files.readAllBytes(new File(PathUtils.getExternalAppCachePath() + "/update/200.apk").toPath()));
    }

    @Test
    public void newVersionShownOnlyWhenTheServersSerialIsAboveTheVersionCode() {
        Application app = RuntimeEnvironment.getApplication();
        // 199, 200 and 201 straddle the serial 200: only 199 shows the update, an equal code does
        // not.
        for (int versionCode : new int[] {199, 200, 201}) {
            // Changing the installed versionCode before each start makes the screen compare
            // against it.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
            AboutActivity about = AppHost.start(AboutActivity.class);
            assertEquals(versionCode < 200, about.findViewById(R.id.about_update_bt).isShown());
            assertEquals(versionCode < 200, about.findViewById(R.id.about_new_version_tip).isShown());
        }
    }

    @Test
    public void failedDownloadToastsAndReenablesTheButton() throws Exception {
        // The field is set on null, so it is static; replacing it gives each loop its own download
        // address.
        Field versionInfo = RemoteConfigManager.class.getDeclaredField("mVersionInfo");
        versionInfo.setAccessible(true);
        // a missing file, no address, an address where nothing listens
        for (String address : new String[] {"'" + System.getProperty("gov.host") + "files/missing.apk'", "null",
                "'" + DownloadServiceTest.closedPortUrl() + "'"}) {
            // Clears earlier toasts so toast() returns this case's.
            ShadowToast.reset();
            // Serial 300 is above the versionCode, so the button shows; the address is either a
            // quoted string or JSON null.
            versionInfo.set(null, new Gson().fromJson("{versionSerial: 300, downloadUrl: " + address + "}", VersionInfo.class));
            View update = AppHost.start(AboutActivity.class).findViewById(R.id.about_update_bt);
            update.performClick();
            // The address is the failure message, naming the case that hung.
            assertTrue(address, AppHost.waitUntil(update::isEnabled));
            assertEquals("apk下载失败", AppHost.toast());
        }
    }

    @Test
    public void theLoadingDialogShowsAfterTheScreenSavedItsState() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // Once state is saved and the screen stopped, a plain fragment commit is not allowed,
        // which is why showAllowingStateLoss is used.
        controller.pause().saveInstanceState(new Bundle()).stop();
        AboutActivity about = controller.get();
        about.getMLoadingDialog().showAllowingStateLoss(about.getSupportFragmentManager());
        assertTrue(AppHost.waitUntil(() -> about.getMLoadingDialog().isAdded()));
        controller.destroy();
    }

    @Test
    public void textsKeepTheirSizeWhateverTheSystemFontScale() {
        // A 1.3 system scale still yields a configuration scale of exactly 1 on the screen.
        RuntimeEnvironment.setFontScale(1.3f);
        assertEquals(1f, AppHost.start(AboutActivity.class).getResources().getConfiguration().fontScale, 0f);
    }
}
