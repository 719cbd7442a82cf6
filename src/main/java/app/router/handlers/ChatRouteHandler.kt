/*
 * Handles the chat host by sending logged-out users to login and otherwise passing the whole URL
 * and bundle to ExternalSchemeRouter, whose intent is returned unchanged.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager
import app.router.schemes.ExternalSchemeRouter

class ChatRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "chat"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // A null result means the login screen was already opened here.
        return if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            null
        } else {
            ExternalSchemeRouter.instance.createIntent(context, url, bundle)
        }
    }
}
