/*
 * Lazily builds the live-start screen's view binding. It looks up the generated static
 * inflate(LayoutInflater) method by reflection and inflates the layout, then runs the activity's
 * initExtraViews hook, sets the root as the content view and returns the binding.
 */
package com.pelmevex.app73284.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app73284.databinding.ActivityStartliveBinding
import com.cyrofen.base.base.BaseActivity

class StartLiveBindingInflater(private val baseActivity: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater = baseActivity.layoutInflater
        val binding: ActivityStartliveBinding = ActivityStartliveBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityStartliveBinding
        baseActivity.initExtraViews()
        baseActivity.setContentView(binding.root)
        return binding
    }
}
