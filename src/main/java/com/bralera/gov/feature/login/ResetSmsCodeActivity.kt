package com.bralera.gov.feature.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralera.tyfeature.login.LoginManager

/**
 * 重置密码的验证码: for the given phone, or the logged-in user's; the code leads on to
 * /login/resetpwd.
 */
@Route(path = "/resetpwd/smscode")
class ResetSmsCodeActivity : SmsCodeBaseActivity() {

    override fun readPhone(): String? = super.readPhone() ?: LoginManager.INSTANCE.user?.phone

    override fun onCodeEntered(phone: String, code: String) {
        ARouter.getInstance().build("/login/resetpwd")
            .withString("phone", phone)
            .withString("vcode", code)
            .navigation(this)
        finish()
    }
}
