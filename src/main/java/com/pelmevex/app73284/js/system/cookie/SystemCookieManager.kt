/*
 * Implements the cookie contract by forwarding each call unchanged to the singleton
 * android.webkit.CookieManager, so cookies go to the platform WebView store.
 */
package com.pelmevex.app73284.js.system.cookie

import android.webkit.CookieManager

object SystemCookieManager : AbstractCookieManager() {
    override fun setCookie(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun getCookie(url: String?): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun flush() {
        CookieManager.getInstance().flush()
    }
}
