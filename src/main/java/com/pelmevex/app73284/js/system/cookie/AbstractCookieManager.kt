/*
 * Contract for storing, reading and flushing cookies keyed by URL.
 */
package com.pelmevex.app73284.js.system.cookie

abstract class AbstractCookieManager() {
    abstract fun setCookie(url: String, value: String)
    abstract fun getCookie(url: String?): String?
    abstract fun flush()
}
