/*
 * Maps "coupondetail" links to the coupon detail screen and starts it here. The user_coupon_id
 * query value is passed as the "coupon_id" extra.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.coupon.CouponDesActivity

class CouponDetailUriHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uriTemp = Uri.parse(url)
        val userCouponId = uriTemp.getQueryParameter("user_coupon_id")
        val intent = Intent(context, CouponDesActivity::class.java)
        // A missing or non-numeric id such as "abc" becomes null, while "42" is put as the Int 42.
        intent.putExtra("coupon_id", if (userCouponId != null) userCouponId.toIntOrNull() else null)
        context.startActivity(intent)
        return null
    }
}
