/*
 * Lets the user switch between locally stored accounts or sign in with another one. The screen
 * lists entries from the user DAO with the signed-in phone first. Tapping an entry that has a
 * stored mobile and password logs in over the network. The "other" button, or an entry missing
 * either value, opens the login route, and the list refreshes once that route returns RESULT_OK.
 * Every completed switch reloads the list and posts AccountChangedEvent and WebViewReloadEvent,
 * and a DeptChangedEvent also reloads it.
 */
package com.bralera.gov.feature.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralera.gov.ext.setVisible
import com.bralera.gov.ext.setVisibleWithAction
import com.bralera.gov.R
import com.bralera.gov.base.BaseActivity
import com.bralera.gov.ext.applyCommonRadiusAndShadow
import com.bralera.gov.feature.mine.model.AccountEntry
import com.bralera.gov.manager.DatabaseHolder
import com.bralera.gov.network.HttpServiceInterface
import com.bralera.gov.network.LoginNetResponse
import feature.dialog.LoadingDialog
import com.bralera.tyfeature.feature.webview.WebViewReloadEvent
import com.bralera.tyfeature.login.LoginManager
import com.bralera.tyfeature.network.ToastNetCallback
import ui.decoration.DividerDecoration
import kotlinx.android.synthetic.main.activity_change_account.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response

@Route(path = "/mine/change")
class ChangeAccountActivity : BaseActivity() {

    val mLoadingDialog by lazy {
        LoadingDialog()
    }

    val mAdapter: UserAdapter by lazy {
        UserAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_account)
        ARouter.getInstance().inject(this)

        // Registered here and unregistered in onDestroy, so handleDeptChanged receives events only
        // while this screen exists.
        EventBus.getDefault().register(this)
        initView()
        initListener()
    }

    /**
     * Reloads the list, which shows each entry's dept, whenever a DeptChangedEvent is posted.
     */
    @Subscribe
    fun handleDeptChanged(event: DeptChangedEvent) {
        loadData()
    }

    inline fun initView() {
        topbar?.apply {
            addLeftBackImageButton().setOnClickListener { onBackPressed() }
            setTitle(R.string.mine_change_account)
        }

        loginOther.applyCommonRadiusAndShadow()
        accountList.layoutManager = LinearLayoutManager(this)
        accountList.adapter = mAdapter
        accountList.addItemDecoration(DividerDecoration.DividerDecorationBuilder(this).apply {
            setHeight(SizeUtils.dp2px(12f))
            setColorResource(R.color.transparent)
        }.build())

        loadData()
    }

    private inline fun initListener() {
        loginOther.setOnClickListener { changeUser(true) }
        // An item that is not an AccountEntry gives null and takes the no-login branch, which only
        // refreshes; a real entry logs in with its stored mobile and pwd.
        mAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val user = baseQuickAdapter.data[position] as? AccountEntry
            changeUser(user != null, user?.mobile, user?.pwd)
        }
    }

    fun loadData() {
        val currentPhone = LoginManager.INSTANCE.getUser()?.phone
        // The signed-in phone sorts first (key -1 against 1), then the rest by ascending
        // timestamp; for example, current B at 30 with A at 20 and C at 10 gives the order B, C,
        // A.
        val users = DatabaseHolder.INSTANCE.getUserDao().getAll()?.sortedWith(compareBy(
                { if (it.mobile == currentPhone) -1 else 1 },
                { it.timestamp }))
        // The DAO query runs on the caller's thread and only the adapter update moves to the UI
        // thread, since EventBus's default mode can deliver handleDeptChanged on the posting
        // thread.
        runOnUiThread {
            mAdapter.replaceData(users)
        }
    }

    fun changeUser(needLogin: Boolean = false, account: String? = null, accountPwd: String? = null) {
        // Every path dismisses this dialog, either in the branches below or in the login
        // callback's onFinish.
        mLoadingDialog.showAllowingStateLoss(supportFragmentManager, "")
        if (needLogin) {
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(accountPwd)) {
                // 返回登录界面 用户登录后再切换
                mLoadingDialog.dismissAllowingStateLoss()
                // account is null when the "other" button was used; the result returns to
                // onActivityResult under REQUEST_LOGIN.
                ARouter.getInstance()
                        .build("/main/login")
                        .withString("phone", account)
                        .withBoolean("startmode", false)
                        .navigation(this, REQUEST_LOGIN)
            } else {
                // Both values are non-empty after the check above, so the !! assertions hold.
                requestLogin(account!!, accountPwd!!)
            }
        } else {
            // This branch also runs after the login screen returns OK, so it only refreshes and
            // broadcasts without logging in again.
            onChanged()
            mLoadingDialog.dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloading re-sorts the list, so the newly signed-in account moves to the top.
     */
    fun onChanged() {
        loadData()

        // 更新其他页面
        EventBus.getDefault().post(AccountChangedEvent())
        EventBus.getDefault().post(WebViewReloadEvent(true))
    }

    fun requestLogin(account: String, accountPwd: String) {
        HttpServiceInterface.loginApiLazy
                .login(account, accountPwd)
                .enqueue(object : ToastNetCallback<LoginNetResponse>() {
                    override fun onFinish() {
                        mLoadingDialog.dismissAllowingStateLoss()
                    }

                    override fun onSuccess(call: Call<LoginNetResponse>, response: Response<LoginNetResponse>) {
                        val loginData = response.body()?.data
                        if (loginData != null) {
                            val user = loginData.toUser()
                            // The session cookie is built from the returned token, and the typed
                            // password is copied onto the user before LoginManager receives it.
                            user.cookie = "X-Token=${user.token}"
                            user.pwd = accountPwd
                            LoginManager.INSTANCE.onLoginSuccess(user)
                            onChanged()
                        } else {
                            // A response without data goes to the callback's error path, so
                            // onChanged is not called.
                            onError(call, response)
                        }
                    }
                })
    }

    /**
     * Only an OK result for REQUEST_LOGIN calls changeUser with its defaults, which refreshes
     * without another login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOGIN && Activity.RESULT_OK == resultCode) {
            changeUser()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * shl and or have equal precedence and group left, so this is (1 shl 8) or 1 = 257.
         */
        const val REQUEST_LOGIN = 1 shl 8 or 1
    }

    inner class UserAdapter : BaseQuickAdapter<AccountEntry, BaseViewHolder>(R.layout.item_account_list) {

        override fun convert(helper: BaseViewHolder, item: AccountEntry?) {
            item?.let { user ->
                helper.setText(R.id.accountName, user.name)

                helper.getView<AppCompatTextView>(R.id.accountDept).setVisibleWithAction(!StringUtils.isEmpty(user.dept)) { _ ->
                    helper.setText(R.id.accountDept, user.dept)
                }
                helper.setText(R.id.accountPhone, user.mobile)
                // Position 0 is marked as current, which relies on loadData's sort placing the
                // signed-in phone first.
                helper.getView<View>(R.id.currentTag).setVisible(helper.adapterPosition == 0)
                helper.getView<View>(R.id.currentTagTxt).setVisible(helper.adapterPosition == 0)
            }
        }
    }

}
