/*
 * Handles the blackList host by starting BlackListActivity directly and returning null, so the
 * caller gets no Intent to launch.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.BlackListActivity

class BlackListHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        // The match is case-sensitive.
        return host == "blackList"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, BlackListActivity::class.java)
        context.startActivity(intent)
        return null
    }
}
