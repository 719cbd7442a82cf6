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

/**
 * `<pinyin>://channel?cid=N` (where ChannelRouteHandler sends forum/localhome/usercenter): switches the main
 * screen to the tab of channel N; with no main screen or no such tab, a toast as for "ccb_route".
 */
class ChannelHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "channel"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val cid = Uri.parse(url).getQueryParameter("cid") ?: ""
        val activity = ActivityUtil.findActivity(MainTabActivity::class.java)
        if (!TabNavigator.selectChannel(activity, cid)) {
            Toast.makeText(ActivityUtil.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
