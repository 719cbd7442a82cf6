/*
 * Guards the meet_visitor host behind login, then builds an Intent for DatingFootprintActivity
 * that carries the URL's type query parameter as a string extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.DatingFootprintActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class DatingFootprintHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meet_visitor"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            return null
        }

        val uri = Uri.parse(url)
        // This is null when the URL has no type parameter, and the extra is then stored as a null
        // String.
        val s = uri.getQueryParameter("type")

        val intent1 = Intent(context, DatingFootprintActivity::class.java)
        intent1.putExtra("type", s)
        return intent1
    }
}
