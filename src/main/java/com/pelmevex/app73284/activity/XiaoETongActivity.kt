/*
 * Shows an embedded web page in a container view and keeps the page's login state in step with the
 * app's user session. initData picks the start URL: either the default host built from an app-id
 * string resource, or a deep-link `url` query parameter that passes isXiaoEPage. It then creates
 * the web handle and attaches a listener for title, share and login requests. Login and logout
 * events on the app bus call requestAndSetToken or removeToken. Back presses, activity results and
 * lifecycle callbacks are forwarded to the manager using the same handle.
 */
package com.pelmevex.app73284.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import api.XiaoEService
import callback.HttpCallback
import com.alibaba.fastjson.JSON
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.base.databinding.BaseBindingActivity
import config.HostConfig
import com.pelmevex.app73284.entity.xiaoetong.XiaoETokenEntity
import com.pelmevex.app73284.util.AgreementNavigator
import com.binding.ActivityXiaoETongBinding
import com.binding.xiaoetong.XiaoEViewModel
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.LoginOutEvent
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.wangjing.utilslibrary.StringUtils
import com.cyrofen.base.entity.event.LoginEvent
import handler.XiaoETongClickHandler
import network.RetrofitManager
import listener.ShareResultListener
import retrofit2.Call
import share.ShareDialog
import user.UserManager
import xiaoe.XiaoEWebListener
import xiaoe.XiaoEWebManager

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {

    /**
     * Opaque handle returned by createWeb; every XiaoEWebManager call passes it, and it stays null
     * until initData runs.
     */
    var xiaoEWeb: Any? = null
    /**
     * Created on the first share request and reused afterwards; each share replaces its data and
     * result listener.
     */
    var shareDialog: ShareDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_xiao_e_tong
    }

    override fun initVariableId(): Int {
        // ViewModel 在 BR 中的 id
        return 6
    }

    /**
     * Returning false makes the base onCreate call setSlideBack.
     */
    override fun closeSlideBack(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registration lets the onEvent overloads receive login and logout events; onDestroy
        // unregisters.
        MyApplication.getBus().register(this)
        binding.setClickHandler(XiaoETongClickHandler(this))
        var pageUrl = "https://" + resources.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com"
        // A deep link replaces the default page only when all checks pass. For example, https on
        // the same host is accepted, while http or any other host leaves the default in place.
        if (intent.action == Intent.ACTION_VIEW) {
            val uri: Uri? = intent.data
            if (uri != null) {
                val url: String? = uri.getQueryParameter("url")
                if (url != null && !StringUtils.isEmpty(url) && isXiaoEPage(url, pageUrl)) {
                    pageUrl = url
                }
            }
        }
        // The handle must exist before setListener and the token calls below, since they all take
        // it.
        xiaoEWeb = XiaoEWebManager.getInstance().createWeb(this@XiaoETongActivity, pageUrl, binding.webContainer, ConfigHelper.getColorMainInt(this))
        XiaoEWebManager.getInstance().setListener(xiaoEWeb, object : XiaoEWebListener {
            override fun onTitleChanged(title: String?) {
                viewModel.title.value = title
            }

            override fun onLinkChanged(link: String?) {}
            override fun onShare(responseData: String) {
                val json = JSON.parseObject(responseData)
                val shareTitle: String? = json.getString("share_title")
                val shareImage: String? = json.getString("share_image")
                val shareContent: String? = json.getString("share_content")
                val shareLink: String? = json.getString("share_link")
                // Concatenating with an empty string turns whatever getShareConfig returns into
                // its string form for ShareEntity.
                val config = "" + XiaoEWebManager.getInstance().getShareConfig(xiaoEWeb)
                val shareEntity = ShareEntity( "0", shareTitle,shareLink, shareContent, shareImage,3, 1, "", config, null, "")
                if (shareDialog == null) {
                    val builder = ShareDialog.ShareDialogBuilder(mContext,3).setIsWebPage(true).setShowWebActions(true)
                    shareDialog = builder.build()
                }
                shareDialog?.setShareData(shareEntity, null)
                // When a share succeeds, the dialog reports it back to the page through the same
                // handle.
                shareDialog?.setShareResultListener(object : ShareResultListener() {
                    override fun onShareSuccess() {
                            XiaoEWebManager.getInstance().notifyShareSuccess(xiaoEWeb)
                    }
                })

            }

            // A logged-in user gets a fresh token. Otherwise the login screen opens, and the later
            // LoginEvent triggers the token request.
            override fun onLoginRequired() {
                if (UserManager.getInstance().isLogin()) {
                    requestAndSetToken()
                } else {
                    AgreementNavigator.navToLogin(this@XiaoETongActivity)
                }
            }
        })

        // Initial sync: the page gets a token when the app session exists, and is logged out
        // otherwise.
        if (UserManager.getInstance().isLogin()) {
            requestAndSetToken()
        } else {
            removeToken()
        }
    }

    /**
     * Returns true only for an https URL whose host matches the home URL's host, ignoring case. It
     * returns false when the home URL has no host.
     */
    private fun isXiaoEPage(url: String, homeUrl: String): Boolean {
        val target = Uri.parse(url)
        val homeHost = Uri.parse(homeUrl).host ?: return false
        return "https".equals(target.scheme, ignoreCase = true) && homeHost.equals(target.host, ignoreCase = true)
    }

    /**
     * Steps back through the page's history first and closes the activity only when there is none.
     */
    fun clickBack() {
        if (XiaoEWebManager.getInstance().canGoBack(xiaoEWeb)) {
            XiaoEWebManager.getInstance().goBack(xiaoEWeb)
        } else {
            finish()
        }
    }

    fun clickClose() {
        finish()
    }

    fun clickShare() {
        XiaoEWebManager.getInstance().share(xiaoEWeb)
    }

    /**
     * Posts to the plugin login path under the base URL. On success, token_key and token_value go
     * to the page, each null when the response lacks data. Failures are ignored, so the page stays
     * as it was.
     */
    fun requestAndSetToken() {
        (RetrofitManager.getInstance().create(XiaoEService::class.java)).login(HostConfig.getBaseUrl() + "plugins/xiaoe/login")
                .enqueue(object : HttpCallback<BaseEntity<XiaoETokenEntity?>?>() {
                    override fun onSuc(response: BaseEntity<XiaoETokenEntity?>?) {
                        XiaoEWebManager.getInstance().setToken(xiaoEWeb, response?.data?.token_key, response?.data?.token_value)
                    }

                    override fun onFail(call: Call<BaseEntity<XiaoETokenEntity?>?>?, t: Throwable?, httpCode: Int) {
                    }

                    override fun onAfter() {}

                    override fun onOtherRet(response: BaseEntity<XiaoETokenEntity?>?, ret: Int) {}
                })
    }

    fun removeToken() {
        XiaoEWebManager.getInstance().logout(xiaoEWeb)
    }

    fun onEvent(event: LoginOutEvent) {
        removeToken()
    }

    fun onEvent(event: LoginEvent) {
        requestAndSetToken()
    }

    override fun onBackPressed() {
        clickBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so the web layer sees every result the activity receives.
        XiaoEWebManager.getInstance().onActivityResult(xiaoEWeb, requestCode, resultCode, data)
    }

    /**
     * Unregisters from the bus first so no event reaches the handle while it is being destroyed.
     */
    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
        XiaoEWebManager.getInstance().onDestroy(xiaoEWeb)
    }

    override fun onPause() {
        super.onPause()
        XiaoEWebManager.getInstance().onPause(xiaoEWeb)
    }

    override fun onResume() {
        super.onResume()
        XiaoEWebManager.getInstance().onResume(xiaoEWeb)
    }
}
