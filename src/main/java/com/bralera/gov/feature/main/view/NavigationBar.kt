/*
 * Builds a four-tab bottom bar from R.layout.view_navigation_bar and tracks which tab is selected.
 * Each tab's button carries its index as a view tag and uses the bar as its click listener.
 * onClick reads that tag back, calls setSelectedStatus to highlight the tab and grey out the
 * others, and then reports the index to the NavigationListener. Badge counts are shown through
 * QBadgeView instances. Each one is created on the first setBadge call for a position and cached
 * in a SparseArray for reuse.
 */
package com.bralera.gov.feature.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.bralera.gov.R
import q.rorbin.badgeview.QBadgeView
import java.util.LinkedList

class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    /**
     * List index equals the tab position and the button tag, 0 to 3, in the order added in
     * inflateTabs.
     */
    private val tabViews: MutableList<TabView> = LinkedList()
    /**
     * Starts at 0 because inflateTabs ends by selecting the first tab.
     */
    private var selected = 0
    private var listener: NavigationListener? = null

    // 存放所有 badge view
    private val badgeViews: SparseArray<QBadgeView> = SparseArray()

    init {
        inflateTabs(context)
    }

    private fun inflateTabs(context: Context) {
        // Clearing first keeps the list at exactly four entries if this ever runs again.
        tabViews.clear()
        // attachToRoot is true, so the findViewById calls below search the views just inflated
        // into this bar.
        LayoutInflater.from(context).inflate(R.layout.view_navigation_bar, this, true)
        tabViews.add(
            TabView().apply {
                button = findViewById(R.id.navigation_btn_tab1)
                iconView = findViewById(R.id.navigation_tab1_img)
                titleView = findViewById(R.id.navigation_tab1_txt)
                badgeContainer = findViewById(R.id.navigation_tab1_badge_container)
                // This Int is what onClick casts back to pick the tab.
                button?.tag = 0
                button?.setOnClickListener(this@NavigationBar)
            }
        )
        tabViews.add(
            TabView().apply {
                button = findViewById(R.id.navigation_btn_tab2)
                iconView = findViewById(R.id.navigation_tab2_img)
                titleView = findViewById(R.id.navigation_tab2_txt)
                badgeContainer = findViewById(R.id.navigation_tab2_badge_container)
                button?.tag = 1
                button?.setOnClickListener(this@NavigationBar)
            }
        )
        tabViews.add(
            TabView().apply {
                button = findViewById(R.id.navigation_btn_tab3)
                iconView = findViewById(R.id.navigation_tab3_img)
                titleView = findViewById(R.id.navigation_tab3_txt)
                badgeContainer = findViewById(R.id.navigation_tab3_badge_container)
                button?.tag = 2
                button?.setOnClickListener(this@NavigationBar)
            }
        )
        tabViews.add(
            TabView().apply {
                button = findViewById(R.id.navigation_btn_tab4)
                iconView = findViewById(R.id.navigation_tab4_img)
                titleView = findViewById(R.id.navigation_tab4_txt)
                badgeContainer = findViewById(R.id.navigation_tab4_badge_container)
                button?.tag = 3
                button?.setOnClickListener(this@NavigationBar)
            }
        )
        // Selects the first tab without notifying the listener, since no listener is set yet.
        setSelectedStatus(0)
        // The bar itself has no tag, so clicks on it return early in onClick.
        setOnClickListener(this)
    }

    /**
     * Every tab except pos gets a visible, unselected icon and the grey title colour.
     */
    private fun resetTab(pos: Int) {
        for (i in 0 until tabViews.size) {
            if (i != pos) {
                tabViews[i].run {
                    iconView?.visibility = View.VISIBLE
                    iconView?.isSelected = false
                    titleView?.setTextColor(ColorUtils.getColor(R.color.color_999999))
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Skips any view that has no position tag, such as the bar itself.
        if (v == null || v.tag == null) {
            return
        }
        setSelectedStatus(v.tag as Int)
        // The listener is called even when the tapped tab was already selected.
        listener?.onTabSelected(selected)
    }

    fun setOnNavigationListener(listener: NavigationListener) {
        this.listener = listener
    }

    fun setSelectedStatus(pos: Int) {
        // An out-of-range position is ignored and leaves selected unchanged.
        if (pos < 0 || pos >= tabViews.size)
            return
        resetTab(pos)
        selected = pos
        tabViews[pos].apply {
            titleView?.setTextColor(ColorUtils.getColor(R.color.common_app_main_color))
            iconView?.isSelected = true
        }
        // For pos 2, tabs 0, 1 and 3 are greyed and tab 2 gets the main colour and a selected
        // icon. This second reset uses the same index, so it repeats the greying of the other
        // tabs.
        resetTab(selected)
    }

    fun setBadge(pos: Int, num: Int) {
        if (pos < 0 || pos >= tabViews.size)
            return
        val tabView = tabViews[pos]
        val badge: QBadgeView
        // The badge is bound to the tab's badge container once, then reused on later calls.
        if (badgeViews.get(pos) == null) {
            badge = QBadgeView(context).apply {
                // 绑定 TargetView
                bindTarget(tabView.badgeContainer)
                setBadgeTextSize(8f, true)
                setBadgePadding(4F, true)
                setBadgeGravity(Gravity.TOP or Gravity.END)
                setShowShadow(false)
                setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ff0f0f))
                stroke(ContextCompat.getColor(context, R.color.white), 1.5f, true)
            }
            badgeViews.put(pos, badge)
        } else {
            badge = badgeViews.get(pos)
        }
        // setBadge(1, 5) shows 5 on the second tab. A count of 0 or below sets the number to 0 and
        // hides that same badge, which remains cached.
        if (num > 0) {
            badge.setBadgeNumber(num)
        } else {
            badge.setBadgeNumber(0)
            badge.hide(false)
        }
    }

    /**
     * The fields are nullable because findViewById returns null when an id is missing from the
     * layout.
     */
    protected class TabView {
        var button: View? = null
        var titleView: TextView? = null
        var iconView: ImageView? = null
        var badgeContainer: View? = null
    }

    interface NavigationListener {
        /**
         * Receives the index of the tab that was clicked.
         */
        fun onTabSelected(position: Int)
    }
}
