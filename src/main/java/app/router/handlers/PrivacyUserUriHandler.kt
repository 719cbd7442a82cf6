package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.AnonymousPersonHomeActivity

class PrivacyUserUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    /**
     * Opens the anonymous profile with username and avatar taken from the query as string extras
     * and gender as the number the screen reads ("genear"; 0 when missing). The activity is
     * started here and null is returned.
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uriTemp = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        intent.putExtra("username", uriTemp.getQueryParameter("username") ?: "")
        intent.putExtra("avatar", uriTemp.getQueryParameter("avatar") ?: "")
        intent.putExtra("genear", ("0" + uriTemp.getQueryParameter("gender")).toIntOrNull() ?: 0)
        context.startActivity(intent)
        return null
    }
}
