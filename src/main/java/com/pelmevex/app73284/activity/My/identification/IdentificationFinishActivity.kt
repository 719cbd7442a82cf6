/*
 * Shows a finish screen that closes itself after a countdown or when either of two views is
 * tapped. Every exit path sends message 1 to the handler. The handler cancels and clears the
 * timer, posts StatusHolder(0) on the application bus and finishes the activity. The timer
 * rewrites a label on each tick and is also cancelled in onDestroy.
 */
package com.pelmevex.app73284.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelmevex.app73284.MyApplication
import com.pelmevex.app73284.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app73284.wedgit.AppCountDownTimer
import com.cyrofen.base.base.BaseActivity
import app.state.StatusHolder

class IdentificationFinishActivity : BaseActivity() {
    var myCountDownTimer: FinishCountDownTimer? = null
    /**
     * Countdown length in milliseconds, passed to the timer in init with a 1000 ms interval.
     */
    var show_time: Long = 6000

    // Inflating the binding also sets it as the content view.
    val binding: ActivityIdentificationFinishBinding by lazy {
        val inflated = ActivityIdentificationFinishBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (myCountDownTimer != null) {
                    myCountDownTimer?.cancel()
                    // Clearing the field keeps onDestroy from cancelling the same timer a second
                    // time.
                    myCountDownTimer = null
                }
                MyApplication.getBus().post(StatusHolder(0))
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // This first access to binding triggers its lazy inflation and setContentView.
        binding.b.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        binding.c.setOnClickListener {
            handler.sendEmptyMessage(1)
        }

        myCountDownTimer = FinishCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()
    }

    inner class FinishCountDownTimer(millisInFuture: Long, countDownInterval: Long) : AppCountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division truncates, so 5999 ms remaining shows as 5.
                val m = millisUntilFinished / 1000
                binding.g.text = "" + m + "s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

}
