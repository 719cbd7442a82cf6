/*
 * Shows the result of the user's real-name verification. On start it shows a spinner dialog, asks
 * UserService.faceResult(1) for the current result and draws one of five layouts from the returned
 * status. The success callback stores that status in authStatus, and the action button's click
 * handler later reads it to decide between opening IdentificationInfoActivity and closing the
 * screen. The screen also closes when a StatusHolder event arrives on the application bus, which
 * init registers and onDestroy unregisters.
 */
package com.pelmevex.app73284.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import network.RetrofitManager
import app.state.StatusHolder
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityVerifiedResultBinding
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import com.cyrofen.base.util.FaceAuthLimitUtil
import callback.HttpCallback
import retrofit2.Call
import dialog.LoadingDialogUtil

class VerifiedResultActivity : BaseActivity() {
    var dialog: ProgressDialog? = null
    /**
     * Starts at 2, and only onSuc changes it, so a tap before a successful response takes the path
     * that opens the verification form.
     */
    var authStatus = 2

    // 首次访问时加载布局并设置为页面内容
    private val binding: ActivityVerifiedResultBinding by lazy {
        // The first access to binding inflates the layout, runs initExtraViews and only then
        // installs the root view; this happens once.
        val inflated = ActivityVerifiedResultBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) { // 注册EventBus
        MyApplication.getBus().register(this)
        // The dialog is shown before the request is queued, and only onAfter closes it.
        dialog = LoadingDialogUtil.createDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.show()

        RetrofitManager.getInstance().create(UserService::class.java)
            .faceResult(1)
            .enqueue(object : HttpCallback<BaseEntity<FaceAuthResultEntity>>() {
                override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
                    // A missing response, data or status falls back to 2. For example, data with a
                    // null status is drawn as a rejection with the default reason text.
                    authStatus = response?.data?.status ?: 2
                    // The real-name limit lifts once the site reports the user verified.
                    FaceAuthLimitUtil.setVerified(authStatus == 1)
                    // All five layouts share the same detail views, so each branch sets the
                    // visibility of every one of them. Any status other than 0, 1, 2 or 4, such as
                    // 3, falls to the final not-verified layout.
                    if (authStatus == 0) {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_check)
                        binding.statusTitle.text = "实名认证审核中"
                        binding.reasonLabel.visibility = View.GONE
                        binding.statusDescription.visibility = View.VISIBLE
                        binding.reasonText.visibility = View.GONE
                        val reason = response?.data?.reason
                        // TextUtils.isEmpty is true for both null and "", so either one shows the
                        // fixed review message instead of the server's text.
                        if (TextUtils.isEmpty(reason)) {
                            binding.statusDescription.text = "您的身份信息已经上传，工作人员正在审核，请耐心等待结果~"
                        } else {
                            binding.statusDescription.text = reason
                        }
                        binding.actionButton.text = "知道了"
                    } else if (authStatus == 1) {
                        binding.statusIcon.setImageResource(R.mipmap.icon_authed)
                        binding.statusTitle.text = "身份验证已通过"
                        binding.reasonLabel.visibility = View.GONE
                        binding.statusDescription.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.actionButton.text = "知道了"
                    } else if (authStatus == 2) {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_fail)
                        binding.statusTitle.text = "抱歉，身份验证不通过"
                        binding.reasonLabel.visibility = View.VISIBLE
                        binding.statusDescription.visibility = View.GONE
                        binding.reasonText.visibility = View.VISIBLE
                        // Only the rejected and not-verified layouts invite a retry, which matches
                        // the click handler: it opens the form for 2 and for any status outside 0,
                        // 1 and 4.
                        binding.actionButton.text = "重新认证"
                        binding.reasonLabel.text = "理由："
                        val reason = response?.data?.reason
                        if (!TextUtils.isEmpty(reason)) {
                            binding.reasonText.text = reason.toString()
                        } else {
                            binding.reasonText.text = "提交的身份信息有误，请重新提交。"
                        }
                    } else if (authStatus == 4) {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_forbid)
                        binding.statusTitle.text = "很遗憾，已禁止认证"
                        binding.reasonLabel.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.statusDescription.visibility = View.VISIBLE
                        val reason = response?.data?.reason
                        if (TextUtils.isEmpty(reason)) {
                            binding.statusDescription.text = "您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。"
                        } else {
                            binding.statusDescription.text = reason
                        }
                        binding.actionButton.text = "知道了"
                    } else {
                        binding.statusIcon.setImageResource(R.mipmap.ic_auth_check)
                        binding.statusTitle.text = "您尚未进行实名认证"
                        binding.actionButton.text = "立即认证"
                        binding.reasonLabel.visibility = View.GONE
                        binding.reasonText.visibility = View.GONE
                        binding.statusDescription.visibility = View.GONE
                    }
                }

                // Failures and other return codes leave both the layout and authStatus unchanged.
                override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {}

                override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}

                override fun onAfter() {
                    dialog?.dismiss()
                }
            })

        // setListeners reads binding during init, so it is normally what inflates the layout
        // before the callback fills it in.
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration in init, so the bus stops delivering StatusHolder events
        // to the destroyed activity.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Any StatusHolder event, even a null one, closes the screen; its content is never read.
     */
    fun onEvent(status: StatusHolder?) {
        finish()
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.actionButton.setOnClickListener {
            // Blocks repeated taps. Only the branch that opens the form enables it again, since
            // every other branch closes the screen.
            binding.actionButton.isEnabled = false
            // A rejected or not-yet-verified result leads to the verification form; under review,
            // passed and forbidden only close the screen.
            if (authStatus !in listOf(0, 1, 4)) {  //审核拒绝或未认证
                startActivity(Intent(mContext, IdentificationInfoActivity::class.java))
                // The button is enabled again here so it still works if the user comes back to
                // this screen from the form.
                binding.actionButton.isEnabled = true
            } else {
                finish()
            }
        }
    }
}
