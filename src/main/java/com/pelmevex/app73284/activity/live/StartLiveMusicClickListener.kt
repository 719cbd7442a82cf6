/*
 * Handles the confirm button of a music dialog. It always dismisses the dialog first. For the
 * music key it stops playback and then asks LiveUtils to close the music; for the living key it
 * finishes the activity.
 */
package com.pelmevex.app73284.activity.live

import android.view.View
import android.widget.Toast
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import livestream.LiveUtils
import livestream.MusicPlayer

class StartLiveMusicClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "music" -> {
                MusicPlayer.stop()
                // The flags, views and track fields are cleared only when closeMusic returns true.
                // On false just a short toast is shown, although MusicPlayer.stop has already run.
                if (LiveUtils.closeMusic()) {
                    activity.isMusicEnabled = false
                    activity.musicClosed = true
                    activity.binding.musicLayout.visibility = View.GONE
                    activity.binding.musicButton.visibility = View.GONE
                    activity.musicPath = null
                    activity.musicName = null
                } else {
                    Toast.makeText(activity, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> activity.finish()
        }
    }
}
