/*
 * Edits a summary text and returns it through a listener kept in the companion. navToActivity
 * stores the edit flag, the starting summary and the listener in static fields before starting the
 * screen. initView fills the input when editing and shows the delete button only if a summary was
 * passed. Confirm returns the trimmed text, delete returns an empty string, and both close the
 * screen; onDestroy clears the static listener only if no later launch replaced it.
 */
package com.pelmevex.app73284.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.pelmevex.app73284.databinding.ActivitySummaryBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.wangjing.utilslibrary.StringUtils
import keyboard.KeyboardUtils

class SummaryActivity : BaseActivity() {

    companion object Instance {

        /**
         * Static fields, overwritten by each navToActivity call and read by whichever instance
         * runs next.
         */
        var isEdit = false
        var summary: String = ""
        var callBack: GetDataListener<String>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            summary: String,
            callback: GetDataListener<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            this.callBack = callback
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }

    // The listener this screen was opened with; a later screen may have set another one
    private val ownCallBack = callBack

    // Inflates the layout through the binding's static inflate(LayoutInflater) method
    private val viewBinding: ActivitySummaryBinding by lazy {
        val binding = ActivitySummaryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySummaryBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {
    }

    private fun initListeners() {
        viewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        viewBinding.confirmButton.setOnClickListener {
            // Concatenating with "" turns a null text into "null" rather than throwing; the result
            // is then trimmed.
            var summary = ("" + viewBinding.summaryInput.text).trim().toString()
            // Empty text is accepted and returns "", just like delete; 1 to 15 characters are
            // refused with a centered toast, e.g. 10 characters stay on screen while 16 are
            // returned.
            if (summary.isNotEmpty() && summary.length < 16) {
                val toast = Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(this)
            callBack?.getData(summary)
            finish()
        }
        viewBinding.deleteButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            callBack?.getData("")
            finish()
        }
    }

    private fun initView() {
        if (isEdit) {
            viewBinding.summaryInput.setText(summary)
        }
        // Checks the passed summary even when isEdit is false, so the delete button can show while
        // the input is empty.
        if (StringUtils.isEmpty(summary)) {
            viewBinding.deleteButton.setVisibility(View.GONE)
        } else {
            viewBinding.deleteButton.setVisibility(View.VISIBLE)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears only when the screen is really closing and the listener is still its own, so a
        // configuration change keeps it and a newer SummaryActivity's listener is not wiped.
        if (isFinishing && callBack === ownCallBack) {
            callBack = null
        }
    }
}
