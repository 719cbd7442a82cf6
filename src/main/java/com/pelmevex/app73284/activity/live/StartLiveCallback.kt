/*
 * Receives the response to the request that begins a broadcast and passes its data, which may be
 * null, to the activity's startLive with false. Other return codes and failures are ignored.
 * onAfter hides the loading dialog and re-enables the start and secondary buttons on both prepare
 * panels.
 */
package com.pelmevex.app73284.activity.live

import com.pelmevex.app73284.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import callback.HttpCallback
import org.json.JSONException
import retrofit2.Call

class StartLiveCallback(private val activity: StartLiveActivity) :
    HttpCallback<BaseEntity<LiveEntity>>() {

    @Throws(JSONException::class)
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.startLive(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}

    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        // All four buttons are re-enabled, so both prepare panel layouts become usable again
        // whichever one is shown.
        activity.binding.preparePanelAlt.startButton.isEnabled = true
        activity.binding.preparePanel.startButton.isEnabled = true
        activity.binding.preparePanelAlt.secondaryButton.isEnabled = true
        activity.binding.preparePanel.secondaryButton.isEnabled = true
    }

}
