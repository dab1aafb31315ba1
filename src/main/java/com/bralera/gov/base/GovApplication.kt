/*
 * Sets up the app process at startup: MultiDex is installed as soon as the base context is
 * attached, then setup() configures the web view, the Retrofit hosts, lifecycle tracking, remote
 * config, login, the SDK and Bugly crash reporting, in that order. setupInBackground() then runs
 * the SDK's background setup and initialises the database and push services. The nested
 * UserLoginListener is registered with LoginManager and saves each successful login into the user
 * table through DatabaseHolder. So it relies on DatabaseHolder having been initialised by
 * setupInBackground().
 */
package com.bralera.gov.base

import android.content.Context
import androidx.multidex.MultiDex
import app.sdkinit.SdkSetup
import com.blankj.utilcode.util.AppUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.WebView
import com.bralera.gov.util.ChannelManager
import com.bralera.gov.feature.mine.model.AccountEntry
import com.bralera.gov.manager.AppLifecycleHelper
import com.bralera.gov.manager.DatabaseHolder
import com.bralera.gov.manager.PushManager
import com.bralera.gov.manager.RemoteConfigManager
import com.bralera.gov.network.RetrofitManager
import com.bralera.tyfeature.base.FeatureApplication
import com.bralera.tyfeature.login.LoginCallback
import com.bralera.tyfeature.login.LoginManager
import com.bralera.tyfeature.login.User
import com.bralera.tyui.webview.TyUiWebView
import java.util.Locale

class GovApplication : FeatureApplication() {
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // Runs after super.attachBaseContext so the base context exists, and before setup()
        // touches any other class.
        MultiDex.install(this)
    }

    override fun setup() {
        super.setup()
        //设置userAgent
        TyUiWebView.mUserAgentString = "yyngov/" + AppUtils.getAppVersionName()
        //设置NativeAPI的namespace
        TyUiWebView.mNameSpace = NAMESPACE
        // Both the login and regular base URLs point at the same HOST. They are set before
        // RetrofitManager.init is called.
        RetrofitManager.setLoginBaseUrl(HOST)
        RetrofitManager.setBaseUrl(HOST)
        RetrofitManager.init(this)
        AppLifecycleHelper.INSTANCE.onApplication(this)
        RemoteConfigManager.init(this)
        // Runs after RetrofitManager.init because setupLogin hands RetrofitManager to LoginManager
        // as its HTTP manager.
        setupLogin()
        SdkSetup.Companion.setup(this)
        setupBugly()
    }

    fun setupBugly() {
        // The strategy carries the version, the channel from ChannelManager and the crash callback
        // into Bugly.init.
        val strategy = CrashReport.UserStrategy(this)
        strategy.appVersion = "1.1.1.500"
        strategy.appChannel = ChannelManager.instance.channel
        // On a crash, the first hook attaches the X5 web view's crash info under the key
        // x5crashInfo. The second returns the crash fields as UTF-8 bytes.
        val crashHandleCallback = object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): MutableMap<String, String> {
                val map = mutableMapOf<String, String>()
                //HTML 层面上Crash 数据收集赋值
                val crashExtraMessage = WebView.getCrashExtraMessage(applicationContext)
                map["x5crashInfo"] = crashExtraMessage
                return map
            }

            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): ByteArray? {
                return try {
                    // With crashType 1 and errorType "NPE", for example, the text begins "Extra
                    // data crashType: 1 ,errorType: NPE". Any exception while formatting or
                    // encoding yields null instead of bytes.
                    String.format(
                        Locale.ENGLISH,
                        "Extra data crashType: %d ,errorType: %s ,errorMessage: %s ,errorStack: %s",
                        crashType,
                        errorType,
                        errorMessage,
                        errorStack
                    ).toByteArray(charset(charsetName = "UTF-8"))
                } catch (e: Exception) {
                    null
                }
            }
        }
        strategy.setCrashHandleCallback(crashHandleCallback)
        // The strategy built above is passed here, so the channel and callbacks take effect from
        // this init.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    override fun setupInBackground() {
        super.setupInBackground()
        // Runs the SDK's background setup first, then the database and push managers.
        SdkSetup.Companion.setupInBackground(this)
        DatabaseHolder.INSTANCE.init(this)
        PushManager.INSTANCE.init(this)
    }

    fun setupLogin() {
        LoginManager.INSTANCE.setHttpManager(RetrofitManager)
        LoginManager.INSTANCE.init(this)
        // A new listener instance is added each time setupLogin runs.
        LoginManager.INSTANCE.addLoginCallBack(UserLoginListener())
    }

    /**
     * Writes each successful login into the local user table through DatabaseHolder's user DAO.
     */
    class UserLoginListener : LoginCallback {
        /**
         * Accounts are matched by mobile. An existing row gets only the new pwd and name, so
         * its timestamp is kept. A new row is stamped with the current time. Nothing is stored
         * when fromUser returns null.
         */
        override fun onLoginSuccess(user: User) {
            /**适配 之前登陆的 插入数据库， 如果数据库已经有该用户就更新缓存中的token   ，否则就新增*/

            val entry = AccountEntry.fromUser(user) ?: return
            /**获取数据库的对象 */
            val account = DatabaseHolder.INSTANCE.getUserDao().findByMobile(entry.mobile)
            if (account != null) {
                val userDao = DatabaseHolder.INSTANCE.getUserDao()
                // 更新数据中的token
                account.pwd = entry.pwd
                account.name = entry.name
                // The row passed in is the one read from the database, so fields other than pwd
                // and name keep their stored values.
                userDao.update(account)
            } else {
                val userDao = DatabaseHolder.INSTANCE.getUserDao()
                entry.timestamp = System.currentTimeMillis()
                userDao.insert(entry)
            }
        }

    }

/**
 * HOST feeds both Retrofit base URLs in setup, and NAMESPACE becomes TyUiWebView's native API
 * namespace.
 */
companion object Companion {
    const val NAMESPACE = "yyn.gov"  //与前端约定的命名空间
    const val HOST_TEST: String = "https://test-api.example/"
    const val HOST_DEV: String = "https://test-api.example/"
    /** 服务器 */
    const val HOST: String =  "https://api.example/"

}
}
