package app.router.schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.SchemeHandler
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity

/**
 * Plain web addresses (http): opened in the app's web page, with the caller's extras.
 */
open class WebSchemeHandler : SchemeHandler() {
    override fun matchesScheme(context: Context, scheme: String): Boolean = scheme == "http"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, SystemWebviewActivity::class.java)
        if (extras != null) intent.putExtras(extras)
        intent.putExtra(SystemWebviewActivity.EXTRA_URL, url)
        return intent
    }
}
