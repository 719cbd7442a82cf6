/*
 * Builds a LookLiveActivity Intent for a "live" link, carrying the id parameter as roomId and
 * live_id as liveId. While FloatViewService reports that a floating player is showing, it shows a
 * short toast instead and returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.router.HostHandler
import com.pelmevex.app73284.activity.live.LookLiveActivity
import com.pelmevex.app73284.service.FloatViewService
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.ActivityUtil

class LiveUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.floatShowing) {
            intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A link without live_id sends the string "-1" rather than null.
            intent.putExtra("liveId", liveId ?: "-1")
            // isFromLiveList is set only when the topmost screen is a SystemWebviewActivity whose
            // URL ends with the live list path. So ".../store-view/live/list" matches, but
            // ".../store-view/live/list?page=2" does not.
            if (ActivityUtil.getTopActivity() is SystemWebviewActivity) {
                var topActivity = ActivityUtil.getTopActivity() as SystemWebviewActivity
                var topUrl = topActivity.getUrl()
                if (topUrl.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }

            }
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return intent
    }
}
