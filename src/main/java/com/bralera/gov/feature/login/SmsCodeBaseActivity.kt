/*
 * Base screen for entering an SMS code. onCreate reads the phone through readPhone, wires the
 * buttons and sends a first code at once. A successful send starts a 60 s countdown on the
 * main-thread handler, which keeps the send button disabled until it reaches zero. Subclasses
 * supply onCodeEntered and may read countdown.
 */
package com.bralera.gov.feature.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.bralera.gov.R
import com.bralera.gov.base.BaseActivity
import com.bralera.gov.network.HttpServiceInterface
import com.bralera.tyfeature.network.NetResponse
import com.bralera.tyfeature.network.ToastNetCallback
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import retrofit2.Call
import retrofit2.Response

/**
 * 短信验证码: sends a code to the phone (again after a 60 s countdown) and hands the code the user
 * typed to [onCodeEntered].
 */
abstract class SmsCodeBaseActivity : BaseActivity() {

    /**
     * Set in onCreate from readPhone. While it is null no code is sent and confirm does nothing.
     */
    protected var phone: String? = null

    /** Seconds left before a code can be sent again; 0 when it can. */
    protected var countdown = 0

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Ticks once a second: each run takes one off countdown and reposts itself until it reaches 0.
     * For example, countdown goes from 60 to 59 after the first second, and the 60th run
     * re-enables the button without reposting.
     */
    private val mTick = object : Runnable {
        override fun run() {
            countdown--
            showCountdown()
            if (countdown > 0) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Subclasses override this to fall back on another source; the base reads only the "phone"
     * extra.
     */
    protected open fun readPhone(): String? = intent.getStringExtra("phone")

    protected abstract fun onCodeEntered(phone: String, code: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_code)
        phone = readPhone()
        findViewById<QMUITopBarLayout?>(R.id.topbar)?.addLeftBackImageButton()?.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.smsPhone)?.text = phone
        findViewById<TextView>(R.id.smsSendBtn)?.setOnClickListener { sendSmsCode() }
        findViewById<TextView>(R.id.confirmBtn)?.setOnClickListener {
            val code = findViewById<EditText>(R.id.smsCode)?.text?.toString()
            val phone = phone
            if (phone != null && !code.isNullOrEmpty()) {
                onCodeEntered(phone, code)
            }
        }
        sendSmsCode()
    }

    override fun onDestroy() {
        // Removes any pending tick so the runnable does not touch views after destroy.
        mHandler.removeCallbacks(mTick)
        super.onDestroy()
    }

    private fun sendSmsCode() {
        val phone = phone ?: return
        // Refuses a second request while the countdown runs; for example, a tap with 30 s left
        // sends nothing.
        if (countdown > 0) {
            return
        }
        HttpServiceInterface.loginApiLazy
            .sendSmsCode(phone)
            .enqueue(object : ToastNetCallback<NetResponse>() {
                override fun onSuccess(call: Call<NetResponse>, response: Response<NetResponse>) {
                    countdown = 60
                    showCountdown()
                    mHandler.postDelayed(mTick, 1000)
                }
            })
    }

    private fun showCountdown() {
        val sendBtn = findViewById<TextView>(R.id.smsSendBtn) ?: return
        if (countdown > 0) {
            sendBtn.isEnabled = false
            sendBtn.text = getString(R.string.login_get_code_cd, countdown.toString())
        } else {
            sendBtn.isEnabled = true
            sendBtn.text = getString(R.string.login_get_code)
        }
    }
}
