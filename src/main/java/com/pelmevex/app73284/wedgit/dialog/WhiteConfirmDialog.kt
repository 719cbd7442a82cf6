/*
 * Bottom-sheet confirmation dialog that shows the signed-in user's avatar, nickname and login time
 * next to a page name and description supplied by the caller. It exposes cancel and confirm
 * buttons so callers can wire them up. The binding inflates and sets the content view on its first
 * use in init, before the bottom sheet container is looked up. setContent only stores the two
 * strings, which are copied into the views in onStart, so it needs to be called before show.
 */
package com.pelmevex.app73284.wedgit.dialog

import com.wangjing.dbhelper.UserDataManager
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.DialogWhiteConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import com.wangjing.utilslibrary.StringUtils

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {
    /**
     * The constructor's context cast to Activity, used later to read the display size. A context
     * of any other kind makes construction throw ClassCastException.
     */
    private val activity: Activity

    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var h5Name: String = ""
    private var description: String = ""
    private val peekHeight: Int = DensityUtil.dp2px(context, 375f)


    /**
     * Reflectively calls the generated static inflate(LayoutInflater) and sets the root as the
     * content view, once, on first access.
     */
    private val binding by lazy {
        (DialogWhiteConfirmBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogWhiteConfirmBinding).also { setContentView(it.root) }
    }

    fun getBtnCancel(): VariableStateButton {
        return binding.btnCancel
    }

    fun getBtnOk(): VariableStateButton {
        return binding.btnOk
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
        // Needs the content view that the binding access above has already set. The container is
        // made transparent and its behavior is kept for setting the peek height.
        val bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(this.context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Widens the window to the full display width whenever the content changes.
        val dm = activity.windowManager.defaultDisplay
        val p = window?.attributes
        p?.width = dm.width
        window?.attributes = p
    }

    override fun onStart() {
        super.onStart()
        // The peek height is applied here, once the behavior exists. The strings given to
        // setContent appear only from this point.
        behavior?.peekHeight = peekHeight
        binding.tvH5Name.text = h5Name
        binding.tvDes.text = description
    }
}
