package com.pelmevex.app73284.activity.photo.editpic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.pelmevex.app73284.R
import com.pelmevex.app73284.activity.photo.editpic.core.EditImage
import com.pelmevex.app73284.activity.photo.editpic.core.IMGMode
import com.pelmevex.app73284.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app73284.databinding.ActivityEditPicBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.SaveImageUtils
import com.wangjing.utilslibrary.LogUtil
import config.AppConfig
import imagedecode.BitmapDecoder
import imagefile.ImageFileUtils
import picedit.EditPicManager
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy: the first access inflates the layout and sets it as content, so init's first use of
     * binding builds the screen.
     */
    val binding: ActivityEditPicBinding by lazy {
        val viewBinding = ActivityEditPicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // Null when the intent carries no "path" extra.
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // Style one starts selected. The style is only sent to the view when a style button is
        // clicked.
        binding.tvMskStyleOne.isSelected = true
        binding.imgView.setDoodleMaskListener(object : EditImage.DoodleMaskListener {
            override fun onMosaicBackChanged(canCancel: Boolean) {
                if (!canCancel) binding.tvMskBack.setImageResource(R.mipmap.msk_back) else binding.tvMskBack.setImageResource(
                    R.mipmap.msk_back_enable
                )
            }

            override fun onUndoChanged(canCancel: Boolean) {
                if (!canCancel) binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel) else binding.btnUndo.setImageResource(
                    R.mipmap.edip_pic_cancel_enable
                )
            }

        })
        // Decoded with MAX_WIDTH and MAX_HEIGHT (both 1024) as the bounds.
        val bitmap = BitmapDecoder.decodeFile(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, as the starting pen colour.
        binding.imgView.setPenColor(-1)
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.imgView.setPenColor(binding.colorGroup.checkColor)
            LogUtil.d("${binding.colorGroup.checkColor}颜色")
        }
    }


    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Clears both mode buttons and tool panels, then shows only those for the current mode. NONE
     * and CLIP leave all of them hidden.
     */
    fun refreshModeButtons() {
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE
        when {
            binding.imgView.mode === IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.doodleLayout.visibility = View.VISIBLE
            }
            binding.imgView.mode === IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.mosaicLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (v.id == R.id.tv_club) {
            // reset first so that clip mode is entered even when it is already active
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (v.id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo acts on the active mode only. In any other mode the button does nothing.
        if (v.id == R.id.btn_undo) {
            // 撤销
            when {
                binding.imgView.mode === IMGMode.DOODLE -> {
                    binding.imgView.undoDoodle()
                }
                binding.imgView.mode === IMGMode.MOSAIC -> {
                    binding.imgView.undoMosaic()
                }
            }
        }
        if (v.id == R.id.iv_club_cancel) {
            // Cancel and finish both leave clip: they restore the bottom bar and reset the mode to
            // NONE.
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.iv_club_finish) {
            binding.imgView.finishClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.tv_original) {
            binding.imgView.resetToOriginal()
        }
        if (v.id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        // This undoes mosaic whatever the current mode, unlike btn_undo.
        if (v.id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        if (v.id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (v.id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (v.id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        if (v.id == R.id.tv_last_finish) {
            // Saved at quality 100 under a millisecond-timestamp name in SAVE_IMAGE_DIR.
            val path = ImageFileUtils.saveBitmap(
                binding.imgView.exportBitmap(), File(AppConfig.SAVE_IMAGE_DIR + System.currentTimeMillis() + ".jpg"), 100, true
            )
            SaveImageUtils.saveImage(path, object : SaveImageUtils.SaveImageListenerCallBack {
                override fun onSuccess(path: String) {
                    // The screen closes before the path is delivered. The listener must still be
                    // registered; !! throws if it is null.
                    onBackPressed()
                    val getDataListener = EditPicManager.Holder.INSTANCE.getListener()
                    getDataListener!!.getData(path)
                }

                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }

            })
        }
    }

    /**
     * Choosing the active mode again toggles it off. For example, DOODLE while in DOODLE gives
     * NONE. The clip panel is shown only when CLIP is entered, and the clip buttons hide it again.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView.mode === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.mode = mode
        refreshModeButtons()
        if (mode == IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener so the singleton holds nothing from this screen after it is
        // destroyed.
        EditPicManager.Holder.INSTANCE.setListener(null)
    }

    companion object {
        const val MAX_WIDTH: Int = 1024
        const val MAX_HEIGHT: Int = 1024
    }
}
