package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeHandler

/**
 * Any other scheme: opened by whichever installed app handles it; null when none does.
 */
class CustomSchemeHandler : SchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme.isNotEmpty()

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }
}
