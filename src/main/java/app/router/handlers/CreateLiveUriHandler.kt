/*
 * Handles "create_live" by handing the context to LiveManager.createLive and returning null, so no
 * intent goes back.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import live.LiveManager

class CreateLiveUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveManager.createLive(context)
        return null
    }
}
