/*
 * Picks which forum publish screen a "forumpublish" link opens. Login and a bound phone are
 * required first; then fid, is_sort, tid, ext and sid are read, with empty or bad numbers falling
 * back to 0. A positive tid wins. Otherwise a non-empty fid leads, by is_sort and the publish
 * mode, to the classic editor, the new editor, type selection or the external router, and no fid
 * opens the generic publish flow. Only the classic-editor and router paths return an intent.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.HostHandler
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity
import com.pelmevex.app73284.activity.Forum.SelectTypeActivity
import com.pelmevex.app73284.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app73284.util.AgreementNavigator
import com.pelmevex.app73284.util.NavigationUtils
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.wangjing.utilslibrary.StringUtils
import app.router.schemes.ExternalSchemeRouter
import user.UserManager

class ForumPublishUriHandler : HostHandler() {

    override fun matchesHost(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uriTemp = Uri.parse(url)
        if (!UserManager.getInstance().isLogin) {
            AgreementNavigator.navToLogin(context)
            return null
        }
        // Routing stops here with null when the phone check fails.
        if (!BindPhoneUtils.checkBindPhone(context, 1)) return null
        val fid = uriTemp.getQueryParameter("fid")
        var is_sort = 0
        // For example, is_sort=2 gives 2, is_sort=abc is caught as NumberFormatException and gives
        // 0, and a missing value gives 0.
        is_sort = try {
            if(TextUtils.isEmpty(uriTemp.getQueryParameter("is_sort")))
                0
            else
                uriTemp.getQueryParameter("is_sort")?.toInt() ?: 0
        }catch (e: NumberFormatException){
            e.printStackTrace()
            0
        }
        var tid = 0
        tid = try {
            if (!StringUtils.isEmpty(uriTemp.getQueryParameter("tid")))
                uriTemp.getQueryParameter("tid")?.toInt() ?: 0
            else
                0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
        val ext = try {
            uriTemp.getQueryParameter("ext")
        } catch (e: java.lang.Exception) {
            ""
        }
        var sid = 0
        // sid stays 0 when it is missing or unparsable; the exception is only logged.
        try {
            if (!StringUtils.isEmpty(uriTemp.getQueryParameter("sid")))
                sid = uriTemp.getQueryParameter("sid")!!.toInt()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // A positive tid takes priority, so fid and is_sort are ignored:
        // "forumpublish?tid=5&fid=3" opens the new editor with topic 5.
        if(tid > 0){
            //新关联话题
            /**
             * "forumpublish?tid=xxx"，直接跳转到新版帖子发布界面，并携带上固定主话题
             */
            NewForumPublish2Activity.navToActivityWithTid(context,tid)
            return null
        }
        if (!TextUtils.isEmpty(fid)) {
            // is_sort 0 publishes directly. Any other value, such as 1, goes to type selection
            // with fid and the raw sortid.
            if (is_sort.toInt() == 0) {
                if(BaseSettingUtils.getInstance().getForumPublishMode() ==0){
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                }else if(BaseSettingUtils.getInstance().getForumPublishMode() ==1){
                    // Mode 1 needs a numeric fid; a value such as "abc" ends routing with null
                    // instead of opening the editor.
                    val fidValue = try {
                        Integer.valueOf(fid)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        return null
                    }
                    NewForumPublish2Activity.navToActivityWithFid(context, fidValue, ext, sid)
                }else{
                    // Any publish mode other than 0 or 1 leaves the link to the external scheme
                    // router.
                    return ExternalSchemeRouter.instance.createIntent(context, url, bundle)
                }
            } else {
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uriTemp.getQueryParameter("sortid"))
                context.startActivity(intent)
            }
        } else {
            //跳转发布
            NavigationUtils.navToPublishChecked(context, sid)
        }
        return null
    }
}
