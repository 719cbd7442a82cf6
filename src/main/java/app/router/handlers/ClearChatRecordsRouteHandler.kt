/*
 * Handles the clearallrecords host. A logged-in user gets a confirmation dialog whose confirm
 * button wipes stored chat messages, conversations and IM local data, then posts a
 * RefreshChatEvent on the app bus. Logged-out users are sent to login, and null is always returned
 * because no activity is started here.
 */
package app.router.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import chat.ChatRecordManager
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.util.AgreementNavigator
import com.qianfan.qfim.core.ImClient
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import user.UserManager

class ClearChatRecordsRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            builder.setPositiveButton("清空") { dialog, which ->
                ChatRecordManager.clearMessages()
                ChatRecordManager.clearConversations()
                ImClient.clearLocalData()
                // Posted after the wipes, so listeners reload a store that is already empty.
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            builder.setNegativeButton("取消",null)
            // Back presses and outside taps are ignored, so only the two buttons close the dialog.
            builder.setCancelable(false)
            builder.create().show()
        } else {
            AgreementNavigator.navToLogin(context)
        }
        return null
    }
}
