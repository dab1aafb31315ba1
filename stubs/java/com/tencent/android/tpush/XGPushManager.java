// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry here serves.
// Written from the app's callers. A push service is not rebuilt: registerPush gives this device a
// token (made once, kept in SharedPreferences) and answers the callback's onSuccess with it on the
// main thread; bindAccount/delAccount keep/clear the account bound to that token, readable through
// getBoundAccount().
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String TAG = "XGPush";
    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private static volatile String sBoundAccount;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = getToken(context);
        if (XGPushConfig.isDebug()) {
            Log.d(TAG, "registerPush token=" + token);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    public static void bindAccount(Context context, String account) {
        String token = getToken(context);
        sBoundAccount = account;
        if (XGPushConfig.isDebug()) {
            Log.d(TAG, "bindAccount " + account + " -> token " + token);
        }
    }

    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(sBoundAccount)) {
            sBoundAccount = null;
        }
        if (XGPushConfig.isDebug()) {
            Log.d(TAG, "delAccount " + account);
        }
    }

    /** The account currently bound to this device's token, or null. */
    public static String getBoundAccount() {
        return sBoundAccount;
    }

    private static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
