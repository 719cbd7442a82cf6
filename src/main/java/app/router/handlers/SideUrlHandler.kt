/*
 * Turns a "side" link into the Intent built by AgreementNavigator.buildSideIntent from its sid,
 * reply_id, scenario, pagettitle and toComment query values.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.util.AgreementNavigator
import com.wangjing.utilslibrary.LogUtil

class SideUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "side" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtil.logError("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val reId = uri.getQueryParameter("reply_id")
        val paramsList = uri.queryParameterNames
        var isHavePara = false
        // isHavePara records only whether the scenario key is present. So "scenario=" with an
        // empty value still counts as present, and that empty value is passed on as the scenario.
        if (paramsList.size > 0 && paramsList.contains("scenario"))
            isHavePara = true
        return AgreementNavigator.buildSideIntent(
            sid,
            reId,
            uri.getQueryParameter("scenario"),
            isHavePara,
            uri.getQueryParameter("pagettitle"),
            uri.getQueryParameter("toComment")
        )
    }
}
