/*
 * Answers the mini_video host with a bare Intent for PangolinFullVideoActivity; nothing from the
 * URL or extras is passed on, and no login check is made.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.PangolinFullVideoActivity

class PangolinFullVideoHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "mini_video"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
