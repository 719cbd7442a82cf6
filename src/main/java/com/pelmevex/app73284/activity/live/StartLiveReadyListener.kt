/*
 * Posts message 100 to the activity's handler when the stream is ready, but only while the
 * activity is not stopped.
 */
package com.pelmevex.app73284.activity.live

import livestream.LiveReadyListener

class StartLiveReadyListener(private val activity: StartLiveActivity) : LiveReadyListener {

    override fun onReady() {
        if (!activity.isStopped) activity.handler.sendEmptyMessage(100)
    }
}
