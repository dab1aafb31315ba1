/*
 * Shows a full-screen splash, asks for storage and phone permissions, then chooses between the
 * home and login screens and holds that choice until at least two seconds have passed. Whatever
 * the permission outcome, initData schedules MSG_READY and then either calls the start endpoint or
 * logs out. The network callbacks and naviLogin post MSG_GO_HOME or MSG_GO_LOGIN to mHandler.
 * HandlerCallback is where navigation happens: it parks a target in mMsg until MSG_READY sets
 * mReady, then replays it. mData carries the start response from the network callback to the home
 * navigation.
 */
package com.bralera.gov.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bralera.gov.base.BaseActivity;
import com.bralera.gov.feature.main.model.StartData;
import com.bralera.gov.feature.main.model.StartNetResponse;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;
import com.bralera.tyfeature.network.BaseHttpCallback;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;

@Route(path = "/main/splash")
public final class SplashActivity extends BaseActivity {
    /**
     * Message codes for mHandler: MSG_READY marks the end of the splash delay, and the other two
     * name a navigation target.
     */
    public static final int MSG_READY = 256;
    public static final int MSG_GO_HOME = 257;
    public static final int MSG_GO_LOGIN = 258;
    public static final Companion Companion = new Companion();
    /**
     * mReady turns true on MSG_READY. mMsg keeps only the latest target that arrived before then,
     * so a later target overwrites an earlier one.
     */
    private volatile boolean mReady = false;
    private volatile Integer mMsg;

    public final StartData getMData() {
        return mData;
    }

    public final void setMData(StartData mData) {
        this.mData = mData;
    }

    public final WeakHandler getMHandler() {
        return mHandler;
    }

    public final Integer getMMsg() {
        return mMsg;
    }

    public final void setMMsg(Integer mMsg) {
        this.mMsg = mMsg;
    }

    public final boolean getMReady() {
        return mReady;
    }

    public final void setMReady(boolean mReady) {
        this.mReady = mReady;
    }

    /**
     * Set by the start request's success callback before MSG_GO_HOME is sent, so the handler can
     * pass it to the guide screen. If it is null, the handler goes to login instead.
     */
    private StartData mData;
    /**
     * Minimum time in milliseconds the splash stays up, used as the delay for MSG_READY.
     */
    private final long getSplashInterval() {
        return 2000;
    }

    private HashMap _$_findViewCache;
    /**
     * Navigation requests go through this handler so they can be held back until the splash delay
     * has passed.
     */
    private final WeakHandler mHandler = new WeakHandler(new SplashActivity.HandlerCallback());

    @Override
    protected void setImmersion() {
    }

    /**
     * Runs after the permission request whether it was granted or denied. MSG_READY is scheduled
     * first, so the 2000 ms clock starts no matter which branch follows.
     */
    public final void initData() {
        this.mHandler.sendEmptyMessageDelayed(MSG_READY, this.getSplashInterval());
        if (LoginManager.INSTANCE.isLogined()) {
            User user = LoginManager.INSTANCE.getUser();
            if (user != null && user.getCookie() != null) {
                this.requestStart();
            }
        } else {
            this.naviLogin();
        }

    }

    /**
     * Clears the stored login before asking the handler to open the login path, so the login
     * screen starts logged out. It is also the fallback for every failed or empty start response.
     */
    public final void naviLogin() {
        LoginManager.INSTANCE.onLogout();
        this.mHandler.sendEmptyMessage(MSG_GO_LOGIN);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permissions are requested here, and nothing else starts until a permission callback
        // calls initData.
        QMUIDisplayHelper.setFullScreen(this);
        this.requestPermission();
    }

    public final void requestPermission() {
        PermissionUtils permission =
            PermissionUtils.permission(PermissionConstants.STORAGE, PermissionConstants.PHONE);
        // Both callbacks call initData, so even a permanent denial still lets the splash continue.
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                SplashActivity.this.initData();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                SplashActivity.this.initData();
            }
        });
        permission.request();
    }

    /**
     * Asks the server for start data. A body with data stores that data and sends MSG_GO_HOME. A
     * missing body or missing data, an error, or an expired login all end in naviLogin; for an
     * expired login the server's message is shown first when it exists.
     */
    public final void requestStart() {
        HttpServiceInterface.Companion.getTioApiLazy().start().enqueue(new BaseHttpCallback<StartNetResponse>() {
            @Override
            protected void onSuccess(Call<StartNetResponse> call, Response<StartNetResponse> response) {
                StartData startData = null;
                StartNetResponse startResponse = response.body();
                if (startResponse != null) {
                    startData = startResponse.getData();
                }

                if (startData != null) {
                    SplashActivity.this.setMData(startData);
                    SplashActivity.this.getMHandler().sendEmptyMessage(MSG_GO_HOME);
                } else {
                    SplashActivity.this.naviLogin();
                }

            }

            @Override
            protected void onError(Call<StartNetResponse> call, Response<StartNetResponse> response) {


                SplashActivity.this.naviLogin();

            }

            @Override
            protected void onLoginExpired(Call<StartNetResponse> call, Response<StartNetResponse> response) {

                StartNetResponse startResponse = response.body();
                if (startResponse != null) {
                    String msg = startResponse.getMsg();
                    if (msg != null) {
                        ToastUtils.showShort(msg);
                    }
                }

                SplashActivity.this.naviLogin();
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks each view up by id once and keeps it in a map. A null result is stored too, but get
     * then returns null, so the next call looks that id up again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // A finishing activity swallows every message, so a late network answer cannot open a
            // second screen.
            if (SplashActivity.this.isFinishing()) {
                return true;
            } else if (!SplashActivity.this.getMReady()) {
                // Until the splash delay has passed, remember the requested target and replay it afterwards.
                int what = msg.what;
                switch(what) {
                    // For example, if the start answer arrives at 500 ms, MSG_GO_HOME is parked.
                    // At 2000 ms MSG_READY sets mReady and re-sends MSG_GO_HOME, which now reaches
                    // the branch below. An answer arriving at 3000 ms goes straight to that
                    // branch.
                    case MSG_READY:
                        SplashActivity.this.setMReady(true);
                        Integer pendingMsg = SplashActivity.this.getMMsg();
                        if (pendingMsg != null) {
                            what = pendingMsg.intValue();
                            SplashActivity.this.getMHandler().sendEmptyMessage(what);
                        }
                        break;
                    default:
                        SplashActivity.this.setMMsg(what);
                }

                return true;
            } else {
                switch(msg.what) {
                    case MSG_GO_HOME:
                        // With no start data, the activity goes to login instead of the guide.
                        if(SplashActivity.this.getMData() != null) {
                            // Opens the guide screen with the start data and the home route as its
                            // next path. CLEAR_TOP clears any activities above an existing
                            // instance of the target. The splash then finishes so that back does
                            // not return to it.
                            ARouter.getInstance().build("/main/guide").withObject("start", SplashActivity.this.getMData()).withString("path", "/main/activity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(SplashActivity.this);
                            SplashActivity.this.finish();
                        }else {
                            SplashActivity.this.naviLogin();
                        }
                        break;
                    case MSG_GO_LOGIN:
                        // Opens the same guide screen, but with the login route as its next path.
                        ARouter.getInstance().build("/main/guide").withString("path", "/main/login").navigation();
                        SplashActivity.this.finish();
                        break;
                    default:
                }

                return true;
            }
        }
    }
}
