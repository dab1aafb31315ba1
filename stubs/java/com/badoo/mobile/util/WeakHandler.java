// Stand-in for com.badoo.mobile:android-weak-handler (WeakHandler), which no registry here serves.
// Written from the app's callers: a Handler wrapper whose underlying Handler holds the
// Handler.Callback only weakly, so queued messages do not keep the owner (Activity, Fragment)
// alive. The WeakHandler itself keeps the callback strongly, so the callback lives exactly as long
// as the owner that holds this WeakHandler.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler {
    // Strong reference: ties the callback's life to this WeakHandler (and so to its owner).
    private final Handler.Callback mCallback;
    private final Handler mExec;

    public WeakHandler(Handler.Callback callback) {
        this(Looper.myLooper(), callback);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mExec.sendMessageDelayed(msg, delayMillis);
    }

    // Delivers each message to the callback while it is still reachable; drops it otherwise.
    private static final class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallbackRef;

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callbackRef) {
            super(looper);
            mCallbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallbackRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
