/*
 * Singleton whose activity and application hooks only check that their argument is non-null,
 * throwing through Kotlin's Intrinsics when it is null.
 */
package com.bralera.gov.manager;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleHelper {
    public static final AppLifecycleHelper INSTANCE = new AppLifecycleHelper();

    private AppLifecycleHelper() {

    }

    public void onActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    public void onApplication(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }
}
