package app.router.schemes

import android.content.Context

/**
 * Secure web addresses (https): opened in the app's web page like http ones.
 */
class HttpsSchemeHandler : WebSchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme == "https"
}
