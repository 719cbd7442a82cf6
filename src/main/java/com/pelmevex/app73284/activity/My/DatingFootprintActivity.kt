/*
 * Shows two pages of footprint lists in a view pager, with a tab strip bound to the pager and a
 * back button that closes the screen. The pages' fragments are built once when the adapter is
 * created. Each fragment gets a "type" argument of 0 or 1, and that order matches the titles in
 * mTitles. The "type" intent extra picks which page opens first.
 */
package com.pelmevex.app73284.activity.My

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityDatingfootprintBinding
import com.pelmevex.app73284.fragment.my.DatingFootprintFragment
import com.cyrofen.base.base.BaseActivity

class DatingFootprintActivity : BaseActivity() {

    // Inflates the layout and sets it as the content view on first access
    private val binding: ActivityDatingfootprintBinding by lazy {
        val inflated = ActivityDatingfootprintBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDatingfootprintBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * Page titles, indexed directly by pager position, so their order must stay in step with the
     * fragments added in the adapter's init.
     */
    lateinit var mTitles: Array<String>

    public override fun init(savedInstanceState: Bundle?) {
        mTitles = arrayOf(
            resources.getString(R.string.me_look),
            resources.getString(R.string.who_look)
        )
        binding.d.adapter = DatingfootprintAdapter(supportFragmentManager)
        binding.c.setViewPager(binding.d)
        // A missing extra opens page 0. "1" opens the second page, and a value that is not a
        // number makes toInt throw.
        val type = intent?.getStringExtra("type") ?: "0"
        binding.d.currentItem = type.toInt()
        binding.b.setOnClickListener { finish() }
    }

    override fun setAppTheme() {

    }

    inner class DatingfootprintAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        override fun getItem(position: Int): Fragment {
            // Any position other than 1 falls back to the first fragment, so at most two distinct
            // pages can ever be returned.
            return fragmentList[if (position == 1) 1 else 0]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * The super call only detaches the page. Removing it from its own manager as well drops it
         * fully, while the instance stays in fragmentList and is handed back by getItem if the
         * page is shown again. When fragmentManager is null, nothing beyond the detach happens.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            val fragment = obj as Fragment
            val fragmentManager = fragment.fragmentManager
            val transaction = fragmentManager?.beginTransaction()
            transaction?.remove(fragment)
            transaction?.commit()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        /**
         * Fragment 0 carries type 0 and fragment 1 carries type 1, matching titles me_look and
         * who_look.
         */
        init {
            val bundle0 = Bundle()
            bundle0.putInt("type", 0)
            val fragment0 = DatingFootprintFragment()
            fragment0.arguments = bundle0
            fragmentList.add(fragment0)
            val bundle1 = Bundle()
            bundle1.putInt("type", 1)
            val fragment1 = DatingFootprintFragment()
            fragment1.arguments = bundle1
            fragmentList.add(fragment1)
        }
    }

}
