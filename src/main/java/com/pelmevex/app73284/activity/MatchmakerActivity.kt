/*
 * Shows a stored account name and the QR code image fetched from BaseSettingUtils, with a back
 * button and a long-press action on the code. init fills in the text and image, then creates one
 * LoadingDialog up front. That dialog is reused on every long press and receives the same URL that
 * was loaded into the image.
 */
package com.pelmevex.app73284.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityMatchmakerBinding
import com.pelmevex.app73284.wedgit.dialog.LoadingDialog
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import image.ImageLoader
import image.ImageOptions

class MatchmakerActivity : BaseActivity() {
    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: ActivityMatchmakerBinding by lazy {
        // Because the delegate is lazy, the first read of binding in init inflates the layout,
        // runs initExtraViews and sets the content view.
        val viewBinding = ActivityMatchmakerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMatchmakerBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun setAppTheme() {}

    private var dialog: LoadingDialog? = null
    override fun init(savedInstanceState: Bundle?) {
        // The text is built from the wx_account string label, a full-width colon, and then the
        // stored account.
        binding.tvWxAccount.text = resources.getString(R.string.wx_account) + "：" + BaseSettingUtils.getInstance().getWxAccount()
        val url = BaseSettingUtils.getInstance().getWxQrCodeUrl()
        // The same colour serves as both placeholder and error image, so a missing or failed URL
        // shows a plain block.
        ImageLoader.load(binding.ivCodeMatchmaker, url, ImageOptions.builder().placeholder(R.color.color_e3e3e3).errorImage(R.color.color_e3e3e3).build())
        dialog = LoadingDialog(mContext)
        binding.ivBack.setOnClickListener { finish() }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        binding.ivCodeMatchmaker.setOnLongClickListener {
            dialog?.showWithUrl(url)
            true
        }
    }
}
