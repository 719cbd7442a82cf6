// Stand-in page of the ByteDance (Pangolin) content SDKs (novels, news, videos), which can't be had:
// it says the service is unavailable.
package com.bytedance.novel.pangolin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class UnavailableFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString("message")
        }

    companion object {
        @JvmStatic
        fun of(message: String) = UnavailableFragment().apply { arguments = Bundle().apply { putString("message", message) } }
    }
}
