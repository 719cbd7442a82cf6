/*
 * Both stream session callbacks are left empty, so the restart and audio record codes are ignored.
 */
package com.pelmevex.app73284.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener

class StartLiveEmptyStreamListener : StreamSessionListener {
    override fun onRestartStreamingHandled(code: Int) {}

    override fun onRecordAudioFailedHandled(code: Int) {}

}
