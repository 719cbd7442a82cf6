/*
 * Maps the collect_video host to an intent for UserCollectVideoActivity and returns it unstarted
 * for the caller to launch, with no login check and no URL parameters read.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.UserCollectVideoActivity

class CollectVideoRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
