/*
 * Maps the novel host to an intent for NovelActivity, returned for the caller to start, and
 * ignores the URL, the bundle and login state.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.NovelActivity

class NovelRouteHandler : HostHandler() {

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
