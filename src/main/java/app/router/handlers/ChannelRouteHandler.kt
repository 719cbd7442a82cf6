/*
 * Maps the forum, localhome and usercenter hosts to a channel id and reopens the route as a
 * channel URL under the app's own scheme, so nothing is returned for the caller to start.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.R
import com.pelmevex.app73284.util.NavigationUtils

class ChannelRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host
                || "usercenter" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        var cid = "?cid="
        // Example: a URL with host forum yields the suffix ?cid=5, and any other host yields
        // ?cid=0.
        when (host) {
            "localhome" -> cid += "1"
            "forum" -> cid += "5"
            "usercenter" -> cid += "4"
            else -> cid += "0"
        }
        // Navigation happens inside this call, which is why the method returns null.
        NavigationUtils.openUrlWithLogin(context, context.getString(R.string.app_name_pinyin) + "://channel" + cid, false)
        return null
    }
}
