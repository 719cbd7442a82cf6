/*
 * Handles "mycoupon". Logged-out users are sent to login, and logged-in users get the coupon list
 * started directly. Both branches return null, so the caller has nothing more to start.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.coupon.CouponActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class MyCouponUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (!UserManager.getInstance().isLogin()) {
            AgreementNavigator.navToLogin(context)
            null
        } else {
            context.startActivity(Intent(context, CouponActivity::class.java))
            null
        }
    }
}
