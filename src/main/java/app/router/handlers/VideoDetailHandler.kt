/*
 * For the videoDetail host, reads videoId from the query and lets PayContentVideoDetailActivity
 * start itself, returning null so the caller launches nothing further.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity

class VideoDetailHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "videoDetail"
    }


    override fun createIntent(
        context: Context,
        url: String,
        extras: Bundle?
    ): Intent? {
        val uri = Uri.parse(url)
        // This is null if the URL has no videoId, and it is forwarded unchanged.
        val videoId = uri.getQueryParameter("videoId")

        PayContentVideoDetailActivity.naveToActivity(context, videoId)

        return null
    }
}
