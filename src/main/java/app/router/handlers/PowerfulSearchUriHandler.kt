/*
 * Handles "powerfulsearch" according to the search mode. Mode 1 opens the forum search screen, and
 * mode 3 opens the configured search URL through openUrlWithLogin. Any other value, for example 2,
 * hands the link to the external scheme router and returns its intent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity
import com.pelmevex.app73284.util.NavigationUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import app.router.schemes.ExternalSchemeRouter

class PowerfulSearchUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().getSearchMode() == 1) {
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
        } else if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
            NavigationUtils.openUrlWithLogin(
                context,
                BaseSettingUtils.getInstance().getSearchUrl(), false
            )
        } else {
            return ExternalSchemeRouter.instance
                .createIntent(context, url, bundle)
        }
        // Modes 1 and 3 start their screens themselves and return null.
        return null
    }
}
