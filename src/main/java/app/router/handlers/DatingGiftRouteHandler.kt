/*
 * Handles the mymeetgift host. Logged-out users are sent to login and others have
 * DatingGiftActivity started directly; both paths return null, so the caller never receives an
 * intent to launch.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.DatingGiftActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class DatingGiftRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "mymeetgift"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            return null
        }
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }
}
