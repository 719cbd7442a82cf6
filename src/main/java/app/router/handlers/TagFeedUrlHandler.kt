/*
 * Starts TagDetailActivity for a "tagFeed" link and returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.TagDetailActivity

class TagFeedUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Both extras are strings built by prefixing "0" to the raw query value, so tag_id=15
        // becomes "015" and type=2 becomes "02".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }
}
