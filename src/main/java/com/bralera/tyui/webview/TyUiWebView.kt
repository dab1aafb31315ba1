package com.bralera.tyui.webview

import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/**
 * X5 WebView with the DSBridge native API. The application sets [mUserAgentString] and
 * [mNameSpace] before any page is opened.
 */
class TyUiWebView : DWebView {

    private var mScrollListener: TyUiScrollListener? = null

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSettings()
    }

    private fun initSettings() {
        // The app's mark goes after the default user agent, so pages still see the browser's.
        val userAgent = mUserAgentString
        if (!userAgent.isNullOrEmpty()) {
            settings.userAgentString = settings.userAgentString + " " + userAgent
        }
    }

    fun setOnScrollChangedListener(listener: TyUiScrollListener?) {
        mScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    companion object {
        /** Added to the user agent of every TyUiWebView created afterwards. */
        @JvmStatic
        var mUserAgentString: String? = null

        /** The namespace under which the pages find the native API. */
        @JvmStatic
        var mNameSpace: String? = null

        fun getJsNamespace(): String? = mNameSpace
    }
}
