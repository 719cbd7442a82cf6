/*
 * Helpers for the dating greeting and name-review flows, each sending an asynchronous Retrofit
 * request and handling the reply in an HttpCallback. fetchPaiHiList hands the body and a numeric
 * outcome to the caller's lambda. checkNameChange may show a dialog asking the user to edit their
 * dating name, until the user answers it once. sayHiDating may show a pay dialog when the reply
 * carries an alert, may forward the returned chat data as an IM message, and then shows a toast.
 * The top activity is captured when a request starts and used when the reply arrives.
 */
package com.pelmevex.app73284.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.My.EditDatingNameActivity
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity
import com.pelmevex.app73284.entity.home.NameInfoEntity
import com.pelmevex.app73284.entity.pai.PaiHiEntity
import com.pelmevex.app73284.wedgit.dialog.PayChoiceDialog
import com.qianfan.qfim.core.ImCore
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.PaiChatEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.StringUtils
import callback.HttpCallback
import im.ImMessageSender
import network.RetrofitManager
import storage.SpHelper
import app.api.PaiFriendApi
import app.api.UserApi
import retrofit2.Call

object DatingHiUtil {

    /**
     * 交友打招呼逻辑
     * @result 0  成功 1 api 失败 2 http 失败
     */
    fun fetchPaiHiList(
        mUid: Int,
        successResult: ((data: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, result: Int) -> Unit)
    ) {
        // The lambda receives 0 with the body on success, 1 with the body when the API returns
        // another ret code, and 2 with null on HTTP failure, as PaiHiCallback maps it.
        RetrofitManager.getInstance().create(PaiFriendApi::class.java).getHiList(mUid)
            .enqueue(PaiHiCallback(successResult))
    }

    /**
     * 交友资料审核逻辑
     */
    fun checkNameChange() {
        // The check runs only in dating mode 1; in any other mode nothing is requested.
        if (BaseSettingUtils.getInstance().getDatingMode() == 1) {
            // The flag defaults to true, so the server is asked on every check until either dialog
            // button stores false; after that no request is made.
            val needChangeMeetName =
                SpHelper.getInstance().getBoolean("needChangeMeetName", true)
            if (!needChangeMeetName) {
                return
            }
            // The activity is captured before the request, so the dialog is attached to whichever
            // activity was on top when the check started.
            val activity = ActivityUtil.getTopActivity()
            // Because of the ?. call, a null Call from getNameInfo means no request is sent.
            RetrofitManager.getInstance().create(UserApi::class.java).getNameInfo()
                ?.enqueue(NameChangeCallback(activity))
        }
    }

    /**
     * 交友打招呼
     */
    fun sayHiDating(uid:Int,notifytext_id:Int) {
        val activity = ActivityUtil.getTopActivity()
        RetrofitManager.getInstance().create(PaiFriendApi::class.java).sayHi(uid, notifytext_id, 1)
            .enqueue(object : HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

                override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                    //检查是否需要充值和购买vip
                    val dataNew = response?.data
                    val say_hi_alert = dataNew?.say_hi_alert ?: ""
                    // A non-empty say_hi_alert shows a type 3 PayChoiceDialog, whose callback
                    // opens PayMakeFriendsActivity.
                    if (!StringUtils.isEmpty(say_hi_alert)) {
                        PayChoiceDialog(activity,
                            3,
                            say_hi_alert,
                            {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        PayMakeFriendsActivity::class.java
                                    )
                                )
                            }).show()
                    }
                    // Outside dating mode 1, the returned chat data is sent as an IM message when
                    // its message text is non-empty, and both send outcomes are ignored.
                    if (BaseSettingUtils.getInstance().getDatingMode() != 1) {
                        response?.data?.let {
                            if (it.message?.isNotEmpty() == true) {
                                ImMessageSender.INSTANCE.sendMessage(
                                    it,
                                    object : ImCore.ImSendMessageStatusListener {
                                        override fun sendSuccess(message: QfMessage) {
                                        }

                                        override fun sendFailure(
                                            message: QfMessage,
                                            code: Int,
                                            reason: String
                                        ) {
                                        }
                                    })
                            }
                        }

                    }
                    // The success toast is shown on every successful reply, even right after the
                    // pay dialog; failures and other ret codes show nothing.
                    Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                }

                override fun onFail(
                    call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(
                    response: BaseEntity<PaiChatEntity.PaiChatData>?,
                    ret: Int
                ) {
                }

                override fun onAfter() {
                }
            })

    }

    /**
     * Maps the three HttpCallback outcomes to result codes 0, 1 and 2 for the caller's lambda.
     */
    class PaiHiCallback(private val successResult: ((data: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, result: Int) -> Unit)) :
        HttpCallback<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>() {

        override fun onAfter() {
        }

        override fun onSuc(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?) {
            successResult.invoke(response, 0)
        }

        override fun onFail(
            call: Call<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            // HTTP failures pass null data, so callers should not read the body when the code is
            // 2.
            successResult.invoke(null, 2)
        }

        override fun onOtherRet(
            response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?,
            ret: Int
        ) {
            successResult.invoke(response, 1)
        }

    }

    class NameChangeCallback(val activity: Activity) :
        HttpCallback<BaseEntity<NameInfoEntity>>() {
        override fun onAfter() {
        }

        override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
            // The callback returns quietly when data or need_change is missing, and only a
            // need_change of 1 shows the dialog.
            val data = response?.data ?: return
            val need_change = data.need_change ?: return
            if (need_change == 1) {
                // 需要修改的弹窗
                Custom2btnDialog(activity).apply {
                    showInfo(
                        activity.getString(R.string.attention),
                        activity.getString(R.string.change_desc), activity.getString(R.string.go_change),
                        activity.getString(R.string.countinue_use)
                    )
                    // Both buttons store false for needChangeMeetName, so the prompt is not
                    // requested again; OK also opens EditDatingNameActivity with the returned
                    // nickname and list.
                    getOkView().setOnClickListener { view ->
                        SpHelper.getInstance().putBoolean("needChangeMeetName", false)
                        dismiss()
                        val intent = Intent(activity, EditDatingNameActivity::class.java)
                        val list = response?.data?.list
                        intent.putExtra("name", response?.data?.nickname)
                        // The list is cast to ArrayList to fit putStringArrayListExtra, and a null
                        // list is passed on as null.
                        intent.putStringArrayListExtra("list", list as ArrayList<String>?)
                        activity.startActivity(intent)
                    }
                    getCancelView().setOnClickListener { view ->
                        SpHelper.getInstance().putBoolean("needChangeMeetName", false)
                        dismiss()
                    }
                }

            }
        }

        /**
         * A failed request leaves needChangeMeetName unchanged, so the next check asks the server
         * again.
         */
        override fun onFail(
            call: Call<BaseEntity<NameInfoEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        /**
         * Other ret codes are ignored in the same way, leaving the flag set for the next check.
         */
        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {

        }
    }
}
