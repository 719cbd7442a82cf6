/*
 * Handles "played_games" by building an intent for the cloud game screen with "history" set to 1,
 * returning it rather than starting it.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.CloudGameActivity

class PlayedGamesUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 1)
        return intent
    }
}
