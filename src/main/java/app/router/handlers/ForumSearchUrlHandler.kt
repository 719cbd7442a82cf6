/*
 * Routes a "forumsearch" link according to the stored search mode. Mode 2 opens
 * PowerfulSearchActivity with the link's keyword query value. Mode 3 opens the configured search
 * URL through NavigationUtils.openUrlWithLogin. Any other mode passes the whole link and bundle to
 * ExternalSchemeRouter and returns whatever Intent it builds.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app73284.util.NavigationUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import app.router.schemes.ExternalSchemeRouter

class ForumSearchUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "forumsearch" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Modes 2 and 3 act directly on the context and then fall through to return null, so only
        // the fallback branch can hand back an Intent.
        if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
        }  else  if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
            NavigationUtils.openUrlWithLogin(context,BaseSettingUtils.getInstance().getSearchUrl(),false)
        } else {
            return ExternalSchemeRouter.instance.createIntent(context, url, bundle)
        }
        return null
    }

}
