/*
 * Turns a URL string into an Intent in three steps: it parses the URL, applies an optional login
 * requirement, then hands the URL to the first registered SchemeHandler whose matchesScheme
 * accepts the URI's scheme. The object initializer fills the handler list once, so registration
 * order decides which handler wins when several match. A null result means either nothing matched
 * or the router or handler already acted, such as by opening the login screen.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.schemes.AppSchemeHandler
import app.router.schemes.CustomSchemeHandler
import app.router.schemes.ExternalSchemeRouter
import app.router.schemes.HttpsSchemeHandler
import app.router.schemes.MailtoSchemeHandler
import app.router.schemes.TelSchemeHandler
import app.router.schemes.WebSchemeHandler
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

object DeepLinkRouter {
    @JvmField
    val handlers = ArrayList<SchemeHandler>()

    init {
        handlers.add(WebSchemeHandler())
        handlers.add(AppSchemeHandler())
        handlers.add(HttpsSchemeHandler())
        handlers.add(MailtoSchemeHandler())
        handlers.add(TelSchemeHandler())
        handlers.add(ExternalSchemeRouter())
        handlers.add(CustomSchemeHandler())
    }

    /**
     * 为给定的URL创建一个Intent
     * @param context Android上下文
     * @param url 要路由的完整URL
     * @param extras 可选的额外数据
     * @return 要启动的Intent；无法路由时为null
     */
    fun route(context: Context, url: String?, extras: Bundle?): Intent? {
        if (url == null || url.length == 0) return null
        val cleanedUrl = url.trim()
        val uri = Uri.parse(cleanedUrl)
        // The hierarchical check comes first because a query lookup on an opaque URI such as
        // mailto:a@b throws.
        val requiresLogin = uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)
        if (requiresLogin) {
            if (!UserManager.getInstance().isLogin()) {
                AgreementNavigator.navToLogin(context)
                return null
            }
        }
        val scheme = uri.scheme ?: return null
        for (handler in handlers) {
            if (handler.matchesScheme(context, scheme)) {
                return handler.createIntent(context, cleanedUrl, extras)
            }
        }
        return null
    }
}
