/*
 * Handles the "echuzhou_ccb" host. A logged-in user gets the provider SDK initialised with the
 * application context and is then jumped with their uid; anyone else is sent to login. Null is
 * returned either way.
 */
package app.router.handlers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import ccb.CcbProviderFactory
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class CcbUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            // initSDK is called right before jumpCcb on each call, so the jump always follows
            // initialisation.
            CcbProviderFactory.create().initSDK(MyApplication.mContext as Application)
            CcbProviderFactory.create().jumpCcb(context, UserManager.getInstance().uid)
        } else {
            AgreementNavigator.navToLogin()
        }
        return null
    }
}
