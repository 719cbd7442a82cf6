/*
 * Maps the yun_info host to ArticleActivity, always setting the SINGLE_TAB tab type under the type
 * extra; URL parameters are not read.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.pangolin.ArticleActivity

class YunInfoHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "yun_info"
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }
}
