/*
 * Handles the second entry of a new young-mode password during first-time setup. It compares the
 * entry with the "password" extra sent by the previous screen. On a match it stores the password,
 * turns on young mode and base function mode, and restarts the app in BaseFunctionActivity as a
 * fresh task. On a mismatch it clears the input and shakes an error label so the user can try
 * again.
 */
package com.pelmevex.app73284.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app73284.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app73284.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app73284.util.YoungModeUtil
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import config.AppState
import ext.shake

class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // The second entry must match the password passed from the previous screen
        binding.passwordView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")

            if (it == password) {
                // Saved under the same key the reset flow writes, so both flows keep a single
                // stored password.
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeUtil.onPasswordSet()
                finish()

                // The persisted flags and the in-memory AppState field are both set, so the
                // running process and later launches agree on base function mode.
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                AppState.isBaseFunctionMode = true

                // CLEAR_TASK together with NEW_TASK drops every existing activity in the task and
                // leaves BaseFunctionActivity as the only one, so back does not return to the
                // setup screens.
                startActivity(Intent(mContext, BaseFunctionActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } else {
                // On a mismatch nothing is stored; only the entry field is cleared.
                binding.passwordView.reset()
                binding.tvWrong.visibility = View.VISIBLE
                binding.tvWrong.shake()
            }
        }
    }

    fun onBackClick(view: View?) {
        finish()
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }
}
