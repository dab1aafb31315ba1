/*
 * Initialises the X5 web core and then the Fresco image pipeline for an Application through the
 * static Companion's setup method, using the application and its context, with no state kept
 * between calls.
 */
package app.sdkinit;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.tencent.smtt.sdk.QbSdk;

import com.facebook.drawee.backends.pipeline.Fresco;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SdkSetup {
    public static final SdkSetupCompanion Companion = new SdkSetupCompanion(null);

    public static final class SdkSetupCompanion {

        public final void setup(Application application) {
            Intrinsics.checkParameterIsNotNull(application, "app");
            setupX5(application);
            setupFresco(application);
        }

        private SdkSetupCompanion() {
        }

        public SdkSetupCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private final void setupX5(Application application) {
            HashMap hashMap = new HashMap();
            // The speedy class loader setting is passed before initX5Environment so that it
            // applies to that initialisation, and setDownloadWithoutWifi(false) stops core
            // downloads when not on Wi-Fi.
            hashMap.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(hashMap);
            QbSdk.initX5Environment(application, new X5InitCallback());
            QbSdk.setDownloadWithoutWifi(false);
        }

        private final void setupFresco(Application application) {
            ImagePipelineConfig.Builder newBuilder = ImagePipelineConfig.newBuilder(application.getApplicationContext());
            // Downsampling lets Fresco decode large images at a reduced size instead of only
            // resizing them afterwards.
            newBuilder.setDownsampleEnabled(true);
            Fresco.initialize(application, newBuilder.build());
        }

        public final void setupInBackground(Application application) {
            Intrinsics.checkParameterIsNotNull(application, "app");
        }
    }
}
