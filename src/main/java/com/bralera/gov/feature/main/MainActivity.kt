/*
 * Main screen. Once ARouter has injected start, tab 0 is shown, and tab changes from the
 * NavigationBar swap the fragment in main_container. Positions 0–2 are web fragments built from
 * start's extension URLs, position 3 is the mine fragment given start, and a sticky WebViewEvent
 * opens its page once this screen registers with EventBus.
 */
package com.bralera.gov.feature.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralera.gov.R
import com.bralera.gov.base.BaseActivity
import com.bralera.gov.feature.main.model.StartData
import com.bralera.gov.feature.main.view.NavigationBar
import com.bralera.tyfeature.feature.webview.WebViewConfig
import com.bralera.tyfeature.feature.webview.WebViewEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页: four tabs in the NavigationBar; tabs 1-3 are the web pages of the start data's extension,
 * tab 4 is the mine page.
 */
@Route(path = "/main/activity")
class MainActivity : BaseActivity(), NavigationBar.NavigationListener {

    @Autowired
    @JvmField
    var start: StartData? = null

    /**
     * Starts at -1 so that the first onTabSelected(0) is not skipped as a repeat.
     */
    private var currentTab = -1

    override fun getFragmentContainerId(): Int? = R.id.main_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must run before onTabSelected(0), since createTab reads start.
        ARouter.getInstance().inject(this)
        mainActivityAlive = true
        findViewById<NavigationBar>(R.id.navigationBar)?.setOnNavigationListener(this)
        onTabSelected(0)
        // Registered last, so a pending sticky WebViewEvent is delivered only after the first
        // tab's transaction has been issued.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mainActivityAlive = false
        super.onDestroy()
    }

    override fun onTabSelected(position: Int) {
        if (position == currentTab) {
            return
        }
        // When routing gives no fragment, the shown tab and currentTab stay unchanged.
        val fragment = createTab(position) ?: return
        currentTab = position
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
    }

    private fun createTab(position: Int): Fragment? {
        if (position == 3) {
            return ARouter.getInstance().build("/main/mine")
                .withObject("start", start)
                .navigation() as? Fragment
        }
        val extension = start?.extension
        // Position 2 and any other value but 3 fall to tab3_url. A null start or extension gives a
        // null URL.
        val url = when (position) {
            0 -> extension?.tab1_url
            1 -> extension?.tab2_url
            else -> extension?.tab3_url
        }
        return ARouter.getInstance().build("/fragment/webview")
            .withObject("config", WebViewConfig(url, null, false, false, true, true))
            .navigation() as? Fragment
    }

    /**
     * A pushed message opened while the app was closed: its page opens once the main screen is up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWebViewEvent(event: WebViewEvent) {
        ARouter.getInstance().build("/feature/webvivew")
            .withObject("config", event.config)
            .navigation(this)
        // Removing the sticky event keeps it from opening again when a later MainActivity
        // registers.
        EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {
        /**
         * True from this screen's onCreate until its onDestroy; other code asks through
         * isMainActivityAlive.
         */
        private var mainActivityAlive = false

        fun isMainActivityAlive(): Boolean = mainActivityAlive
    }
}
