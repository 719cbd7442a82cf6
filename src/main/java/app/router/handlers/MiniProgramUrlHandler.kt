/*
 * Launches a mini program for "gominiprogram" links through MiniProgramUtils, taking the program
 * id from pid and rebuilding the page path from the other query parameters. When the top screen is
 * MiPushActivity or StartActivity, nothing is launched. Instead, a true flag and the raw URL are
 * written to SpHelper under "gominiprogram" and "miniprogram".
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.MiPushActivity
import com.pelmevex.app73284.activity.StartActivity
import com.cyrofen.base.util.MiniProgramUtils
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.LogUtil
import storage.SpHelper

class MiniProgramUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "gominiprogram" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)


        val topActivity = ActivityUtil.getTopActivity()
        if (topActivity is MiPushActivity || topActivity is StartActivity) {
            SpHelper.getInstance().putBoolean("gominiprogram", true)
            SpHelper.getInstance().putString("miniprogram", url)
        } else {
            buildMiniProgramPath(uri);
        }
        return null
    }

    /**
     * Appends every parameter except pid, path and appid to the path as "&name=value". For pid=a,
     * path=pages/home and k=2, it launches "pages/home&k=2" with pid "a". Values are appended as
     * decoded by getQueryParameter, and a missing path starts the string empty.
     */
    fun buildMiniProgramPath(uri: Uri) {
        val paramsList = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")

        val path = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtil.logDebug("parseMiniProgram", "path before-->$path")

        for (name in paramsList) {
            LogUtil.logDebug("parseMiniProgram", "params name:$name")
            if ("pid" == name || "path" == name || "appid" == name) {

            } else {
                path.append("&")
                path.append(name)
                path.append("=")
                path.append(uri.getQueryParameter(name))
            }
        }
        LogUtil.logDebug("parseMiniProgram", "pid-->$pid")
        LogUtil.logDebug("parseMiniProgram", "path-->$path")

        MiniProgramUtils.launchMiniProgram(pid, path.toString())

    }
}
