/*
 * Handles the newgroup host by asking the server whether a group can be created before opening
 * NewGroupActivity. createIntent only starts an async check: a loading dialog is shown, a GroupApi
 * call is enqueued, and GroupCreateCallback holds the dialog until the request ends. On a
 * successful response carrying data, the callback clears the stored temporary group avatar and
 * starts the activity with the limit, max and now values as extras.
 */
package app.router.handlers

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.GroupApi
import app.router.HostHandler
import com.pelmevex.app73284.activity.Chat.NewGroupActivity
import com.pelmevex.app73284.entity.chat.GroupCanCreateEntity
import com.cyrofen.base.entity.BaseEntity
import callback.HttpCallback
import storage.SpHelper
import retrofit2.Call
import network.RetrofitManager
import dialog.LoadingDialogUtil

class NewGroupRouteHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Returns null at once; any navigation happens later in the callback.
        checkCanCreateGroup(context)
        return null
    }

    fun checkCanCreateGroup(mContext:Context) {
        var progressDialog: ProgressDialog? = LoadingDialogUtil.createDialog(mContext)
        progressDialog!!.setMessage("正在加载中")
        progressDialog.show()
        val api = RetrofitManager.getInstance().create(GroupApi::class.java)
        api.call().enqueue(GroupCreateCallback(mContext, progressDialog))
    }

    /**
     * Keeps the context and dialog so the reply can both navigate and close the loading UI.
     */
    class GroupCreateCallback(val context: Context, val dialog: ProgressDialog) : HttpCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
        override fun onAfter() {
            dialog.dismiss()
        }

        override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
            try {
                val data = response?.data
                // A success response with no data leaves the user on the current screen.
                if (data != null) {
                    // Cleared before each new-group screen is opened.
                    SpHelper.getInstance().putString("tempGroupAvatar", "")

                    val intent = Intent(context, NewGroupActivity::class.java)
                    intent.putExtra("limit", data.limit)
                    intent.putExtra("max", data.max)
                    intent.putExtra("now", data.now)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Other return codes are ignored, so no message is shown for them.
         */
        override fun onOtherRet(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?, ret: Int) {}

        override fun onFail(call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?, t: Throwable?, httpCode: Int) {
            // The isShowing check skips the dismiss when the dialog is already closed.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
