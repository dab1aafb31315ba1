/*
 * Part of the Robolectric host stand-in: the runner of the start command and of the tests. Before the
 * app starts, it starts the stand-in API server (stubs/server) and sets `gov.host` to it, so that the
 * app's own GovApplication points its base URLs there. The server's classes stay outside Robolectric's
 * sandbox, so the app's runs and the tests share the one server. Each test starts the app as a new
 * process would (AppHost.newProcess) on a device prepared as a phone is (AppHost.prepareDevice); the
 * screens a run leaves are destroyed at its end (AppHost.endRun). Retrofit answers on the main thread,
 * as on a phone: it picks its Android platform (main-thread callbacks) when the VM's name is "Dalvik".
 */
package stubs.host;

import java.lang.reflect.Method;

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
        sandbox.getRobolectricClassLoader().loadClass("stubs.host.AppHost").getMethod("newProcess").invoke(null);
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.getRobolectricClassLoader().loadClass("stubs.host.AppHost").getMethod("prepareDevice").invoke(null);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Class.forName("stubs.host.AppHost", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("endRun").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }
}
