/*
 * Opens VideoDetailActivity for a "smallvideos" link after asking ActivityUtil to finish any open
 * VideoDetailActivity. Each numeric query value is parsed with toInt and given a default when
 * empty. A non-numeric value throws, the catch prints it, and no activity starts. The method
 * starts the screen itself and returns null.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.HostHandler
import com.pelmevex.app73284.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.ActivityUtil

class SmallVideoUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "smallvideos" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            ActivityUtil.finishActivityOf(VideoDetailActivity::class.java)
            val videoDetail = Intent(context, VideoDetailActivity::class.java)
            // Defaults for a missing or empty value are mode 3, first_target_type 0,
            // first_target_id 0 and first_relate_id 0. For example, "mode=1&target_type=2" gives
            // mode 1, type 2 and both ids 0.
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                videoDetail.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                videoDetail.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                videoDetail.putExtra(
                    "first_target_type",
                    uri.getQueryParameter("target_type")?.toInt()
                )
            } else {
                videoDetail.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // A present target_id is forwarded unparsed, as a string.
                videoDetail.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                videoDetail.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                videoDetail.putExtra(
                    "first_relate_id",
                    uri.getQueryParameter("relate_id")?.toInt()
                )
            } else {
                videoDetail.putExtra("first_relate_id", 0)
            }
            // The cursor always starts at "0", and scenario is passed as given, which is null when
            // absent.
            videoDetail.putExtra("mCursor", "0")
            videoDetail.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(videoDetail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
