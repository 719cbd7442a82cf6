/*
 * Restarts streaming by calling stopStreaming and then startStreaming on the activity's session;
 * it does nothing when there is no session.
 */
package com.pelmevex.app73284.activity.live

import android.view.View

class StartLiveSessionClickListener(private val activity: StartLiveActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.streamSession?.let {
            it.stopStreaming()
            it.startStreaming()
        }
    }
}
