/*
 * Handles "register" by calling AgreementNavigator.navToRegister with the context and returning
 * null, so the caller gets no intent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.util.AgreementNavigator

class RegisterUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "register"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AgreementNavigator.navToRegister(context)
        return null
    }
}
