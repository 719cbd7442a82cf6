/*
 * Takes the first entry of a replacement young-mode password, reached after
 * VerifyGuardianInfoActivity accepts the guardian details. Once the password view reports a
 * complete entry, this screen closes and hands the text to ResetConfirmYoungModePasswordActivity
 * as the "password" extra.
 */
package com.pelmevex.app73284.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app73284.databinding.ActivityResetYoungPasswordBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel

class ResetYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        // Finishing first means back from the confirm screen skips this one; nothing is saved at
        // this step.
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            startActivity(
                Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                    putExtra("password", it)
                })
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
