package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeHandler

/**
 * tel: links open the dialer with the number filled in (nothing is called without the user).
 */
class TelSchemeHandler : SchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme == "tel"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(Intent.ACTION_DIAL, Uri.parse(url))
}
