package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeHandler
import app.router.handlers.HostHandlers
import com.pelmevex.app73284.R

/**
 * The app's own links, `<app_name_pinyin>://host?...`: the first registered HostHandler that claims the host
 * builds the Intent (or does the job itself and gives null). The handlers are those of [HostHandlers.ALL], in
 * its order, which decides between two handlers of one host.
 */
class AppSchemeHandler : SchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean =
        scheme.equals(context.getString(R.string.app_name_pinyin), ignoreCase = true)

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val host = Uri.parse(url).host ?: return null
        for (handler in HostHandlers.ALL) {
            if (handler.matchesHost(context, host)) {
                return handler.createIntent(context, url, extras)
            }
        }
        return null
    }
}
