/*
 * The Robolectric host stand-in: what a device would do for the app, for runs and tests. It runs the main looper (app time) while background work (network)
 * finishes in real time, starts the activities the app asks for, and reads what a screen shows.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.bralera.gov.manager.RemoteConfigManager;
import com.bralera.tyfeature.login.LoginManager;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;
import timber.log.Timber;

public final class AppHost {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private AppHost() {
    }

    /** The stand-in server the app talks to (started by {@link HostRunner}). */
    public static ApiServer server() {
        return ApiServer.shared();
    }

    /** Lets {@code millis} of app time pass on the main looper, a step at a time. */
    public static void run(long millis) {
        for (long passed = 0; passed < millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until {@code condition} holds, for at most 10 s of real time. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        grantPermissions();
        awaitBackgroundSetup();
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The run ends as the app's process would: the screens still alive are destroyed ({@link HostRunner}). */
    public static void endRun() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) {
                STARTED.get(i).destroy();
            }
        }
        STARTED.clear();
    }

    /**
     * The host lets the app's background set-up (FeatureApplication's "setupInBackground" thread: database,
     * push) end before it starts a screen, so that runs don't hang on thread timing: the app's callback
     * lists (LoginManager's) are not safe to change while a screen walks them.
     */
    public static void awaitBackgroundSetup() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("setupInBackground")) {
                try {
                    thread.join(10_000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Before each run ({@link HostRunner}), the app's process starts anew: the static state that the
     * libraries and the app keep for the process's life, and that would outlive a Robolectric run, is as
     * a new process has it. ARouter is set up anew, EventBus's default bus (with the former run's
     * subscribers and sticky events), utilcode's SPUtils cache (the former run's preferences), Timber's
     * trees, Logger's adapters and LoginManager's callback lists start empty; RemoteConfigManager has no
     * config until this run's answer comes.
     */
    public static void newProcess() throws ReflectiveOperationException {
        for (String router : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Field field : new Field[] {SPUtils.class.getDeclaredField("SP_UTILS_MAP"),
                LoginManager.class.getDeclaredField("mLoginCallbacksList"),
                LoginManager.class.getDeclaredField("mLogoutCallbacksList")}) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((List<?>) value).clear();
            }
        }
        for (String config : new String[] {"mAgreement", "mVersionInfo"}) {
            Field field = RemoteConfigManager.class.getDeclaredField(config);
            field.setAccessible(true);
            field.set(null, null);
        }
        Timber.uprootAll();
        Logger.clearLogAdapters();
    }

    /**
     * The device as a new process of the app finds it ({@link HostRunner} calls this before each run):
     * the shared storage is mounted and holds the app's external dirs, as on a phone (Robolectric starts
     * it removed, with those dirs elsewhere, so the app would write at "/"), and FileProvider has no paths
     * cached from an earlier run's app. The run begins once the app's background set-up has ended, as a
     * user can act on a phone only after that moment.
     */
    public static void prepareDevice() throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard"));
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        awaitBackgroundSetup();
    }

    /** The user allows what the app asks for: each permission its manifest requests. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, or null once there is none. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the app to ask for one of its activities, then starts it as the system would. Other
     * apps' screens (an intent with no component of this app) are only reported.
     */
    public static Activity follow() {
        Intent[] next = new Intent[1];
        while (waitUntil(() -> (next[0] = nextStarted()) != null) && next[0].getComponent() == null) {
            System.out.println("[app] asks another app for " + next[0]);
        }
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return start(type, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the screen shows: the activity's name, the texts shown on it, and the last toast. */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        String toast = toast();
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts)
                + (toast == null ? "" : "  (toast: " + toast + ")");
    }

    /** The text of the last toast shown: its own text, or the message of its view (utilcode's ToastUtils sets one). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence shown = text.length() > 0 ? text : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
