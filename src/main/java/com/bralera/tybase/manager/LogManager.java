package com.bralera.tybase.manager;

import android.app.Application;
import android.util.Log;

import c.i.a.a_2;
import c.i.a.e_2;
import c.i.a.f_2;
import c.i.a.h_2;

import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.i_2;

import h.a.a.g_2;

import java.util.Arrays;

/**
 * Holds process-wide logging setup. init is expected to run once at application start, before
 * anything logs.
 */
public final class LogManager {

    public static final LogManager INSTANCE = new LogManager();

    private LogManager() {
        // Disable instantiation.
    }

    public void init(Application app) {
        h_2.b_2 builder = h_2.a();
        builder.a(true);
        builder.a(3);
        builder.a(new TagSanitizingStrategy());
        builder.a("");
        builder.b(5);
        h_2 formatStrategy = builder.a();
        // The same b_2.e() check gates this adapter and picks the tree below, so both sides switch
        // together.
        f_2.a(new DebugLogAdapter(formatStrategy, formatStrategy));

        k.a.a_2.a(b_2.e() ? new LogcatTree() : new ReleaseTree());
    }

    private static final class TagSanitizingStrategy extends e_2 {

        TagSanitizingStrategy() {
            super();
        }

        @Override
        public void a(int priority, String tag, String message) {
            // A null tag is passed on as null rather than being run through d.m0.m.a.
            super.a(priority, (tag != null) ? d.m0.m.a(tag, "-", "", false, 4, null) : null, message);
        }
    }

    private static final class DebugLogAdapter extends a_2 {

        /**
         * Only the second argument reaches the superclass. init passes the same object for both.
         */
        DebugLogAdapter(h_2 formatStrategy1, c.i.a.b_2 formatStrategy2) {
            super(formatStrategy2);
        }

        @Override
        public boolean a(int priority, String tag) {
            // Priority and tag are ignored, so either every message passes or none does, depending
            // only on b_2.e().
            return com.blankj.utilcode.util.b_2.e();
        }
    }

    private static final class ReleaseTree extends k.a.a_2.c_2 {
        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            // Log.ERROR is 6 and Log.ASSERT is 7, so only those two priorities are forwarded.
            if (priority >= Log.ERROR) {
                f_2.a(priority, tag, message, t);
            }
        }

        @Override
        protected boolean a(String tag, int priority) {
            return priority >= Log.ERROR;
        }
    }

    private static final class LogcatTree extends k.a.a_2.b_2 {
        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
            super.a(priority, tag, message, t);

            f_2.a(priority, tag, message, t);

            // Fields are time, level letter, tag, message and stack trace. For example, priority 6
            // with tag "Net" gives "E/Net". A null throwable gives an empty stack line.
            String format = "%s\t\t%s/%s\n\t\t%s\n\t\t%s\n==============\n";

            Object[] args = new Object[] {
                    g_2.o(),
                    INSTANCE.convertLogPriority(priority),
                    tag,
                    message,
                    Log.getStackTraceString(t)
            };

            message = String.format(format, Arrays.copyOf(args, args.length));
            i_2.b(message);
        }
    }

    /**
     * Maps the Log constants 2 to 7 to single letters. Any other value gives an empty string.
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
