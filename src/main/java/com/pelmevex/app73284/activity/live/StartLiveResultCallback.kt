/*
 * Handles the response to the request that ends a broadcast. If isSilent is false, a success
 * releases the stream, stops any music, opens LiveFinishActivity with a summary bundle and
 * finishes this screen. Another return code releases the stream and finishes without the summary.
 * When isSilent is true, and on any failure, the screen is left as it is.
 */
package com.pelmevex.app73284.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app73284.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import callback.HttpCallback
import livestream.LiveUtils
import livestream.MusicPlayer
import retrofit2.Call

class StartLiveResultCallback(
    private val isSilent: Boolean,
    private val activity: StartLiveActivity
) : HttpCallback<BaseEntity<LiveEntity>>() {

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!isSilent) {
            // An exception while building the summary is only printed, so the activity then stays
            // open.
            try {
                activity.hasStarted = true
                LiveUtils.releaseLive()
                if (MusicPlayer.isPlaying()) MusicPlayer.stop()
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.data?.user?.avatar)
                bundle.putString("duration", activity.duration)
                bundle.putString("hot", activity.binding.liveLayout.hostInfo.tvHot.text.toString())
                // The watch label loses its 观看 text so only the count is passed; for example
                // "120观看" becomes "120".
                bundle.putString("look", activity.binding.liveLayout.tvWatchNum.text.toString().replace("观看", ""))
                // A null gift count falls back to "0", but a null live_num is written by the
                // string template as "null".
                bundle.putString("gift", response?.data?.gift_num ?: "0")
                bundle.putString("num", "${response?.data?.live_num}")
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!isSilent) {
            LiveUtils.releaseLive()
            activity.finish()
        }
    }


    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
    override fun onAfter() {}

}
