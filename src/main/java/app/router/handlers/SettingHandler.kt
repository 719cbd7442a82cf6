/*
 * A host handler for the exact host setting that always returns an Intent for the settings screen
 * and ignores the URL's query and the caller's extras.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.Setting.SettingActivity

/** `<pinyin>://setting` (the me page's settings entrance) opens the settings screen. */
class SettingHandler : HostHandler() {
    /**
     * Case-sensitive, so SETTING does not match.
     */
    override fun matchesHost(context: Context, host: String): Boolean = host == "setting"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, SettingActivity::class.java)
}
