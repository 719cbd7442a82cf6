/*
 * Copies plain text through the application context, so no Activity is needed. The callback runs
 * on the caller's thread right after the clip is set.
 */
package com.cyrofen.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.wangjing.utilslibrary.ActivityUtil

/** Puts text on the system clipboard, then runs [onCopied]. */
object ClipboardUtil {
    fun copyText(label: String, text: String, onCopied: () -> Unit) {
        val clipboard = ActivityUtil.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        onCopied()
    }
}
