/*
 * Shows a dating profile page for the user id passed in the intent: it loads the page from the
 * server, feeds it to a vlayout delegate adapter and fades a title bar in as the list scrolls. The
 * `ext` part of each load response drives the bottom bar, where chat goes through unlock and VIP
 * checks, gift opens a gift dialog, and say-hi first fetches greeting lines. The activity
 * registers on the app event bus in `init` and unregisters in `onDestroy`. Greeting, reward, gift
 * and "unlock_img" events send a greeting, reload the page or raise an unlock prompt.
 */
package com.pelmevex.app73284.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.Chat.ChatActivity
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity
import com.pelmevex.app73284.activity.adapter.DatingHomeAdapter
import com.pelmevex.app73284.databinding.ActivityDatinghomeBinding
import com.pelmevex.app73284.entity.home.DataEntity
import com.pelmevex.app73284.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app73284.entity.home.ExtItemEntity
import com.pelmevex.app73284.util.AgreementNavigator
import com.pelmevex.app73284.util.DatingHiUtil
import com.pelmevex.app73284.wedgit.dialog.PayChoiceDialog
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.gift.GiftResultEvent
import com.cyrofen.base.entity.event.pai.PaiGreetEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ColorAlphaUtil
import callback.HttpCallback
import network.RetrofitManager
import app.api.UserApi
import user.UserManager
import statusbar.StatusBarUtil
import retrofit2.Call

class DatingHomeActivity : BaseActivity() {
    /**
     * Inflating also sets the content view, so the first access (the status bar in `init`) is what
     * puts the layout on screen.
     */
    val binding by lazy {
        ActivityDatinghomeBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    lateinit var layoutManager: VirtualLayoutManager
    lateinit var adapter: DatingHomeAdapter
    /**
     * Replaced on every successful load and null until then; the chat and unlock paths do nothing
     * while it or its `chat_info` is null.
     */
    var extItem: ExtItemEntity? = null
    var giftDialog: GiftDialog? = null
    var avatar: String? = null
    var username: String? = null
    var isVip = false
    /**
     * Taken from `chat_info.user_id`, or 0 when that is absent; compared with the logged-in uid to
     * decide whether the bottom bar shows.
     */
    var targetUid = 0

    /**
     * Defaults to an empty string when the extra is missing; `getData` sends it as text, but
     * `unlock` parses it with `toInt()`.
     */
    var userId = ""

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        userId = intent.getStringExtra("user_id") ?: ""
        (binding.statusBar.layoutParams as LinearLayout.LayoutParams).apply {
            height = StatusBarUtil.getStatusBarHeight(this@DatingHomeActivity)
            binding.statusBar.layoutParams = this
        }

        layoutManager = VirtualLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets the recycler's own view pool and the same layout manager, so both share
        // recycled views and layout.
        adapter = binding.recyclerView.recycledViewPool.let {
            DatingHomeAdapter(this@DatingHomeActivity, it, layoutManager)
        }
        binding.recyclerView.adapter = adapter
        addListener()
        // The loading view stays up until `getData` either dismisses it on success or swaps it for
        // the failure view.
        mLoadingView.showLoading(false)
        getData()
    }

    fun addListener() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fade the title bar in over the first 450px of scrolling
                when {
                    // The distance is recomputed for every check; see `getScollYDistance` for how
                    // it is estimated.
                    this@DatingHomeActivity.getScollYDistance() <= 0 -> {
                        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
                        binding.titleText.visibility = View.GONE
                    }
                    this@DatingHomeActivity.getScollYDistance() > 0 && this@DatingHomeActivity.getScollYDistance() <= 450 -> {
                        // A distance of 225 gives a scale of 0.5, so both the white background and
                        // the title text are drawn at half alpha.
                        var scale = this@DatingHomeActivity.getScollYDistance().toFloat() / 450
                        binding.titleBar.setBackgroundColor(ColorAlphaUtil.getAlphaColor(ContextCompat.getColor(mContext, R.color.white), scale))
                        binding.titleText.setTextColor(ColorAlphaUtil.getAlphaColor(ContextCompat.getColor(mContext, R.color.color_222222), scale))
                        binding.titleText.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.titleBar.setBackgroundColor(Color.WHITE)
                        binding.titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222))
                        binding.titleText.visibility = View.VISIBLE
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Type 1 means that, when no unlock path applies, the pay choice dialog is shown.
        binding.chatButton.setOnClickListener { unlockOption(true, 1) }
        binding.giftButton.setOnClickListener { sendGift() }
        binding.sayHiButton.setOnClickListener {
            if (UserManager.getInstance().isLogin()) {
                // Header fields are read from the adapter at tap time, so they come from the most
                // recently bound data.
                avatar = adapter.getTopHeader()?.avatar
                username = adapter.getTopHeader()?.username
                isVip = adapter.getTopHeader()?.is_vip == 1
                getHiData()

            } else {
                AgreementNavigator.navToLogin()
            }
        }
    }

    override fun setAppTheme() {

    }

    /**
     * A non-empty message is shown in place of the bare code; tapping the failure view retries the
     * whole load.
     */
    fun showFail(code: Int,txt: String?=null) {
        if(!TextUtils.isEmpty(txt))
            mLoadingView.showFailedWithMessage(true, code,txt)
        else
            mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }

    fun getData() {
        RetrofitManager.getInstance().create(UserApi::class.java)
            .getDatingHome("" + userId)?.enqueue(object : HttpCallback<BaseEntity<DataEntity>>() {
                override fun onFail(call: Call<BaseEntity<DataEntity>>?, t: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

                override fun onSuc(response: BaseEntity<DataEntity>?) {
                    mLoadingView.dismissLoadingView()
                    // Each reload replaces `extItem`, so the unlock and chat checks always use the
                    // latest server state.
                    extItem = response?.data?.ext
                    adapter.bindData(response?.data)
                    try {
                        // Any missing `top` entry, null data or failed cast throws here and is
                        // caught, which leaves the title text unchanged.
                        var headerData =
                            BaseQfDelegateAdapter.parseData(response?.data?.top?.get(0)?.data!!, DatingHomeHeaderEntity::class.java) as DatingHomeHeaderEntity
                        binding.titleText.text=headerData.username
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    targetUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                    // The extra is removed before the dialog opens, so reloads triggered later by
                    // gift or reward events do not open it again.
                    if (intent.getBooleanExtra("isShowGift", false)) {
                        intent.removeExtra("isShowGift")
                        sendGift()
                    }
                    // On the user's own profile the chat, gift and greeting bar is hidden.
                    if (UserManager.getInstance().getUid() == targetUid) {
                        binding.bottomBar.visibility = View.GONE
                    } else {
                        binding.bottomBar.visibility = View.VISIBLE
                    }
                }
                override fun onOtherRet(response: BaseEntity<DataEntity>?, ret: Int) {
                    showFail(ret,response?.text)
                }

                override fun onAfter() {

                }

            })
    }

    fun getHiData() {
        DatingHiUtil.fetchPaiHiList(targetUid) { it, code ->
            if (code == 0) {
                if (it?.data != null && it.data!!.size > 0) {
                    // The tag passed here is the one `onEvent(PaiGreetEvent)` checks, so a
                    // greeting picked in this dialog is sent back through this activity.
                    SayHiDialog(mContext, "DatingHomeActivity").showDialog(targetUid, it.data, avatar, username, isVip)
                } else {
                    Toast.makeText(mContext, "" + it?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Estimates scroll distance by assuming every row above the first visible one has that row's
     * height. For example, position 2 with height 300 and top -100 gives 2 × 300 + 100 = 700. It
     * returns 0 when the view is not laid out.
     */
    fun getScollYDistance(): Int {
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position) ?: return 0
        val itemHeight = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }

    /**
     * Checks run in this order: a missing `ext` or `chat_info` does nothing, a guest goes to
     * login, VIP or an already unlocked chat goes straight to chat, an available unlock card asks
     * for confirmation, and otherwise a pay or VIP prompt is shown according to `type`.
     */
    fun unlockOption(needChat: Boolean, type: Int) {
        if (extItem == null || extItem!!.chat_info == null) {
            return
        }
        if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin()
            return
        }

        if (extItem?.login_vip != 0 || (extItem?.chat_unlock == 1)) {
            if (needChat) {
                goChat()
            }
            return
        } else if (extItem?.chat_unlock?.equals(0) == true && (extItem?.chat_unlock_card ?: 0) > 0) {
            var rewardDialog=Custom2btnDialog(mContext)
            // The prompt wraps the number of unlock cards between two string resources.
            rewardDialog.showInfo("" + resources.getString(R.string.unlock_desc) + extItem?.chat_unlock_card + resources.getString(
                R.string.unlock_des),
                resources.getString(R.string.unlock),
                resources.getString(R.string.cancel)
            )
            rewardDialog.getOkButton().setOnClickListener {
                // The unlock request is sent before the dialog closes; a successful result reloads
                // the page.
                unlock()
                rewardDialog.dismiss()
            }
            rewardDialog.getCancelButton().setOnClickListener {
                rewardDialog.dismiss()
            }
            return
        }
        // The type 1 branch returns after showing the pay dialog, so only other types reach the
        // `goChat` call below.
        if (type == 1) {
            PayChoiceDialog(mContext, 1) {
                mContext.startActivity(
                    Intent(
                        mContext,
                        PayMakeFriendsActivity::class.java
                    )
                )
            }.show()
            return
        } else {
            var openVipDialog = Custom2btnDialog(mContext)
            openVipDialog.showInfo(
                resources.getString(R.string.view_info_tips),
                resources.getString(R.string.go_open),
                resources.getString(R.string.cancel)
            )
            openVipDialog.getOkButton().setOnClickListener {
                mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                openVipDialog.dismiss()

            }
            openVipDialog.getCancelButton().setOnClickListener {
                openVipDialog.dismiss()
            }
        }

        // Reached after the VIP prompt has been shown, so when `needChat` is true the chat screen
        // opens straight away.
        if (needChat) {
            goChat()
        }
    }

    fun unlock() {
        // Failures and non-success results are ignored; only a success shows a toast and reloads,
        // which refreshes `extItem` with the unlocked state.
        RetrofitManager.getInstance().create(UserApi::class.java)
            .unlockChat(userId.toInt())?.enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {
                }

                override fun onSuc(response: BaseEntity<Any>?) {
                    Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                    getData()
                }

                override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
                }

                override fun onAfter() {

                }

            })
    }

    fun goChat() {
        var intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        // String concatenation turns a null user id into the text "null" and does not drop it.
        intent.putExtra("uid", "" + extItem?.chat_info?.user_id)
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }

    /**
     * A guest is sent to login. Otherwise the gift source is marked type 7, with both recipient
     * and target set to the chat user id, or 0 when it is unknown.
     */
    fun sendGift() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            var giftSourceEntity: GiftSourceEntity = GiftSourceEntity()
            giftSourceEntity.type = 7
            giftSourceEntity.toUid = if (extItem != null && extItem?.chat_info?.user_id != null) {
                extItem?.chat_info?.user_id!!.toInt()
            } else {
                0
            }
            giftSourceEntity.targetId =
                if (extItem != null && extItem?.chat_info != null && extItem?.chat_info?.user_id != null) {
                    extItem?.chat_info?.user_id!!.toInt()
                } else {
                    0
                }
            giftDialog?.showDialog(supportFragmentManager, giftSourceEntity)
            // The reference is cleared after showing, so every tap builds a new dialog.
            giftDialog = null
        } else {
            AgreementNavigator.navToLogin()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: PaiGreetEvent) {
        // Only greetings tagged by this screen's say-hi dialog are acted on; events from other
        // screens are ignored.
        if (event.getTag() == "DatingHomeActivity") {
            DatingHiUtil.sayHiDating(event.getUid(), event.getNotifytext_id())
        }
    }

    fun onEvent(event: String?) {
        when (event) {
            "unlock_img" -> {
                // The image unlock event never opens chat and uses type 2, so the fallback is the
                // VIP prompt and not the pay choice dialog.
                unlockOption(false, 2)
            }
        }
    }

    fun onEvent(event: RewardSuccessEvent?) {
        getData()
    }
    fun onEvent(event: GiftResultEvent?) {
        // Only a result with `isSuccess` equal to 1 reloads the page.
        if(event?.isSuccess==1)
        {
            getData()
        }
    }
}
