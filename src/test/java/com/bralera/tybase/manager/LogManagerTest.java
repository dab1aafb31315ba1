/*
 * Checks that LogManager.init chooses Timber trees and Logger output by the debuggable flag of the
 * application info. startAs flips that flag in the package manager, clears Timber's forest and
 * Logger's adapters, and runs init again. The After hook restores the flag the test build started
 * with. In release only the error reaches a Logger adapter and nothing reaches logcat for the tag;
 * in debug both lines reach the adapter, logcat and the log file.
 */
package com.bralera.tybase.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.host.AppHost;
import stubs.host.HostRunner;
import timber.log.Timber;

@RunWith(HostRunner.class)
public class LogManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured before any test changes the flag, so restoreTheBuild can return to the real build
     * type.
     */
    private final boolean built = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    private void setDebuggable(boolean debug) {
        // Edits the package manager's own record for this app rather than a copy.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.flags = debug ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /** Sets logging up anew, as a start of a build of this type would. */
    private void startAs(boolean debug) {
        setDebuggable(debug);
        // Both are cleared first so init does not add a second tree or adapter on top of an
        // earlier start's.
        Timber.uprootAll();
        Logger.clearLogAdapters();
        LogManager.INSTANCE.init(app);
    }

    private static String logFile(File dir) {
        File[] files = dir.listFiles();
        try {
            // Returns "" when the directory is missing or empty and reads only its first file; the
            // checked exception is rethrown unchecked so this can run inside a waiting lambda.
            return files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @After
    public void restoreTheBuild() {
        startAs(built);
    }

    @Test
    public void theAppStartPlantsTheTreeOfItsBuildType() {
        List<Timber.Tree> forest = Timber.forest();
        // The tree init planted last is the one checked, so trees added earlier by the test host
        // do not count.
        assertEquals(built ? "LogcatTree" : "ReleaseTree", forest.get(forest.size() - 1).getClass().getSimpleName());
    }

    @Test
    public void releaseForwardsOnlyErrorsWhileDebugLogsAllToLogcatLoggerAndFile() {
        List<String> forwarded = new ArrayList<>();
        LogAdapter capture = new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            @Override
            public void log(int priority, String tag, String message) {
                forwarded.add(message);
            }
        };
        for (boolean debug : new boolean[] {false, true}) {
            startAs(debug);
            // Added after startAs, which clears all adapters, so it only sees what the new setup
            // forwards.
            Logger.addLogAdapter(capture);
            ShadowLog.clear();
            forwarded.clear();
            Timber.tag("LogTest").d("debug line");
            Timber.tag("LogTest").e("error line");
            assertEquals(debug ? List.of("debug line", "error line") : List.of("error line"), forwarded);
            // Only these two messages are counted, so other lines logged under the tag do not
            // change the result.
            assertEquals(debug ? 2 : 0, ShadowLog.getLogsForTag("LogTest").stream().filter(item -> item.msg.equals("debug line") || item.msg.equals("error line")).count());
        }
        File dir = new File(LogUtils.getConfig().getDir());
        // The file is written in the background, so the test waits for the error line; the debug
        // line is then expected in the same file.
        assertTrue(AppHost.waitUntil(() -> logFile(dir).contains("E/LogTest\n\t\terror line")));
        assertTrue(logFile(dir).contains("D/LogTest\n\t\tdebug line"));
    }
}
