package com.bralera.tyfeature.base;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bralera.tybase.manager.LogManager;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Application base: sets up utilcode and ARouter, then runs setup() on the main thread and
 * setupInBackground() on a worker thread. Subclasses override both and call super.
 */
public class FeatureApplication extends Application {

    /**
     * The route tables ARouter's RouteProcessor generates for this app, and arouter-api's own.
     * ARouter's auto-register build step would have loadRouterMap register these; without it
     * ARouter finds them only by scanning the installed dex files.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerRouteTables();
        ARouter.init(this);
        setup();
        new Thread(new Runnable() {
            @Override
            public void run() {
                setupInBackground();
            }
        }, "setupInBackground").start();
    }

    /**
     * Runs on the main thread during onCreate, after ARouter is ready.
     */
    public void setup() {
        LogManager.INSTANCE.init(this);
    }

    /**
     * Runs once on a worker thread, started at the end of onCreate.
     */
    public void setupInBackground() {
    }

    /**
     * Hands each route table to LogisticsCenter.register, as the auto-register step does. The
     * tables then stay in ARouter's warehouse when ARouter.init runs its own dex scan.
     */
    private static void registerRouteTables() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            Timber.e(e);
            return;
        }
        for (String table : ROUTE_TABLES) {
            try {
                register.invoke(null, table);
            } catch (Exception e) {
                // a missing table: register reports it through ARouter's logger, not set before init
                Timber.e(e, "route table %s not registered", table);
            }
        }
    }
}
