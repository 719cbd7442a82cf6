/*
 * Builds 350 ms vertical slide animations for showing and hiding a view, each one a single
 * TranslateAnimation wrapped in an AnimationSet. Because fillAfter is set, the view stays at the
 * end offset after the animation finishes. Both builders return null if building throws.
 */
package com.pelmevex.app73284.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationHelper {
    private const val DURATION_SHOW = 350

    /**
     * 展示时从 fromYDelta 滑入的动画
     */
    fun createSlideInAnimation(
        context: Context,
        fromYDelta: Int
    ): Animation? {
        // Offsets are absolute pixels relative to the layout position. A fromYDelta of 300 starts
        // the view 300px below its place and moves it to 0 over 350 ms, and a negative value
        // slides it in from above.
        try {
            var result: Animation? = null
            val animationSet = AnimationSet(context, null).apply {
                fillAfter = true
            }
            result = animationSet
            val translateAnimation = TranslateAnimation(
                0f,
                0f,
                fromYDelta.toFloat(),
                0f
            ).apply {
                duration = DURATION_SHOW.toLong()
            }
            result.addAnimation(translateAnimation)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    private const val DURATION_HIDE = 350

    /** 收起时滑出到 toYDelta 的动画
     */
    fun createSlideOutAnimation(context: Context, toYDelta: Int): Animation? {
        // Moves the view from its layout position to toYDelta pixels. With fillAfter it stays
        // drawn there until another animation replaces this one or clearAnimation is called.
        try {
            var result: Animation? = null
            val animationSet = AnimationSet(context, null).apply {
                fillAfter = true
            }
            result = animationSet
            val translateAnimation = TranslateAnimation(
                0f,
                0f,
                0f,
                toYDelta.toFloat()
            ).apply {
                duration = DURATION_HIDE.toLong()
            }
            result.addAnimation(translateAnimation)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
