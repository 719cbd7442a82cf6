/*
 * Implements the same cookie contract on the com.tencent.smtt.sdk CookieManager singleton,
 * forwarding each call unchanged so cookies reach that SDK's web view store.
 */
package com.pelmevex.app73284.js.system.cookie

import com.tencent.smtt.sdk.CookieManager

object X5CookieManager : AbstractCookieManager() {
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
