/*
 * Chooses the matchmaker entry point for "meetmatchmaker" from stored settings. Mode 1 returns an
 * Intent to MatchmakerActivity without checking login. Any other mode needs a logged-in user and
 * returns a ChatActivity Intent preloaded with the configured matchmaker's uid, nickname and
 * avatar. A logged-out user is sent to login and gets null back.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.Chat.ChatActivity
import com.pelmevex.app73284.activity.MatchmakerActivity
import com.pelmevex.app73284.util.AgreementNavigator
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import user.UserManager

class MatchmakerUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        if (BaseSettingUtils.getInstance().getMatchmakerMode() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (UserManager.getInstance().isLogin) {
                intent = Intent(context, ChatActivity::class.java)
                // The uid is converted to a string, so the chat screen receives it as a String
                // extra rather than a number.
                intent.putExtra("uid", BaseSettingUtils.getInstance().getMatchmakerUid().toString() + "")
                intent.putExtra("nickname", BaseSettingUtils.getInstance().getMatchmakerNickname())
                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getMatchmakerAvatar())

            } else {
                AgreementNavigator.navToLogin(context)
            }
        }
        return intent
    }
}
