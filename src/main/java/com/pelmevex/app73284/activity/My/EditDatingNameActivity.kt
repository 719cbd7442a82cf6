/*
 * Edits a dating nickname held as text in binding.b. The text starts from the "name" intent extra,
 * and suggestions from the "list" extra are shown through EditDatingNameAdapter. A TextWatcher
 * keeps nameValid and binding.i, whose click saves, in step with a 2 to 12 character rule. Saving,
 * either directly or after confirming on back, sends the text through UserApi and leaves the
 * outcome to DatingNameSaveCallback.
 */
package com.pelmevex.app73284.activity.My

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.api.UserApi
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app73284.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app73284.wedgit.AutoLineFeedLayoutManager
import com.cyrofen.base.base.BaseActivity
import com.wangjing.utilslibrary.FastClickUtil
import dialog.ConfirmDialog
import network.RetrofitManager

class EditDatingNameActivity : BaseActivity() {

    /**
     * Decides in onBackPressed between offering the save dialog and finishing at once.
     */
    private var nameValid = false

    // Inflates the layout on first access and installs it as the content view
    val binding: ActivityEditDatingnameBinding by lazy {
        // Calls the generated static inflate(LayoutInflater) by reflection, and initExtraViews
        // runs before setContentView attaches the layout.
        val inflated = ActivityEditDatingnameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEditDatingnameBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    override fun setAppTheme() {
    }

    lateinit var mAdapter: EditDatingNameAdapter

    override fun init(savedInstanceState: Bundle?) {

        if (intent?.getStringExtra("name") != null) {
            binding.b.text = intent?.getStringExtra("name")
        } else {
            binding.b.text = ""
        }

        binding.h.layoutManager = AutoLineFeedLayoutManager()
        // A picked suggestion marks the name valid, but setting the text fires the watcher, which
        // re-checks the length and may overwrite nameValid.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.b.text = it
        }

        binding.h.adapter = mAdapter

        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Example: "a" (length 1) shows low_limit and disables saving, a 13-character name
                // shows most_limit, and 2 to 12 characters enable saving. Empty text restores the
                // hint without a toast.
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.b.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }

        })

        binding.f.setOnClickListener { onBackClick(it) }

        binding.i.setOnClickListener { onSaveClick(it) }

        binding.c.setOnClickListener { onCopyClick(it) }

        // Without a "list" extra, setNames is never called.
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setNames(it)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        updateName()
    }

    private fun onCopyClick(view: View) {
        val copyManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        copyManager.setPrimaryClip(ClipData.newPlainText("username", "${binding.b.text}"))
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Only a valid name reaches the ConfirmDialog, whose buttons either save or dismiss and
        // finish.
        if (nameValid) {
            val confirmDialog = ConfirmDialog(this)
            confirmDialog.setData(
                    resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )

            confirmDialog.confirmButton.setOnClickListener { onSaveDialogConfirm(confirmDialog, it) }
            confirmDialog.cancelButton.setOnClickListener { onSaveDialogCancel(confirmDialog, it) }
        } else {
            finish()
        }
    }

    private fun onSaveDialogConfirm(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        updateName()
    }

    private fun onSaveDialogCancel(dialog: ConfirmDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    fun updateName() {
        // A quick repeat tap returns early, so it does not enqueue a second request.
        if (FastClickUtil.isFastClick()) {
            return
        }
        val name = binding.b.text.toString()
        // The text is read at call time and handed to the callback, which posts that same value
        // and finishes the activity on success. If the API returns a null Call, nothing is sent.
        RetrofitManager.getInstance().create(UserApi::class.java).updateDatingNickname(name)?.enqueue(DatingNameSaveCallback(name, this))
    }

    fun canEnabled(canClick: Boolean) {
        if (canClick) {
            binding.i.isEnabled = true
            binding.i.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.i.isEnabled = false
            // Same grey with an 80 alpha prefix, so the disabled text is about half opacity.
            binding.i.setTextColor(Color.parseColor("#80666666"))
        }
    }
}
