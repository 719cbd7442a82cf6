/*
 * Shows a back button and tabs over a pager of three coupon history lists, each a
 * CouponHistoryFragment built with its own status number. init builds matching title and fragment
 * lists, hands both to CouponPagerAdapter, then links the tab layout to the pager. The binding is
 * created lazily on its first use in init, which also sets the content view.
 */
package com.pelmevex.app73284.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.CouponPagerAdapter
import com.pelmevex.app73284.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app73284.fragment.coupon.CouponHistoryFragment
import com.cyrofen.base.base.BaseActivity

/**
 * 优惠券中心之已失效
 */
class CouponHistoryActivity : BaseActivity(){
    // Inflated on first access, which also sets it as the content view
    val binding: ActivityCouponHistoryBinding by lazy {
        val viewBinding = ActivityCouponHistoryBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        val titles: MutableList<String> = ArrayList()
        titles.add(resources.getString(R.string.already_used))
        titles.add(resources.getString(R.string.already_expired))
        titles.add(resources.getString(R.string.already_deleted))
        val fragments: MutableList<Fragment> = ArrayList()
        // Titles and fragments are paired by index, so both lists must stay the same length and in
        // step; the third title goes with status 3 and the second with status 4.
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        val mAdapter = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = mAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Empty override, so this screen makes no theme or status bar change of its own.
     */
    override fun setAppTheme() {
    }
}
