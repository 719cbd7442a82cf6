/*
 * For the allforum host, logs the call and asks AgreementNavigator for the all-forums Intent,
 * passing the URL's pagettitle query parameter as the title.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.util.AgreementNavigator
import com.wangjing.utilslibrary.LogUtil

class ForumHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "allforum" == host
    }


    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")

        // The key is spelled pagettitle; a URL without it passes null.
        val pageTitle = Uri.parse(url).getQueryParameter("pagettitle")
        return AgreementNavigator.getAllForumIntent(pageTitle)
    }
}
