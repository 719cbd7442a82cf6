/*
 * Handles the confirm button of a two-button dialog by dismissing it and then acting on the action
 * key it was given: both stop keys set isClosing and call stopLive, and the location key opens the
 * system location settings.
 */
package com.pelmevex.app73284.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog

class StartLiveActionClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "closelive" -> {
                activity.isClosing = true
                // The two stop keys differ only in the flag passed to stopLive; an unknown key
                // just closes the dialog.
                activity.stopLive(false)
            }
            "living" -> {
                activity.isClosing = true
                activity.stopLive(true)
            }
            "location" -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
