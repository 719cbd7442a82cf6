package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeHandler

/**
 * mailto: links open the mail app to write to that address.
 */
class MailtoSchemeHandler : SchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme == "mailto"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(Intent.ACTION_SENDTO, Uri.parse(url))
}
