/*
 * Follows the same login-then-launch flow as the footprint handler, but for the myencounter host
 * and MyMeetActivity; the type query parameter is forwarded as an extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.MyMeetActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class MyMeetHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "myencounter"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            return null
        }

        val uri = Uri.parse(url)
        val s = uri.getQueryParameter("type")

        val intent = Intent(context, MyMeetActivity::class.java)
        intent.putExtra("type", s)
        return intent
    }
}
