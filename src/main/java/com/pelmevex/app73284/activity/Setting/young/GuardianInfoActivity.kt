/*
 * Collects a guardian's name and ID card number as another way to turn on young mode. On submit,
 * only the ID number's format is checked, through ValidateUtil.isIdCard. If it passes, the name
 * and number are saved to MMKV along with the young-mode and base-function flags, and the app
 * restarts in BaseFunctionActivity as a new task. VerifyGuardianInfoActivity later compares
 * against this saved pair. An InputWatcher on each field ties the submit view's clickable state to
 * both fields having text.
 */
package com.pelmevex.app73284.activity.Setting.young

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app73284.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app73284.databinding.ActivityGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtil
import com.wangjing.utilslibrary.ValidateUtil
import config.AppState

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.slSubmit.setOnClickListener {
            onSubmitClick(binding,it)
        }

        binding.etName.addTextChangedListener(InputWatcher(binding))
        binding.etIdCard.addTextChangedListener(InputWatcher(binding))

        // The keyboard request is deferred 200 ms through the view's queue so it runs after the
        // screen is laid out.
        binding.etName.postDelayed({
            showKeyboard(binding)
        }, 200)
    }

    private fun showKeyboard(it: ActivityGuardianInfoBinding?) {
        KeyboardUtil.showSoftInput(binding.etName)
    }

    fun onBackClick(view: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun onSubmitClick(it: ActivityGuardianInfoBinding,view: View) {
        // The name is saved exactly as typed with no format check; only the ID number is
        // validated.
        val name = it.etName.text.toString()
        val idCard = it.etIdCard.text.toString()
        if (ValidateUtil.isIdCard(idCard)) {
            // These writes match the ones in ConfirmYoungModePasswordActivity, except that no
            // young-mode password is stored on this path.
            MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
            MMKV.defaultMMKV().putString("guardian_name", name)
            MMKV.defaultMMKV().putString("guardian_idcard", idCard)
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true)

            AppState.isBaseFunctionMode = true

            // CLEAR_TASK plus NEW_TASK leaves BaseFunctionActivity as the only activity in a fresh
            // task.
            val intent = Intent(mContext, BaseFunctionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

            showToast("已开启")
        } else {
            // When the ID number is rejected, nothing is saved and the screen stays open with the
            // error label shown.
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.text = "身份证格式不正确"
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Recomputes clickability from both fields on every edit, so the same rule holds whichever
     * field changed. For example, text in the name field and an empty ID field set isClickable to
     * false.
     */
    class InputWatcher(private val binding: ActivityGuardianInfoBinding) :
        TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            binding.slSubmit.isClickable =
                binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }
    }

    /**
     * Applies the same non-empty rule as InputWatcher.
     */
    class InputWatcher2(private val binding: ActivityGuardianInfoBinding) :
        TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            binding.slSubmit.isClickable =
                binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
        }
    }
}
