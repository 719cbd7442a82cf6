/*
 * Shows a popularity ranking for one uid in week and total tabs backed by
 * DatingGiftPopularityFragment. Each fragment reports a UserSend through a callback. The activity
 * stores the report per tab and shows the visible tab's entry in a bottom bar through setCon.
 * Tapping the bar finishes the screen for a logged-in user and opens LoginActivity otherwise.
 */
package com.pelmevex.app73284.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app73284.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app73284.entity.UserSend
import com.pelmevex.app73284.fragment.DatingGiftPopularityFragment
import com.cyrofen.base.base.BaseActivity
import image.ImageLoader
import image.ImageOptions
import user.UserManager

class DatingGiftPopularityActivity : BaseActivity() {

    val binding by lazy {
        (ActivityDatinggiftpopuBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityDatinggiftpopuBinding)
            .also {
                initExtraViews()
                setContentView(it.root)
            }
    }

    private var targetUid = "0"

    /**
     * Keyed by tab index. A null report is still stored under its key, so containsKey separates a
     * tab that reported null from one that has not reported yet.
     */
    private val userSends = mutableMapOf<Int, UserSend?>()

    override fun init(savedInstanceState: Bundle?) {
        targetUid = intent?.getStringExtra("uid") ?: "0"
        binding.title.text = resources.getString(R.string.popularity_list)
        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val titles = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val fragments = mutableListOf<Fragment>()
        fragments.add(Bundle().let {
            it.putInt("type", 0)
            it.putString("uid", targetUid)
            val fm = DatingGiftPopularityFragment()
            fm.arguments = it
            // Each fragment's result is kept per tab. The bottom bar shows the visible tab's result.
            fm.setUserSendCallback {
                onUserSend(0, it)
            }
            fm
        })
        fragments.add(Bundle().let {
            it.putInt("type", 1)
            it.putString("uid", targetUid)
            val fm = DatingGiftPopularityFragment()
            fm.arguments = it
            fm.setUserSendCallback {
                onUserSend(1, it)
            }
            fm
        })

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager)
        // When the user switches tabs, the bar changes only if the new tab has reported. Otherwise
        // it keeps showing the previous tab's entry.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (userSends.containsKey(position)) {
                    setCon(userSends[position])
                }
            }
        })

        binding.back.setOnClickListener {
            finish()
        }
        binding.bottomLayout.setOnClickListener {
            // The login state is read at tap time, not when the screen opens.
            if (UserManager.getInstance().isLogin()) {
                finish()
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
    }

    /**
     * With a null user (logged out), the rank is hidden, the avatar shows the default image through the
     * placeholder and error options, and the name line asks to log in (the bar's tap opens login).
     */
    fun setCon(user_send: UserSend?) {
        binding.rankBottom.text = user_send?.rank
        binding.rankBottom.visibility = if (user_send == null) View.GONE else View.VISIBLE
        ImageLoader.loadImage(
            binding.ivavatarBottomDatingpopu,
            user_send?.avatar ?: "",
            ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).build()
        )
        binding.usernameBottom.text = user_send?.username ?: getString(R.string.click_for_login)
    }

    /**
     * type equals the pager position because fragment index 0 was given type 0. A report from a
     * hidden tab is only stored, then shown by the page listener once that tab is selected.
     */
    private fun onUserSend(type: Int, user: UserSend?) {
        userSends[type] = user
        if (binding.viewpager.currentItem == type) {
            setCon(user)
        }
    }

    override fun setAppTheme() {

    }
}
