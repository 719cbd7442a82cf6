/*
 * Handles the exact, case-sensitive "videoList" host by opening PayVideoListActivity through its
 * naveToActivity helper and returning null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.PayVideoListActivity

class VideoListUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
