/*
 * Answers the video_list host with a bare Intent for PangolinGridVideoActivity, ignoring the URL's
 * parameters and the extras, with no login check.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.PangolinGridVideoActivity

class PangolinGridVideoHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "video_list"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }
}
