package com.bralera.tyfeature.feature.webview;

import static com.bralera.tyfeature.feature.webview.WebViewFragmentTest.open;
import static com.bralera.tyfeature.feature.webview.WebViewFragmentTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.resource.ViewIds;
import stubs.host.AppHost;
import stubs.host.HostRunner;

/**
 * Native graphics make bitmap compression and decoding real, so the decoded width below is the
 * encoded file's true width.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatureChromeClientTest {
    /**
     * Holds the files the chrome client answers with; a one-slot array so the callback lambda can
     * write it.
     */
    private final Uri[][] answer = new Uri[1][];

    /** The page's file input, as the WebView hands it to its chrome client. */
    private Activity choose(Activity activity, String type, boolean handled) {
        WebView page = page(activity);
        // The return value tells whether the client took the input itself; its answer lands in the
        // answer array.
        assertEquals(handled, shadowOf(page).getWebChromeClient().onShowFileChooser(page, files -> answer[0] = files,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[] {type}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return null; }
                }));
        AppHost.run(100);
        return activity;
    }

    private static void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppHost.run(100);
    }

    private static void writePhoto(OutputStream out) throws IOException {
        try (OutputStream stream = out) {
            // A 2560-wide source, so the expected 1280-wide result is half its width.
            Bitmap.createBitmap(2560, 1920, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, stream);
        }
    }

    private void assertOneCompressedPhoto() {
        // Waits for the answer, since compression happens after the result comes back.
        assertTrue(AppHost.waitUntil(() -> answer[0] != null));
        assertEquals(1, answer[0].length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reading bounds only gives the size without decoding pixels; the answered Uri must be a
        // file path for decodeFile to open it.
        BitmapFactory.decodeFile(answer[0][0].getPath(), bounds);
        assertEquals(1280, bounds.outWidth);
    }

    @Test
    public void aGalleryPhotoGoesToThePageCompressed() throws IOException {
        Activity activity = choose(open("pages/home.html", null, false), "image/*", true);
        click(ViewIds.galleryBtn);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(activity.getFilesDir(), "photo.jpg");
        writePhoto(new FileOutputStream(photo));
        // The gallery result carries the photo as a file Uri in its data.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertOneCompressedPhoto();
    }

    @Test
    public void aCameraPhotoGoesToThePageCompressed() throws IOException {
        Activity activity = choose(open("pages/home.html", null, false), "image/*", true);
        click(ViewIds.cameraBtn);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the output Uri the client put in the intent, and the result has no
        // data, so the client must read that Uri.
        writePhoto(activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertOneCompressedPhoto();
    }

    @Test
    public void cancelAnswersAnEmptyListAndOtherInputsAreLeftToTheWebView() {
        // A PDF input is not handled and no dialog is shown; the same activity is then reused for
        // image inputs.
        Activity activity = choose(open("pages/home.html", null, false), "application/pdf", false);
        choose(activity, "image/*", true);
        click(ViewIds.cancelBtn);
        assertEquals(0, answer[0].length);

        // Cleared so the next assertion cannot pass on the empty answer from the cancel button.
        answer[0] = null;
        choose(activity, "image/png", true);
        click(ViewIds.galleryBtn);
        // A canceled gallery result also answers an empty list rather than leaving the page
        // waiting.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, answer[0].length);
        // Neither cancel path closes the page.
        assertFalse(activity.isFinishing());
    }
}
