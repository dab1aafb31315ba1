/*
 * Sets up app-wide logging in init: a Logger adapter with a pretty format, plus one Timber tree
 * picked by AppUtils.isAppDebug(). In debug builds each Timber call goes to logcat through
 * DebugTree, then to Logger, then as a formatted entry to LogUtils.file. In release builds only
 * ERROR and ASSERT priorities are forwarded to Logger. Timber calls made before init find no tree
 * planted here.
 */
package com.bralera.tybase.manager;

import android.app.Application;
import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import com.blankj.utilcode.util.TimeUtils;

public final class LogManager {

    /**
     * Single shared instance; the private constructor keeps it the only one, and LogcatTree
     * reaches convertLogPriority through it.
     */
    public static final LogManager INSTANCE = new LogManager();

    private LogManager() {
        // Disable instantiation.
    }

    public void init(Application app) {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(true);
        // Logger prints three stack frames per message, after skipping five frames beyond its own.
        builder.methodCount(3);
        builder.logStrategy(new TagSanitizingStrategy());
        builder.tag("");
        builder.methodOffset(5);
        PrettyFormatStrategy formatStrategy = builder.build();
        // AppUtils.isAppDebug() gates this adapter and picks the tree below, so both sides switch
        // together.
        Logger.addLogAdapter(new DebugLogAdapter(formatStrategy, formatStrategy));

        timber.log.Timber.plant(AppUtils.isAppDebug() ? new LogcatTree() : new ReleaseTree());
    }

    /**
     * Strips every hyphen from tags before logcat output, e.g. tag "web-view" becomes "webview";
     * the message is passed through unchanged.
     */
    private static final class TagSanitizingStrategy extends LogcatLogStrategy {

        TagSanitizingStrategy() {
            super();
        }

        @Override
        public void log(int priority, String tag, String message) {
            // A null tag is passed on as null rather than being run through StringsKt.replace.
            super.log(priority, (tag != null) ? kotlin.text.StringsKt.replace(tag, "-", "", false) : null, message);
        }
    }

    private static final class DebugLogAdapter extends AndroidLogAdapter {

        /**
         * Only formatStrategy reaches AndroidLogAdapter; init passes the same strategy for both
         * parameters.
         */
        DebugLogAdapter(PrettyFormatStrategy ignoredStrategy, FormatStrategy formatStrategy) {
            super(formatStrategy);
        }

        @Override
        public boolean isLoggable(int priority, String tag) {
            // Priority and tag are ignored, so either every message passes or none does, depending
            // only on AppUtils.isAppDebug().
            return AppUtils.isAppDebug();
        }
    }

    /**
     * Drops priorities below ERROR: WARN (5) is skipped, while ERROR (6) and ASSERT (7) go to
     * Logger together with the throwable.
     */
    private static final class ReleaseTree extends timber.log.Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority >= Log.ERROR) {
                Logger.log(priority, tag, message, t);
            }
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            return priority >= Log.ERROR;
        }
    }

    private static final class LogcatTree extends timber.log.Timber.DebugTree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            super.log(priority, tag, message, t);

            Logger.log(priority, tag, message, t);

            // Entry layout: the time and level/tag on the first line, then the message and the
            // stack trace each on an indented line, closed by a separator line.
            String format = "%s\t\t%s/%s\n\t\t%s\n\t\t%s\n==============\n";

            Object[] args = new Object[] {
                    TimeUtils.getNowString(),
                    INSTANCE.convertLogPriority(priority),
                    tag,
                    message,
                    Log.getStackTraceString(t)
            };

            String entry = String.format(format, args);
            LogUtils.file(entry);
        }
    }

    /**
     * Maps android.util.Log priority constants to a single letter, e.g. Log.WARN gives "W". Any
     * other value gives an empty string, leaving nothing before the slash in the file entry.
     */
    private String convertLogPriority(int priority) {

        String log;

        switch (priority) {
            case Log.DEBUG:
                log = "D";
                break;
            case Log.INFO:
                log = "I";
                break;
            case Log.WARN:
                log = "W";
                break;
            case Log.ERROR:
                log = "E";
                break;
            case Log.VERBOSE:
                log = "V";
                break;
            case Log.ASSERT:
                log = "A";
                break;
            default:
                log = "";
        }

        return log;
    }
}
