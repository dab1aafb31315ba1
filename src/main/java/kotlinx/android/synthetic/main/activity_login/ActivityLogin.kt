/*
 * Stands for the synthetic view properties that the retired kotlin-android-extensions plugin
 * generated for res/layout/activity_login.xml (the plugin no longer exists in Kotlin 1.9). Each
 * property looks its view up by id in the activity, as the plugin's properties did.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bralera.gov.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topbar: QMUITopBarLayout?
    get() = findViewById(R.id.topbar)

val Activity.logoImg: ImageView
    get() = findViewById<ImageView>(R.id.logoImg)!!

val Activity.accoutLoginTxt: TextView
    get() = findViewById<TextView>(R.id.accoutLoginTxt)!!

val Activity.accountTxt: EditText
    get() = findViewById<EditText>(R.id.accountTxt)!!

val Activity.accountPwdTxt: EditText
    get() = findViewById<EditText>(R.id.accountPwdTxt)!!

val Activity.loginBtn: Button
    get() = findViewById<Button>(R.id.loginBtn)!!

val Activity.login_by_btn: TextView
    get() = findViewById<TextView>(R.id.login_by_btn)!!

val Activity.login_forget_pwd: TextView
    get() = findViewById<TextView>(R.id.login_forget_pwd)!!

val Activity.agreementTxt: TextView
    get() = findViewById<TextView>(R.id.agreementTxt)!!
