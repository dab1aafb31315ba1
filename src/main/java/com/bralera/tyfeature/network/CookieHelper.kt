package com.bralera.tyfeature.network

import com.tencent.smtt.sdk.CookieManager

/**
 * Web 页面的 Cookie: puts the login session into the WebView's cookie store so the pages share it.
 */
object CookieHelper {

    /**
     * [cookie] is a Cookie header value ("a=1; b=2"); each pair is stored for [domain] (".host"
     * also covers its subdomains).
     */
    fun setCookie(domain: String, cookie: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val url = "http://" + domain.removePrefix(".")
        for (pair in cookie.split(";")) {
            val nameValue = pair.trim()
            if (nameValue.isNotEmpty()) {
                // true: without the X5 core the system store gets it now (and the X5 core once loaded)
                cookieManager.setCookie(url, "$nameValue; domain=$domain; path=/", true)
            }
        }
        cookieManager.flush()
    }

    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }
}
