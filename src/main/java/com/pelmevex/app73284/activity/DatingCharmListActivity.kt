/*
 * Shows one user's charm ranking in two tabs, week and total, each a DatingCharmFragment given the
 * same "uid" and a "type" of 0 or 1. The titles array and the fragment list are matched by index
 * inside the pager adapter. The binding is inflated lazily by reflection, and its first read also
 * runs initExtraViews and setContentView.
 */
package com.pelmevex.app73284.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app73284.databinding.ActivityDatingcharmBinding
import com.pelmevex.app73284.fragment.DatingCharmFragment
import com.cyrofen.base.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    private var targetUid = "0"

    /**
     * Reflection calls the generated static inflate(LayoutInflater); the first read of binding
     * attaches the layout to the activity.
     */
    val binding by lazy {
        (ActivityDatingcharmBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityDatingcharmBinding)
            .also {
                initExtraViews()
                setContentView(it.root)
            }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A null intent or a missing "uid" extra both fall back to "0".
        targetUid = intent?.getStringExtra("uid") ?: "0"
        // The order must match the fragments below: index 0 is the week rank with type 0, and
        // index 1 is the total rank with type 1.
        val titles = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val fragments = mutableListOf<Fragment>()
        fragments.add(Bundle().let {
            it.putInt("type", 0)
            it.putString("uid", targetUid)
            val fm = DatingCharmFragment()
            fm.arguments = it
            fm
        })
        fragments.add(Bundle().let {
            it.putInt("type", 1)
            it.putString("uid", targetUid)
            val fm = DatingCharmFragment()
            fm.arguments = it
            fm
        })

        val adapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewpager.adapter = adapter
        // The tab layout is bound only after the pager has its adapter, so it can read the pages
        // and their titles.
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }
}
