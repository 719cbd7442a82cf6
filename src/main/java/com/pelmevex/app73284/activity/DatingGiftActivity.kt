/*
 * Shows received and sent gifts in two tabs, each a DatingGiftFragment that differs only by a
 * "type" argument of 0 or 1. It reuses the charm pager adapter with a parallel titles array. The
 * binding is inflated by reflection on first use, which also sets the content view.
 */
package com.pelmevex.app73284.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app73284.databinding.ActivityDatinggiftBinding
import com.pelmevex.app73284.fragment.DatingGiftFragment
import com.cyrofen.base.base.BaseActivity

class DatingGiftActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout, runs initExtraViews and calls setContentView,
     * so init's first use of binding shows the screen.
     */
    val binding by lazy {
        (ActivityDatinggiftBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityDatinggiftBinding)
            .also {
                initExtraViews()
                setContentView(it.root)
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Tab 0, received, pairs with type 0, and tab 1, sent, pairs with type 1.
        val titles = arrayOf(
            resources.getString(R.string.me_receive),
            resources.getString(R.string.me_send)
        )
        val fragments = mutableListOf<Fragment>()
        fragments.add(Bundle().let {
            it.putInt("type", 0)
            val fm = DatingGiftFragment()
            fm.arguments = it
            fm
        })
        fragments.add(Bundle().let {
            it.putInt("type", 1)
            val fm = DatingGiftFragment()
            fm.arguments = it
            fm
        })

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }
}
