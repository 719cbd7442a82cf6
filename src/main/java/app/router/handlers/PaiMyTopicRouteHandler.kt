/*
 * Handles the paimytopic host by starting PaiMyTopicActivity itself when the URL has a non-empty
 * uid, which is passed as an Int extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.HostHandler
import com.pelmevex.app73284.activity.Pai.PaiMyTopicActivity

/**
 * 拍相关
 */
class PaiMyTopicRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "paimytopic" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // The uid must be numeric, since it is converted with toInt before being stored.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toInt())
            context.startActivity(intent)
        }
        // Null is returned whether or not an activity was started.
        return null
    }
}
