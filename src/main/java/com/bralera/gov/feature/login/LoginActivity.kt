/*
 * Shows a phone-number login screen that switches between SMS-code login and password login.
 * SMS-code login hands the number to the SMS code screen, while password login calls the login API
 * directly. Route extras are injected in onCreate before the views are set up, so the listeners
 * and initData can read startmode and phone. Both login paths end in onLoginSuccess, which either
 * fetches start data and opens the main screen or returns RESULT_OK to the caller. A resend
 * countdown returned by the SMS screen runs through a WeakHandler that reposts itself each second
 * and drives the login button's label and enabled state.
 */
package com.bralera.gov.feature.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.badoo.mobile.util.WeakHandler
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.bralera.gov.R
import com.bralera.gov.base.BaseActivity
import com.bralera.gov.feature.main.model.StartData
import com.bralera.gov.feature.main.model.StartNetResponse
import com.bralera.gov.manager.AppLifecycleHelper
import com.bralera.gov.manager.RemoteConfigManager
import com.bralera.gov.network.HttpServiceInterface
import com.bralera.gov.network.LoginNetResponse
import feature.dialog.ConfirmDialog
import feature.dialog.LoadingDialog
import com.bralera.tyfeature.feature.webview.WebViewConfig
import com.bralera.tyfeature.login.LoginManager
import com.bralera.tyfeature.network.ToastNetCallback
import com.bralera.gov.ext.setClickSpannable
import kotlinx.android.synthetic.main.activity_login.*
import retrofit2.Call
import retrofit2.Response

@Route(path = "/main/login")
class LoginActivity : BaseActivity() {

    /*启动首页Activity*/
    @Autowired
    @JvmField
    var startmode: Boolean = true

    /**
     * Optional number from the route. When it is non-empty, initData puts it in the account field
     * over the saved user's phone.
     */
    @Autowired
    @JvmField
    var phone : String? = ""

    /**
     * Starts in SMS-code mode. loginType flips it, which decides whether the login button opens
     * the SMS screen or calls requestLogin.
     */
    private var isLoginBySmsCode = true

    /**
     * True while a resend countdown is running. It is cleared only when toggleGetStatus is called
     * with enable = true.
     */
    private var isWaitSmsCodeCD = false

    /**
     * Seconds left in the countdown, set by the handler. toggleLoginBtnState reads it when the
     * screen switches back to SMS mode mid-countdown.
     */
    private var waitSmsCodeCD = 0

    var mData : StartData? = null

    /**
     * Created on first use and shared by requestStart and requestLogin, whose onFinish callbacks
     * dismiss it.
     */
    val mLoadingDialog by lazy { LoadingDialog.newInstance() }

    /**
     * Each message carries the previous count. For a countdown of 3 it shows 2 and reposts 2 after
     * one second, then shows 1 and reposts 1, and then reaches 0 and re-enables the button. A
     * countdown of 1 re-enables the button at once.
     */
    private val mWeakHandler =
        WeakHandler(Handler.Callback { msg ->
            if (isFinishing)
                // Once the activity is finishing, no further message is posted, so the chain
                // stops.
                return@Callback true
            waitSmsCodeCD = msg.arg1 - 1
            if (waitSmsCodeCD == 0) {
                toggleGetStatus(true)
            }else{
                toggleGetStatus(false, waitSmsCodeCD)
            }
            return@Callback true
        })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4096 is the request code passed when the SMS code screen is opened from the login
        // button.
        if (requestCode == 4096 && resultCode == SmsCodeActivity.RESULT_CODE_RESET){
            val countdown = data!!.extras!!["CODE_RESET_TIME"] as Int
            // A countdown of 0 or less starts nothing. A positive one is posted immediately, with
            // no delay, so the first decrement shows at once.
            if (countdown > 0){
                isWaitSmsCodeCD = true
                mWeakHandler.sendMessage(Message.obtain().apply { arg1 = countdown })
            }
        }else if(requestCode == 4096 && resultCode == SmsCodeActivity.RESULT_LOGIN_SUCCESS){
            onLoginSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Must run before initView, initListener and initData, because they read the injected
        // startmode and phone.
        ARouter.getInstance().inject(this)
        initView()
        initListener()
        initData()
    }

    /**
     * Holds no state, so one object serves as the forgot-password listener.
     */
    private object ForgetPwdListener : View.OnClickListener {
        override fun onClick(v: View) {
            ARouter.getInstance()
                .build("/login/forgetPwd")
                .navigation()
        }
    }

    private fun initData() {
        val user = LoginManager.INSTANCE.getUser()
        // Saved credentials are filled in only in startmode. A non-empty route phone then
        // overrides the account field in either mode.
        if (user != null && startmode) {
            accountTxt.setText(user.phone)
            accountPwdTxt.setText(user.pwd)
        }
        if (!phone.isNullOrEmpty()) accountTxt.setText(phone)
    }

    /**
     * As a nested object it captures no activity instance. It does nothing when the remote
     * agreement or its service URL is missing.
     */
    private object ServiceAgreementAction : () -> Unit {
        override fun invoke() {
            openServiceAgreement()
        }

        private fun openServiceAgreement() {
            val agreement = RemoteConfigManager.getAgreement()
            agreement ?: return
            val url = agreement.seviceAgreementUrl ?: return
            ARouter.getInstance()
                .build("/feature/webvivew")
                .withObject("config", WebViewConfig(url, null, false, false, true, true))
                .navigation()
        }
    }

    private object PrivacyPolicyAction : () -> Unit {
        override fun invoke() {
            openPrivacyPolicy()
        }

        private fun openPrivacyPolicy() {
            // Returns quietly when no agreement is configured or it has no privacy policy URL, so
            // the link click has no effect.
            val agreement = RemoteConfigManager.getAgreement()
            agreement ?: return
            val url = agreement.privacyPolicyUrl ?: return
            ARouter.getInstance()
                .build("/feature/webvivew")
                .withObject("config", WebViewConfig(url, null, false, false, true, true))
                .navigation()
        }
    }

    /**
     * Request start when login to main
     */
    private fun requestStart() {
        // Shown before the request and dismissed in onFinish, whatever the outcome.
        mLoadingDialog.showAllowingStateLoss(supportFragmentManager, "")
        HttpServiceInterface.tioApiLazy
            .start()
            .enqueue(object : ToastNetCallback<StartNetResponse>() {

                override fun onFinish() {
                    mLoadingDialog.dismissAllowingStateLoss()
                }

                override fun onSuccess(
                    call: Call<StartNetResponse>,
                    response: Response<StartNetResponse>
                ) {

                    val data = response.body()?.data
                    // Missing data is reported through onError, and nothing else happens, because
                    // the navigation below requires non-null data.
                    data ?: onError(call, response)

                    /**
                     * nav main
                     */
                    if (null != data) {
                        mData = data
                        // CLEAR_TOP is combined with finish so the login screen does not stay
                        // behind the main screen.
                        ARouter.getInstance().build("/main/activity")
                            .withObject("start", data)
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigation(this@LoginActivity)
                        finish()
                    }
                }
            })
    }

    private fun requestLogin() {
        mLoadingDialog.showAllowingStateLoss(supportFragmentManager, "")
        val username = accountTxt.text.toString()
        // Read before the call so the same password typed at request time is stored on the user
        // after success.
        val password = accountPwdTxt.text.toString()
        HttpServiceInterface.loginApiLazy
            .login(username, password)
            .enqueue(object : ToastNetCallback<LoginNetResponse>() {

                override fun onFinish() {
                    mLoadingDialog.dismissAllowingStateLoss()
                }

                override fun onSuccess(call: Call<LoginNetResponse>, response: Response<LoginNetResponse>) {
                    val data = response.body()?.data

                    if (null == data) {
                        onError(call, response)
                        return
                    }

                    val user = data.toUser()
                    // The token is wrapped as an X-Token cookie and the password is kept on the
                    // user before LoginManager records the login.
                    user.cookie = "X-Token=${user.token}"
                    user.pwd = password
                    LoginManager.INSTANCE.onLoginSuccess(user)
                    onLoginSuccess()
                }

                override fun onError(call: Call<LoginNetResponse>, response: Response<LoginNetResponse>?) {
                    // When the server returned a body, its msg is shown in a confirm dialog.
                    // Without a body, the default ToastNetCallback error handling runs.
                    if (null != response?.body()) {
                        val dialog = ConfirmDialog.newInstance(
                            null,
                            response.body()!!.msg,
                            getString(R.string.known),
                            false
                        )
                        dialog.show(supportFragmentManager, "")
                    } else {
                        super.onError(call, response)
                    }
                }
            })
    }

    private fun toggleLoginBtnState() {
        loginBtn ?: return
        if (!isLoginBySmsCode) {
            // In password mode the button is enabled only for exactly 11 characters plus a
            // non-empty password. A 10-character number keeps it disabled whatever the password.
            loginBtn.isEnabled =
                (accountTxt.text.toString().length == 11) && accountPwdTxt.text.toString().length > 0
        } else if (isWaitSmsCodeCD) {
            // During a resend countdown in SMS mode the button stays disabled and shows the
            // remaining seconds, whatever the input.
            loginBtn.isEnabled = false
            loginBtn.text = getString(R.string.login_get_code_cd, waitSmsCodeCD.toString())
        } else {
            loginBtn.isEnabled = (accountTxt.text.toString().length == 11)
        }
    }

    private fun validate(): Boolean {
        val username = accountTxt.text.toString()
        // The phone number is checked in both modes. The password is checked only in password
        // mode, where that field is visible.
        if (StringUtils.isEmpty(username) || !RegexUtils.isMobileExact(username)) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_input_tel_correct_tip)
            return false
        }
        if (!isLoginBySmsCode) {
            val password = accountPwdTxt.text.toString()
            if (StringUtils.isEmpty(password)) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.login_input_pwd_correct_tip)
                return false
            }
        }
        return true
    }

    private fun initListener() {
        // A back button appears only when the screen was opened for a result, not as the app's
        // start screen.
        if (!startmode) {
            topbar?.addLeftBackImageButton()?.setOnClickListener {
                onBackPressed()
            }
        }
        loginBtn.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            accountPwdTxt.clearFocus()
            if (!validate()) {
                return@setOnClickListener
            }
            if (isLoginBySmsCode) {
                // The number goes to the SMS screen with request code 4096. Its reset countdown or
                // login success comes back through onActivityResult.
                ARouter.getInstance().build("/login/smsCode")
                    .withString("phone", accountTxt.text.toString())
                    .navigation(this@LoginActivity, 4096)
            } else {
                requestLogin()
            }
        }

        accountTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                toggleLoginBtnState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        accountPwdTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                toggleLoginBtnState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        logoImg.setOnClickListener {
            AppLifecycleHelper.INSTANCE.onActivity(this@LoginActivity)
        }
        /*登录和短信登录互换*/
        login_by_btn.setOnClickListener {
            loginType(!isLoginBySmsCode)
        }
        /*忘记密码*/
        login_forget_pwd.setOnClickListener(ForgetPwdListener)

    }

    private fun initView() {

        // Applies the default SMS mode first so the labels, password visibility and button state
        // match before any input.
        loginType(isLoginBySmsCode)

        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this)
        val services = getString(R.string.app_service_agreement)
        val policy = getString(R.string.app_privacy_policy)
        val keyStringDefaultColor = ContextCompat.getColor(this, R.color.color_666666)
        val keyStringSelectColor = ContextCompat.getColor(this, R.color.color_fbfbfb)
        agreementTxt.run {
            movementMethod = LinkMovementMethod.getInstance()
            // Both link texts are inserted into the localized sentence, and each is then made
            // clickable where it appears.
            val servicePrivacy = SpannableString(getString(R.string.login_agreement, services, policy))
            servicePrivacy.setClickSpannable(
                services,
                keyStringDefaultColor, keyStringSelectColor, true, ServiceAgreementAction
            )
            servicePrivacy.setClickSpannable(
                policy,
                keyStringDefaultColor, keyStringSelectColor, true, PrivacyPolicyAction
            )
            text = servicePrivacy
        }
    }

    fun onLoginSuccess() {
        // In startmode, start data is fetched before the main screen opens. Otherwise the caller
        // receives RESULT_OK and this screen closes.
        if(startmode){
            requestStart()
        }else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * In SMS mode this updates the button and schedules the next tick. In password mode it only
     * keeps the countdown ticking, so switching back shows the correct remaining time.
     */
    private fun toggleGetStatus(enable : Boolean , time : Int = 0){
        if (isLoginBySmsCode) {
            loginBtn.isEnabled = enable
            if(enable){
                isWaitSmsCodeCD = false
                loginBtn.text = getString(R.string.login_get_code)
            }else{
                loginBtn.text = getString(R.string.login_get_code_cd,time.toString())
                mWeakHandler.sendMessageDelayed(Message.obtain().apply {
                    arg1 = time
                }, 1000)
            }
        }else{
            if (enable) {
                isWaitSmsCodeCD = false
            } else {
                mWeakHandler.sendMessageDelayed(Message.obtain().apply {
                    arg1 = time
                }, 1000)
            }
        }
    }

    private fun loginType(isLoginBySmsCodeArg: Boolean) {
        isLoginBySmsCode = isLoginBySmsCodeArg
        if (isLoginBySmsCode) {
            accoutLoginTxt.text = resources.getString(R.string.login_msg_code)
            login_by_btn.text = resources.getString(R.string.login_account)
            loginBtn.text = resources.getString(R.string.login_get_code)
            accountPwdTxt.visibility = View.GONE
        } else {
            accoutLoginTxt.text = resources.getString(R.string.login_account)
            login_by_btn.text = resources.getString(R.string.login_msg_code)
            loginBtn.text = resources.getString(R.string.login)
            accountPwdTxt.visibility = View.VISIBLE
        }
        // Recomputes the enabled state. In SMS mode during a countdown, this also replaces the
        // label set above with the remaining seconds.
        toggleLoginBtnState()
    }
}
