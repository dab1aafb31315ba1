package com.bralera.gov.manager;

import android.app.Activity;
import android.app.Application;

import d.h0.d.j_2;

public final class AppLifecycleHelper {
    public static final AppLifecycleHelper INSTANCE = new AppLifecycleHelper();

    private AppLifecycleHelper() {

    }

    public void onActivity(Activity activity) {
        j_2.b(activity, "activity");
    }

    public void onApplication(Application app) {
        j_2.b(app, "app");
    }
}
