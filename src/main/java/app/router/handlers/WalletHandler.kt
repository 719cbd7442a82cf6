package app.router.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.HostHandler
import com.pelmevex.app73284.activity.My.wallet.MyWalletDetailActivity

/** `<pinyin>://wallet` (the me page's wallet entrance) opens the wallet; the wallet itself sends a guest to login. */
class WalletHandler : HostHandler() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "wallet"

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, MyWalletDetailActivity::class.java)
}
