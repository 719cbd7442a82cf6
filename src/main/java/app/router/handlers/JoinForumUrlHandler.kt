/*
 * Opens JoinBoardActivity for a "joinForum" link and forwards its uid query value as a string
 * extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.JoinBoardActivity

class JoinForumUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "joinForum" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A link with no uid, or an empty one, does nothing. Either way the method returns null,
        // because any launch happens here through the context.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
