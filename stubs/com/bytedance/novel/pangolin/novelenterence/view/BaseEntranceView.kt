// Stand-in for the ByteDance novel SDK's entrance views (banner, float ball, icon, window, flow card).
// Without the SDK there is nothing to show, so an entrance stays hidden.
package com.bytedance.novel.pangolin.novelenterence.view

import android.content.Context
import android.widget.FrameLayout

class BaseEntranceView(context: Context) : FrameLayout(context) {
    /** Shows the entrance once its content is ready; there is none. */
    fun e() {
        visibility = GONE
    }
}
