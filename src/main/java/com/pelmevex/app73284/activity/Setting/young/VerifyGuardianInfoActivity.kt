/*
 * Puts the young-mode password reset behind the guardian details saved by GuardianInfoActivity. On
 * submit, the typed name and ID card number are compared exactly with the "guardian_name" and
 * "guardian_idcard" values in MMKV. Only a full match opens ResetYoungModePasswordActivity and
 * closes this screen. Any mismatch, or no saved guardian, shows the error label and keeps the
 * screen open.
 */
package com.pelmevex.app73284.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app73284.databinding.ActivityVerifyGuardianInfoBinding
import com.cyrofen.base.base.BaseBindingActivity
import com.cyrofen.base.base.kt.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtil

class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        binding.slSubmit.setOnClickListener {
            onVerifyClick(binding,it)
        }

        binding.etName.addTextChangedListener(InputWatcher(binding))
        binding.etIdCard.addTextChangedListener(InputWatcher(binding))

        // Deferred 200 ms so the keyboard request for the name field runs after the screen is laid
        // out.
        binding.etName.postDelayed({
            showKeyboard(binding)
        }, 200)
    }

    private fun showKeyboard(it: ActivityVerifyGuardianInfoBinding?) {
        KeyboardUtil.showSoftInput(binding.etName)
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onVerifyClick(it: ActivityVerifyGuardianInfoBinding,view: View) {
        val name = it.etName.text.toString()
        val idCard = it.etIdCard.text.toString()
        // Both entries must match the saved guardian info
        val guardianName = MMKV.defaultMMKV().getString("guardian_name", null)
        val guardianIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)

        // The comparison is exact and case-sensitive: "abc" against a saved "ABC" fails, and so
        // does any extra trailing space.
        if (guardianName != null && guardianIdCard != null &&
            name == guardianName && idCard == guardianIdCard
        ) {
            // The reset screen starts before this one finishes, so back from the reset screen goes
            // to whatever opened verification.
            startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
            finish()
        } else {
            // Nothing in this class hides the label again, so it stays visible through later
            // edits.
            binding.tvError.visibility = View.VISIBLE
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Runs on every edit of either field and sets clickable only while both fields hold text.
     */
    class InputWatcher(private val binding: ActivityVerifyGuardianInfoBinding) :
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
    class InputWatcher2(private val binding: ActivityVerifyGuardianInfoBinding) :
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
