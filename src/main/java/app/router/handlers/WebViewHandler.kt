/*
 * Delegates the webview host to AgreementNavigator, which builds the Intent from the whole parsed
 * URI.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.util.AgreementNavigator

class WebViewHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        // The form with a trailing slash is also accepted.
        return host == "webview" || host == "webview/"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return AgreementNavigator.getWebViewIntent(uri)
    }
}
