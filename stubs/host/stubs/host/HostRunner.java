/*
 * Part of the Robolectric host stand-in: the runner of the start command and of the tests. Before the
 * app starts, it starts the stand-in API server (stubs/server) and sets `gov.host` to it, so that the
 * app's own GovApplication points its base URLs there. The server's classes stay outside Robolectric's
 * sandbox, so the app's runs and the tests share the one server. Each test starts the app as a new
 * process would: ARouter, which keeps its set-up in static fields, is set up anew; EventBus's default
 * bus (with the last test's subscribers and sticky events) and utilcode's SPUtils cache (holding the
 * last test's preferences) start empty. As on a phone, external storage is mounted, and Retrofit
 * answers on the main thread: it picks its Android platform (main-thread callbacks) when the VM's name
 * is "Dalvik".
 */
package stubs.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import stubs.server.ApiServer;

public class HostRunner extends RobolectricTestRunner {
    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        ApiServer.shared();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        for (String router : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = sandbox.getRobolectricClassLoader().loadClass(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Field bus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field prefs = sandbox.getRobolectricClassLoader().loadClass("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
        prefs.setAccessible(true);
        ((Map<?, ?>) prefs.get(null)).clear();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.getRobolectricClassLoader().loadClass("org.robolectric.shadows.ShadowEnvironment")
                .getMethod("setExternalStorageState", String.class).invoke(null, "mounted");
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }
}
