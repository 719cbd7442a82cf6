/*
 * Uses Uri.Builder, which encodes each query pair; a null map adds no query, and a null value
 * gives an empty one.
 */
package com.wangjing.utilslibrary

import android.net.Uri

/** Builds the app's own scheme URLs: scheme://host?key=value&... */
object UrlUtils {
    fun buildUrl(scheme: String, host: String, params: Map<String, String?>?): String {
        val builder = Uri.Builder().scheme(scheme).authority(host)
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value ?: "") }
        return builder.build().toString()
    }
}
