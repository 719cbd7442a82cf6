/*
 * Handles the server reply to a dating-nickname update sent by EditDatingNameActivity.updateName.
 * Success posts a type 23 ListItemSelectedEvent carrying the nickname on the application bus and
 * closes the activity, and onAfter dismisses its loading view.
 */
package com.pelmevex.app73284.activity.My

import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.entity.my.BasicInfoEntity
import com.cyrofen.base.entity.BaseEntity
import app.state.ListItemSelectedEvent
import callback.HttpCallback
import retrofit2.Call

class DatingNameSaveCallback(private val nickname: String, private val activity: EditDatingNameActivity) : HttpCallback<BaseEntity<Any>>() {
    override fun onSuc(response: BaseEntity<Any>?) {
        val event = ListItemSelectedEvent()
        event.type = 23
        // Created when absent so that the nickname write below has an object to set.
        if (event.basicInfo == null) {
            event.basicInfo = BasicInfoEntity()
        }
        event.basicInfo.nickname = nickname
        MyApplication.getBus().post(event)
        activity.finish()
    }

    override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
    }

    override fun onAfter() {
        activity.mLoadingView.dismissLoadingView()
    }

    override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
    }
}
