/*
 * Handles the chatgrouplist host by starting MyGroupActivity directly for logged-in users and
 * opening login otherwise; it never returns an intent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.Chat.MyGroupActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class MyGroupRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        // Null tells the caller nothing is left to launch.
        return null
    }
}
