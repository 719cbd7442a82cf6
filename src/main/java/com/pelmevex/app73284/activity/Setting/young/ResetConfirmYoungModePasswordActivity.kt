/*
 * Handles the second entry of a replacement young-mode password after the guardian check. A match
 * with the "password" extra overwrites the stored password and closes the screen. Unlike the
 * first-time confirm screen, it leaves the mode flags and the task as they are. A mismatch clears
 * the field and shakes the error label.
 */
package com.pelmevex.app73284.activity.Setting.young

import android.os.Bundle
import android.view.View
import com.pelmevex.app73284.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app73284.util.YoungModeUtil
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import ext.shake

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // The second entry must match the password passed from the previous screen
        binding.passwordView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")

            if (it == password) {
                // Same key as first-time setup, so the old password is replaced rather than kept
                // alongside.
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeUtil.onPasswordSet()
                finish()
            } else {
                // The stored password stays unchanged until both entries agree.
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
