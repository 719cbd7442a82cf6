/*
 * Shows a guide screen from ActivityPersonInfoGuideBinding, which is inflated by reflection and
 * set as the content view the first time init touches it. A click on binding.c finishes the
 * activity. When AppConfig.siteId equals 1566, binding.f is given the person_info_guide_suqian
 * string.
 */
package com.pelmevex.app73284.activity.My

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityPersonInfoGuideBinding
import com.cyrofen.base.base.BaseActivity
import config.AppConfig

class PersonInfoGuideActivity : BaseActivity() {

    // Inflates the layout on first access and installs it as the content view
    val binding: ActivityPersonInfoGuideBinding by lazy {
        val inflated = ActivityPersonInfoGuideBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPersonInfoGuideBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.c.setOnClickListener { onCloseClick(it) }
        if (AppConfig.siteId == 1566){
            binding.f.setText(R.string.person_info_guide_suqian)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun setAppTheme() {
    }
}
