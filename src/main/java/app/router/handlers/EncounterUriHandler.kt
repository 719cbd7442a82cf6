/*
 * Routes the "encounter", "friend" and "myencounter" hosts. When the enterprise setting is 1 it
 * shows a long toast and yields null; otherwise it passes the URL and bundle to the external
 * scheme router and returns that router's intent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.router.HostHandler
import com.pelmevex.app73284.R
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import app.router.schemes.ExternalSchemeRouter

class EncounterUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only the exact value 1 blocks; any other value falls through to delegation.
        if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            ).show()
        } else {
            return ExternalSchemeRouter.instance
                .createIntent(context, url, bundle)
        }
        return null
    }
}
