/*
 * Handles the ccb_route host by switching the tab of an already running MainTabActivity instead of
 * building an intent. If no such activity is found it shows a toast, and it always returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.HostHandler
import com.pelmevex.app73284.MainTabActivity
import com.pelmevex.app73284.util.TabNavigator
import com.wangjing.utilslibrary.ActivityUtil

class MainTabRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "ccb_route"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Falls back to 1 when type is missing or not numeric: toInt throws on text like "abc" and
        // !! throws on a missing parameter, and both are caught below.
        var type = 1
        try {
            val tmp = Uri.parse(url).getQueryParameter("type")?.toInt()!!
            type = tmp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val activity = ActivityUtil.findActivity(MainTabActivity::class.java)
        if (activity != null) {
            TabNavigator.selectTab(activity, type)
        } else {
            Toast.makeText(ActivityUtil.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }

        return null
    }
}
