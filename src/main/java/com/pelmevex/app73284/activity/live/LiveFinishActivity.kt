/*
 * Shows a summary screen after the user's own live stream ends. init pads a top spacer to the
 * status bar height and fills the avatar and the "duration", "hot", "look" and "gift" texts from
 * intent extras. It also builds a sentence with the "num" extra highlighted. Both back controls
 * are routed to onClick, which closes the screen.
 */
package com.pelmevex.app73284.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelmevex.app73284.R
import com.pelmevex.app73284.databinding.ActivityLivefinishBinding
import com.pelmevex.app73284.databinding.LayoutTopsapceStartliveProcessingBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.AvatarLoader
import statusbar.StatusBarUtil as ScreenUtil

class LiveFinishActivity : BaseActivity() , View.OnClickListener{
    // Inflated on first access, which also sets it as the content view
    val binding: ActivityLivefinishBinding by lazy {
        val viewBinding = ActivityLivefinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun init(savedInstanceState: Bundle?) {
        // Finds topSpace by id inside this screen's root, so that view must be part of the
        // activity_livefinish layout.
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val topParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The spacer takes the status bar's height so the content below it starts under the status
        // bar.
        topParams.height = ScreenUtil.getStatusBarHeight(this)
        topSpaceBinding.topSpace.layoutParams = topParams

        // An exception anywhere in this block is printed and the rest is skipped, including the
        // click listeners set at its end.
        try {
            val bundle = intent.extras
             AvatarLoader.loadAvatar(
                binding.ivAvatarLivefinish,
                 Uri.parse(bundle?.getString("avatar")),
                R.mipmap.icon_default_avatar_female
            )
            binding.tvDurationLivefinish.setText(bundle?.getString("duration"))
            binding.tvHotLivefinish.setText(bundle?.getString("hot"))
            binding.tvLookLivefinish.setText(bundle?.getString("look"))
            binding.tvGiftLivefinish.setText(bundle?.getString("gift"))
            // The prefix is five characters and the suffix three, so the span from 5 to length-3
            // covers just the number. For example, num "12" gives a 10-character string and
            // colours indices 5 and 6. A missing num is concatenated as the text null, which is
            // then highlighted.
            val str = "这是您的第" + bundle?.getString("num") + "次直播"
            val spannableStringBuilder =  SpannableStringBuilder(str)
             spannableStringBuilder.setSpan(
                 ForegroundColorSpan(Color.parseColor("#F93952")),
                 5, str.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
             )
            binding.tvCountLivefinish.setText(spannableStringBuilder)
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAppTheme() {
         // Light status bar icons for this screen.
         setStatusBarIconDark(false)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // The top back icon and the bottom back button both just close the screen.
        if (viewId == R.id.iv_back_livefinish || viewId == R.id.btn_back_livefinish) {
                this!!.finish()
            }
    }
}
