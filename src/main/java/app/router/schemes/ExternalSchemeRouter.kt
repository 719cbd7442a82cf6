/*
 * Builds Intents for links of other apps' schemes and for some of the app's own links that map to
 * plain screens. matchesScheme claims only the schemes in OTHER_APP_SCHEMES, but createIntent also
 * takes the app's own scheme and passes it to appScreen. There each host maps to a screen's
 * Intent, is handed to MyMeetHandler, or does the CCB jump at once and gives null. Other schemes
 * become a view Intent, or null when no installed app can take it.
 */
package app.router.schemes

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeHandler
import app.router.handlers.MyMeetHandler
import ccb.CcbProviderFactory
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.Chat.ChatActivity
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity
import com.pelmevex.app73284.activity.Pai.PaiFriendActivity
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity

/**
 * Links that leave the app's own pages: other apps' schemes (WeChat, Alipay, Taobao ...) open that app when it
 * is installed. Host handlers also pass app links here whose page is a plain screen: chat, the dating square,
 * the searches, the user's own dating page ("myencounter"), the CCB bank service ("ccb?uid=").
 */
class ExternalSchemeRouter : SchemeHandler() {
    /**
     * Lowercased first, so WEIXIN matches the lowercase entry weixin.
     */
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme.lowercase() in OTHER_APP_SCHEMES

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Compared ignoring case, as AppSchemeHandler does, so the app's own links take the in-app
        // path and never reach the view Intent below.
        if (uri.scheme.equals(context.getString(R.string.app_name_pinyin), ignoreCase = true)) {
            return appScreen(context, uri, extras)
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the Intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    private fun appScreen(context: Context, uri: Uri, extras: Bundle?): Intent? {
        // A missing query parameter becomes an empty string, and an unknown host gives null.
        val intent = when (uri.host) {
            "chat" -> Intent(context, ChatActivity::class.java)
                .putExtra("chatType", 1)
                .putExtra("uid", uri.getQueryParameter("uid") ?: "")
                .putExtra("nickname", uri.getQueryParameter("nickname") ?: "")
                .putExtra("headimagename", uri.getQueryParameter("headimagename") ?: "")
            "encounter", "friend" -> Intent(context, PaiFriendActivity::class.java)
            "myencounter" -> return MyMeetHandler().createIntent(context, uri.toString(), extras)
            "ccb" -> {
                // The SDK is set up with the application context before every jump.
                CcbProviderFactory.create().initSDK(MyApplication.mContext as Application)
                // uid falls back to 0 when it is absent or not an integer, so ccb?uid=abc jumps
                // with 0.
                CcbProviderFactory.create().jumpCcb(context, uri.getQueryParameter("uid")?.toIntOrNull() ?: 0)
                return null
            }
            "forumsearch" -> Intent(context, ForumSearchActivity::class.java)
                .putExtra("keyword", uri.getQueryParameter("keyword") ?: "")
            "powerfulsearch" -> Intent(context, PowerfulSearchActivity::class.java)
                .putExtra("keyword", uri.getQueryParameter("keyword") ?: "")
                .putExtra("category_id", uri.getQueryParameter("category_id") ?: "")
            else -> null
        }
        // The caller's extras are added last, so a key such as keyword in them replaces the value
        // taken from the query; ccb returns earlier without using them.
        if (intent != null && extras != null) intent.putExtras(extras)
        return intent
    }

    companion object {
        @JvmField
        val instance = ExternalSchemeRouter()

        /** Schemes of other apps the site links to. */
        @JvmField
        val OTHER_APP_SCHEMES = setOf("weixin", "alipays", "alipay", "taobao", "tmall", "openapp.jdmobile", "pinduoduo", "imeituan", "eleme", "mqqapi", "sinaweibo", "market")
    }
}
