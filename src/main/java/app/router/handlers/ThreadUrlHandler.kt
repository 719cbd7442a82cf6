/*
 * Routes a "thread" link to a post screen. In base function mode, it returns a
 * BaseFunctionPostActivity Intent carrying tid. Otherwise it returns the Intent from
 * AgreementNavigator.buildThreadIntent, built from tid, replyid and toComment.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app73284.util.AgreementNavigator
import com.wangjing.utilslibrary.LogUtil
import config.AppState

class ThreadUrlHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (AppState.isBaseFunctionMode) {
            val intent = Intent(context, BaseFunctionPostActivity::class.java)
            // String concatenation makes tid a String extra here, unlike the nullable value passed
            // in the other branch.
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
            return intent
        } else {
            LogUtil.logError("UtilsUtils", "执行了thread")
            val tid = uri.getQueryParameter("tid")
            val reId = uri.getQueryParameter("replyid")
            return AgreementNavigator.buildThreadIntent(tid, reId, uri.getQueryParameter("toComment"))
        }
    }
}
