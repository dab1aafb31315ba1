/*
 * Checks FilePreviewActivity opened through the "/file/preview" route with url, full and landscape
 * extras. On success the file is downloaded to tbsReader/<name> in the external cache, the reader
 * dialog appears and the loading view is hidden. On failure the activity toasts and finishes.
 */
package com.bralera.tyfeature.feature.webview;

import static com.bralera.tyfeature.feature.webview.WebViewFragmentTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.tyfeature.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class FilePreviewActivityTest {
    private static FilePreviewActivity preview(String url) {
        ARouter.getInstance().build("/file/preview").withString("url", url)
                .withBoolean("full", true).withBoolean("landscape", true).navigation();
        // follow returns the activity the navigation started, cast to the preview type.
        return (FilePreviewActivity) AppHost.follow();
    }

    @Test
    public void downloadsTheFileThenOpensItWithTheReader() {
        FilePreviewActivity activity = preview(url("files/guide.pdf"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The dialog appears only after the download, so it marks when the saved file can be
        // checked.
        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        // The size of the saved copy is compared with the file the test server serves from its
        // directory, relative to the working directory.
        assertEquals(new File("../stubs/server/files/guide.pdf").length(),
                new File(activity.getExternalCacheDir(), "tbsReader/guide.pdf").length());
        // With no X5 core, QbSdk.openFileReader shows TBS's own picker of apps for the file.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.findViewById(R.id.loadingView).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadToastsAndCloses() {
        FilePreviewActivity activity = preview(url("files/missing.pdf"));
        assertTrue(AppHost.waitUntil(activity::isFinishing));
        // The toast's text is read from the message view of its layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("文件下载失败", toast.getText().toString());
    }
}
