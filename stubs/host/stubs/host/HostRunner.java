/*
 * Part of the Robolectric host stand-in: the runner of the start command and of the tests. Before the
 * app starts, it starts the stand-in API server (stubs/server) and sets `gov.host` to it, so that the
 * app's own GovApplication points its base URLs there. The server's classes stay outside Robolectric's
 * sandbox, so the app's runs and the tests share the one server. Each test starts the app as a new
 * process would: ARouter, which keeps its set-up in static fields, is set up anew, utilcode's SPUtils
 * forgets the SharedPreferences of the former test's app, and EventBus's default bus (with the former
 * test's subscribers and sticky events) is made anew.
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
        Field spUtils = sandbox.getRobolectricClassLoader().loadClass("com.blankj.utilcode.util.SPUtils")
                .getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        Field eventBus = sandbox.getRobolectricClassLoader().loadClass("org.greenrobot.eventbus.EventBus")
                .getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }
}
