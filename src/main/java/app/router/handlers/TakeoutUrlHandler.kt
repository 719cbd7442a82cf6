/*
 * Handles "tbk-takeout" links by chaining two asynchronous Retrofit calls through TbkApi. The
 * first checks authorization for the chosen platform. If the account is bound, the second fetches
 * a link, which is opened on whichever activity is on top when the reply arrives. createIntent
 * only starts this chain and returns null at once. Failures and other return codes are ignored at
 * both steps.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app73284.entity.WaiMaiLinkEntity
import com.pelmevex.app73284.util.NavigationUtils
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.utilslibrary.ActivityUtil
import app.api.TbkApi
import callback.HttpCallback
import retrofit2.Call
import network.RetrofitManager

class TakeoutUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        requestTakeoutAuth(uri)
        return null
    }


    /**
     * The platform parameter maps to a numeric code: "mt" gives 1, "elm" gives 3, and anything
     * else, including a missing value, keeps the default 2.
     */
    fun requestTakeoutAuth(uri: Uri) {
        val platformStr = uri.getQueryParameter("platform")
        var platform = 2
        if ("mt" == platformStr) {
            platform = 1
        }
        if ("elm" == platformStr) {
            platform = 3
        }
        val api = RetrofitManager.getInstance().create(
            TbkApi::class.java
        )
        val call = api.checkTbkAuth(platform)
        call.enqueue((object : HttpCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
            override fun onOtherRet(
                response: BaseEntity<WaiMaiAuthorizationEntity>?,
                code: Int
            ) {
            }

            override fun onFail(
                call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onAfter() {}
            override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
                // Only a bind value of exactly 1 goes on to fetch the link; a null bind or any
                // other value ends the flow silently.
                if (response?.data?.bind != null) {
                    if (response?.data?.bind == 1) { //绑定成功
                        val linkApi =
                            RetrofitManager.getInstance().create(TbkApi::class.java)
                        // The platform code captured from the outer call is reused, so both
                        // requests concern the same platform.
                        val linkCall = linkApi.getTbkLink(platform)
                        linkCall.enqueue(object : HttpCallback<BaseEntity<WaiMaiLinkEntity>>() {
                            override fun onOtherRet(
                                response: BaseEntity<WaiMaiLinkEntity>?,
                                code: Int
                            ) {
                            }

                            override fun onFail(
                                call: Call<BaseEntity<WaiMaiLinkEntity>>?,
                                t: Throwable?,
                                httpCode: Int
                            ) {
                            }

                            override fun onAfter() {}
                            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                                // The context comes from ActivityUtil at reply time, because
                                // requestTakeoutAuth receives only the Uri. The response's
                                // mini_direct value is opened with the login flag set to true.
                                NavigationUtils.openUrlWithLogin(
                                    ActivityUtil.getTopActivity(),
                                    response?.data?.wechat?.mini_direct, true
                                )
                            }
                        })
                    }
                }
            }
        }))
    }
}
