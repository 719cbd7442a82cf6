/*
 * Bottom-sheet confirmation dialog that shows the signed-in user's avatar, nickname and login time
 * next to a page name and description supplied by the caller, plus a checkbox and an agreement
 * link. Construction inflates the layout through the binding before looking up the sheet
 * container, and it exposes both buttons so callers can attach handlers. setContent only stores
 * text, which reaches the views in onStart, so it must be called before show. Taps on the checkbox
 * change both its icon and the checked flag, while setChecked changes only the flag that isChecked
 * reports.
 */
package com.pelmevex.app73284.wedgit.dialog

import com.wangjing.dbhelper.UserDataManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.DialogCcbWhiteConfirmBinding
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtils

class CcbWhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * The constructor's context cast to Activity. Any other kind of context makes construction
     * throw ClassCastException.
     */
    private val activity: Activity

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var h5Name: String = ""
    private var description: String = ""
    private var checked = false
    private val peekHeight: Int = DensityUtil.dp2px(context, 375f)

    /**
     * On first access, reflectively calls the generated static inflate(LayoutInflater) and sets
     * the root as the content view. That first access happens in init.
     */
    private val binding by lazy {
        (DialogCcbWhiteConfirmBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogCcbWhiteConfirmBinding).also { setContentView(it.root) }
    }

    fun getBtnCancel(): VariableStateButton {
        return binding.btnCancel
    }

    fun getBtnOk(): VariableStateButton {
        return binding.btnOk
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setContent(h5Name: String, des: String) {
        this.h5Name = h5Name
        description = des
    }

    init {
        activity = context as Activity
        binding.imvAvatar.let {
            AvatarLoader.loadAvatar(it, UserDataManager.getInstance().faceurl)
        }
        binding.tvNickname.text = UserDataManager.getInstance().nickname
        binding.tvTime.text = StringUtils.formatTimeYMDHM(UserDataManager.getInstance().login_at)
        binding.tvAppInfo.text = "${ResourceUtils.getString(R.string.app_name)}用户信息"
        // This lookup works only because the binding access above has already called
        // setContentView. The container is then made transparent.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(this.context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
        // Swaps the icon and then flips the flag. Starting from false, a tap shows the selected
        // icon and sets checked to true.
        binding.imvCheck.setOnClickListener {
            if (checked) {
                binding.imvCheck.setImageResource(R.mipmap.ic_privacy_noselected)
            } else {
                binding.imvCheck.setImageResource(R.mipmap.ic_privacy_selected)
            }
            checked = !checked
        }
        // Opens the bundled agreement page from app assets in the in-app web view activity.
        binding.tvAgreement.setOnClickListener {
            SystemWebviewActivity.jump(
                this.context,
                "file:///android_asset/ccbagreement.html",
                "", false, false, true, 0, false, ""
            )
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Stretches the window to the full display width each time the content changes.
        val dm = activity.windowManager.defaultDisplay
        val p = window?.attributes
        p?.width = dm.width
        window?.attributes = p
    }

    override fun onStart() {
        super.onStart()
        // Applies the 375dp peek height and copies the stored strings into the views. Text set
        // after the dialog has started stays unseen until the next start.
        behavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
