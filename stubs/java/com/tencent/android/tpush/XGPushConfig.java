// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry here serves.
// Written from the app's callers: keeps the SDK switches the app sets (debug logging, vendor
// channels). No push service is rebuilt; XGPushManager logs its work when debug is on.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static volatile boolean sDebug;
    private static volatile boolean sOtherPush;

    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
    }

    public static void enableOtherPush(Context context, boolean enable) {
        sOtherPush = enable;
    }

    static boolean isDebug() {
        return sDebug;
    }
}
