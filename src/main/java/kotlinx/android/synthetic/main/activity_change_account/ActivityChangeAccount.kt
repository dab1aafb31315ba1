/*
 * Stands for the synthetic view properties that the retired kotlin-android-extensions plugin
 * generated for res/layout/activity_change_account.xml (the plugin no longer exists in Kotlin
 * 1.9). Each property looks its view up by id in the activity, as the plugin's properties did.
 */
package kotlinx.android.synthetic.main.activity_change_account

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bralera.gov.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topbar: QMUITopBarLayout?
    get() = findViewById(R.id.topbar)

val Activity.loginOther: QMUILinearLayout
    get() = findViewById<QMUILinearLayout>(R.id.loginOther)!!

val Activity.accountList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.accountList)!!
