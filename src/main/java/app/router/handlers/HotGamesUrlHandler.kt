/*
 * Builds, without launching, an Intent to CloudGameActivity for the "hot_games" host, with history
 * fixed at 0.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.CloudGameActivity

class HotGamesUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "hot_games" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        // A missing or non-numeric type parameter falls back to 1, so "type=2" gives show_type 2
        // and "type=x" gives 1.
        intent.putExtra("show_type", uri.getQueryParameter("type")?.toIntOrNull() ?: 1)
        return intent
    }
}
