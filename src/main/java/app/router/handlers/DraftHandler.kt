package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.MyDraftActivity

/** `<pinyin>://draft` (the me page's drafts entrance) opens the drafts; the drafts screen itself sends a guest to login. */
class DraftHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "draft"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, MyDraftActivity::class.java)
}
