package com.wangjing.utilslibrary

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/** Colour helpers: a colour at a given opacity, and the grey (mourning) mode of a window. */
object ColorAlphaUtil {

    /** [color] with its alpha replaced by [alpha] (0f..1f, clamped). */
    @JvmStatic
    fun getAlphaColor(color: Int, alpha: Float): Int {
        val a = (Math.max(0f, Math.min(1f, alpha)) * 255).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    @JvmStatic
    fun changeAlpha(color: Int, alpha: Float): Int = getAlphaColor(color, alpha)

    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int = getAlphaColor(color, alpha)

    /** Draws [view] and its children without colour saturation. */
    @JvmStatic
    fun setGrey(view: View) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(matrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
