/*
 * Returns an Intent to DatingCharmListActivity for "meetcharmrank" when a user is logged in, with
 * the current user's uid as a string extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.DatingCharmListActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class MeetCharmRankUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "meetcharmrank" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            val intent = Intent(context, DatingCharmListActivity::class.java)
            intent.putExtra("uid", "" + UserManager.getInstance().uid)
            return intent
        } else {
            // Logged-out users are routed to login directly from here, and no Intent is returned.
            AgreementNavigator.navToLogin(context)
            return null
        }
    }

}
