/*
 * Handles the "gold_recharge" host by opening the wallet purchase screen for a logged-in user, or
 * the login flow otherwise. Both branches act directly on the context and the method always
 * returns null, so no Intent is handed back.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app73284.util.AgreementNavigator
import user.UserManager

class GoldRechargeUrlHandler : HostHandler() {


    override fun matchesHost(context: Context, host: String): Boolean {
        return "gold_recharge" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            val intent2 = Intent(context, MyWalletPurchaseActivity::class.java)
            context.startActivity(intent2)
        } else {
            AgreementNavigator.navToLogin(context)
        }
        return null
    }
}
