/*
 * SMS-login screen. The base class sends and collects the code; here the phone and code go to the
 * login service, the returned user is stored, and the caller learns the outcome from the result
 * codes.
 */
package com.bralera.gov.feature.login

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralera.gov.network.HttpServiceInterface
import com.bralera.gov.network.LoginNetResponse
import com.bralera.tyfeature.login.LoginManager
import com.bralera.tyfeature.network.ToastNetCallback
import retrofit2.Call
import retrofit2.Response

/**
 * 验证码登录: logs in with the code and answers 4098; leaving while the resend countdown runs
 * answers 4097 with the seconds left in "CODE_RESET_TIME".
 */
@Route(path = "/login/smsCode")
class SmsCodeActivity : SmsCodeBaseActivity() {

    override fun onCodeEntered(phone: String, code: String) {
        HttpServiceInterface.loginApiLazy
            .smsLogin(phone, code)
            .enqueue(object : ToastNetCallback<LoginNetResponse>() {
                override fun onSuccess(call: Call<LoginNetResponse>, response: Response<LoginNetResponse>) {
                    val data = response.body()?.data

                    // A success answer with no data is treated as a failure, so the activity stays
                    // open and no user is stored.
                    if (null == data) {
                        onError(call, response)
                        return
                    }

                    val user = data.toUser()
                    // The session cookie is built from the token and replaces any cookie the
                    // answer carried; for example, token abc gives X-Token=abc.
                    user.cookie = "X-Token=${user.token}"
                    LoginManager.INSTANCE.onLoginSuccess(user)
                    setResult(RESULT_LOGIN_SUCCESS)
                    finish()
                }
            })
    }

    override fun onBackPressed() {
        // For example, leaving 15 s into the countdown returns 45.
        if (countdown > 0) {
            setResult(RESULT_CODE_RESET, Intent().putExtra("CODE_RESET_TIME", countdown))
        }
        super.onBackPressed()
    }

    companion object {
        const val RESULT_CODE_RESET = 4097
        const val RESULT_LOGIN_SUCCESS = 4098
    }
}
