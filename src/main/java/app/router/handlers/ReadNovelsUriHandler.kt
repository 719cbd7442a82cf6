/*
 * Handles "read_novels" by returning a plain intent for the novel reading record screen, with no
 * extras, without starting it here.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.NovelReadRecordActivity

class ReadNovelsUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "read_novels"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}
