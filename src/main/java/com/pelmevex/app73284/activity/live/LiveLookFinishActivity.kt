/*
 * Shows a viewer's end-of-stream screen for another user's live stream: the host's avatar, name
 * and view count from intent extras, plus buttons for the host's profile, following, the host's
 * replay list and going back. init stores the extras in fields that onClick and followUser3 read
 * later, so uid and username come only from the launching intent. ButterKnife.bind routes every
 * listed button id to the single onClick, which branches on view id. Following goes through
 * UserService when logged in and opens the login screen otherwise.
 */
package com.pelmevex.app73284.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.LoginActivity
import com.pelmevex.app73284.activity.My.PersonHomeActivity
import com.pelmevex.app73284.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app73284.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app73284.util.NavigationUtils
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.FollowUtils
import statusbar.StatusBarUtil as ScreenUtil
import user.UserManager
import callback.HttpCallback
import config.HostConfig
import network.RetrofitManager
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityLivelookfinishBinding by lazy {
        val viewBinding = ActivityLivelookfinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    var username: String? = null
    var avatar: String? = null
    var lookNum: String? = null
    /**
     * Any nonzero value means the viewer already follows the host, and the follow button is
     * hidden.
     */
    var isFollow = 0
    var uid = 0
    override fun init(savedInstanceState: Bundle?) {
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Wires the @OnClick ids to onClick; no listeners are set by hand, so without this none of
        // the buttons react.
        ButterKnife.bind(this)
        try {
            val bundle = intent.extras
            username = bundle?.getString("username")
            avatar = bundle?.getString("avatar")
            lookNum = bundle?.getString("looknum")
            isFollow = bundle?.getInt("isfollow") ?: 0
            // getInt returns 0 for a missing key, so -1 appears only when the intent carries no
            // extras at all; the same holds for isFollow with 0.
            uid = bundle?.getInt("uid") ?: -1
            val topParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            topParams.height = ScreenUtil.getStatusBarHeight(this)
            topSpaceBinding.topSpace.layoutParams = topParams
             AvatarLoader.loadAvatar(
                 findViewById<View>(R.id.iv_avatar_livelookfinish) as ImageView,
                 Uri.parse(if (avatar == null) "" else avatar),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvNameLivelookfinish.setText(if (username == null) "" else username)
            // A missing looknum shows as 1, giving "1人看过".
            binding.tvNumLivelookfinish.setText((if (lookNum == null) "1" else lookNum) + "人看过")
            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.setVisibility(View.VISIBLE)
            } else {
                binding.btnFollowLivelookfinish.setVisibility(View.GONE)
            }
            // The string template uses username as it is, so a null name shows as "null" here,
            // unlike the name view above.
            binding.btnGoReservetlist.setText("$username" + "的回放列表")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
         setStatusBarIconDark(false)
    }

    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_back_livelookfinish, R.id.btn_user_livelookfinish,
        R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist)
    override fun onClick(v: View?) {
        val viewId = v?.getId()
        if (viewId == R.id.iv_back_livelookfinish) {
            finish()
        } else if (viewId == R.id.btn_user_livelookfinish) {
            val intentInfo = Intent(mContext, PersonHomeActivity::class.java)
            // The host id is passed as a String extra, not an Int.
            intentInfo.putExtra("uid", "" + uid)
            startActivity(intentInfo)
        } else if (viewId == R.id.btn_follow_livelookfinish) {
            followUser3()
        } else if (viewId == R.id.btn_go_reservetlist) {
            // Uri.encode turns the name into a query value; for example, uid 7 and name "a b" give
            // store-view/live/list?user_id=7&userName=a%20b after the base URL.
            NavigationUtils.openUrlWithLogin(mContext, HostConfig.getBaseUrl() +
                    "store-view/live/list?user_id=" + uid
                    + "&userName=" + Uri.encode(username), false)
            finish()
        } else if (viewId == R.id.btn_back_livelookfinish) {
            // When launched with isFromLiveList true, this only closes the screen; otherwise it
            // opens the general live list page first and then closes.
            if (intent != null && intent.hasExtra("isFromLiveList")
                && intent.getBooleanExtra("isFromLiveList", false)
            ) {
                finish()
            } else {
                NavigationUtils.openUrlWithLogin(mContext, HostConfig.getBaseUrl() + "store-view/live/list", false)
                finish()
            }
        }
    }

    private fun followUser3() {
        if (UserManager.getInstance().isLogin()) {
            val call = RetrofitManager.getInstance().create(UserService::class.java)
                .followUser("" + uid,1)
            // If create(...).followUser yields null, nothing is sent and no feedback is shown.
            if (call != null) {
                call.enqueue(object : HttpCallback<BaseEntity<String>>() {
                    override fun onSuc(response: BaseEntity<String>?) {
                        // On success it shows a toast, hides the follow button and shows the
                        // follow tip; the isFollow field is left unchanged.
                        Toast.makeText(mContext!!, "关注成功", Toast.LENGTH_SHORT).show()
                        binding.btnFollowLivelookfinish.visibility = View.GONE
                        FollowUtils.INSTANCE.showFollowTip(mContext!!, 2)
                    }

                    // Failures and other return codes are ignored, so the follow button stays
                    // visible and can be pressed again.
                    override fun onFail(
                        call: Call<BaseEntity<String>>?,
                        t: Throwable?,
                        httpCode: Int,
                    ) {
                    }

                    override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
                    override fun onAfter() {}
                })
            }
        } else {
            // Not logged in: only the login screen opens, and no follow request is sent.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }
}
