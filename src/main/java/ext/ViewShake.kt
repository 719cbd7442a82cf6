package ext

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Shakes the view sideways (a wrong-input hint). */
fun View.shake() {
    startAnimation(TranslateAnimation(0f, 10f * resources.displayMetrics.density, 0f, 0f).apply {
        duration = 500
        interpolator = CycleInterpolator(4f)
    })
}
