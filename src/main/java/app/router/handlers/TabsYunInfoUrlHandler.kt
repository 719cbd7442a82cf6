/*
 * Returns an Intent to ArticleActivity in its MULTI_TAB tab type for the "tabs_yun_info" host. The
 * url and bundle are not read, so any query parameters are ignored.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.ArticleActivity

class TabsYunInfoUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "tabs_yun_info" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }
}
