/*
 * For the ccb host, a logged-in user's uid is appended to the URL and the result is delegated to
 * ExternalSchemeRouter. Otherwise the login screen opens and null is returned.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import app.router.schemes.ExternalSchemeRouter
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class CcbHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "ccb"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val uid = UserManager.getInstance().getUid().toString()
            val url1 = if (url.contains("?")) "$url&uid=$uid" else "$url?uid=$uid"
            return ExternalSchemeRouter.instance.createIntent(context, url1, extras)
        } else {
            AgreementNavigator.navToLogin(context)
        }

        return null
    }
}
