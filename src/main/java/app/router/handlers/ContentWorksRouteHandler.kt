/*
 * Handles the contentWorks host by starting PersonArticleActivity itself, passing the uid query
 * parameter through as a string extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.PersonArticleActivity

class ContentWorksRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
       return host == "contentWorks"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid does nothing, and null is returned in every case because any
        // activity start happens here.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
