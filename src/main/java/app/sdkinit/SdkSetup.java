package app.sdkinit;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.tencent.smtt.sdk.QbSdk;

import com.facebook.drawee.backends.pipeline.Fresco;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/bralera/tyui/TyUi;", "", "()V", "Companion", "tyui_release"}, k = 1, mv = {1, 1, 16})
public final class SdkSetup {
    public static final SdkSetupCompanion Companion = new SdkSetupCompanion(null);

    @Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u0010\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u000e\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002\u00a8\u0006\n"}, d2 = {"Lcom/bralera/tyui/TyUi$Companion;", "", "()V", "setup", "", "app", "Landroid/app/Application;", "setupFresco", "setupInBackground", "setupX5", "tyui_release"}, k = 1, mv = {1, 1, 16})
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
            hashMap.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(hashMap);
            QbSdk.initX5Environment(application, new X5InitCallback());
            QbSdk.setDownloadWithoutWifi(false);
        }

        private final void setupFresco(Application application) {
            ImagePipelineConfig.Builder newBuilder = ImagePipelineConfig.newBuilder(application.getApplicationContext());
            newBuilder.setDownsampleEnabled(true);
            Fresco.initialize(application, newBuilder.build());
        }

        public final void setupInBackground(Application application) {
            Intrinsics.checkParameterIsNotNull(application, "app");
        }
    }
}
