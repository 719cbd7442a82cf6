/*
 * Answers every restart notice by calling LiveUtils.restartStream, whatever the code, and ignores
 * audio record failures.
 */
package com.pelmevex.app73284.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener
import livestream.LiveUtils

class StartLiveRestartStreamListener : StreamSessionListener {

    override fun onRestartStreamingHandled(code: Int) {
        LiveUtils.restartStream()
    }

    override fun onRecordAudioFailedHandled(code: Int) {}

}
