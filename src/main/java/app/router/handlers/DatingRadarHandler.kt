/*
 * Maps the meetradar host to a plain Intent for DatingRadarActivity; neither the URL's query nor
 * the extras bundle is used.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.DatingRadarActivity

class DatingRadarHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meetradar"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }
}
