/*
 * Robolectric tests of the wallet screen and of withdrawal, each against a fresh StandInServer
 * seeded with a registered, logged-in user and cash. The first test enters the wallet from the
 * main tabs through the app's route handling, then follows each entry it leads to. The second
 * fills the withdrawal form and sets a pay password with an SMS code read from the server. It then
 * tries a wrong password and a right one. Amounts are seeded in fen and asserted as yuan strings,
 * and the balance is read back through WalletApi after the change.
 */
package com.pelmevex.app73284.activity.My.wallet;

import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.find;
import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.idle;
import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.loginWithCash;
import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.open;
import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.screen;
import static com.pelmevex.app73284.activity.My.wallet.WalletTestSupport.texts;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.started;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.VerifySetPayPwdActivity;
import com.pelmevex.app73284.wedgit.dialog.PayPwdDialog;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import app.api.WalletApi;
import dialog.ConfirmDialog;
import network.RetrofitManager;

import backend.StandInServer;
import backend.WalletSeed;

/** Jobs F1-F2: the wallet and withdrawal, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Started per test and stopped after it, so accounts don't carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = LoginTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** F1: the 我的 tab's 我的钱包 opens the wallet with its words and the balance the site holds, page by page of records; it asks to activate the wallet, and leads to withdrawal. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void walletShowsTheBalanceAndItsWays() throws Exception {
        // 1250 fen is 12.50; the ten 1-fen records below bring it to 12.60.
        UserDataEntity user = loginWithCash(server, "wallet1", "13800000001", 1250);
        // Ten records after the first make eleven, one more than a page of 10.
        for (int i = 0; i < 10; i++) {
            WalletSeed.cash(server, user.getUser_id(), 1);
        }
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 3 holds 我的钱包, which is awaited next.
        tabs.selectTab(3);
        waitFor(() -> find(tabs, "我的钱包") != null && find(tabs, "我的钱包").isShown());
        ((View) find(tabs, "我的钱包").getParent()).performClick();
        // the link reaches the app's start screen, which routes it
        NavigationUtils.openRoute(tabs, CycleTestSupport.nextStarted().getDataString(), false, null, true);
        // Routing ends by starting the wallet, whose intent is opened here.
        MyWalletDetailActivity wallet = open(started(MyWalletDetailActivity.class));
        // Views are read only once the wallet data has arrived.
        waitFor(() -> wallet.walletData != null);
        assertTrue(wallet.balanceLayout.isShown() && wallet.goldLayout.isShown() && wallet.redPacketRecordLayout.isShown());
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(wallet.getWindow().getDecorView()));
        assertTrue(texts(wallet.getWindow().getDecorView()), CycleTestSupport.visibleTexts(wallet).containsAll(Arrays.asList(
                "我的钱包", "余额", "充值", "提现", "红包记录", "资产明细", "消费记录", "打赏明细")));
        // 12.50 plus ten 0.01 records, shown with the 元 suffix.
        assertEquals("12.60元", wallet.balanceText.getText().toString());
        assertEquals("10个", wallet.goldText.getText().toString());
        // No pay password is set yet, so the tip asks for activation.
        assertEquals("钱包尚未激活，去设置支付密码", wallet.tipsText.getText().toString());

        // 资产明细 lists the balance records 10 a page: the first record comes on the next page
        WalletTestSupport.<View>find(wallet, "资产明细").performClick();
        MyAssetDetailActivity assets = open(started(MyAssetDetailActivity.class));
        // The newest records, 0.01 each, fill the first page.
        waitFor(() -> texts(assets.getWindow().getDecorView()).contains("活动奖励  0.01"));
        // The 12.50 record, oldest of the eleven, is not on the first page.
        assertFalse(texts(assets.getWindow().getDecorView()).contains("活动奖励  12.50"));
        WalletTestSupport.<View>find(assets, "点击加载更多").performClick();
        waitFor(() -> texts(assets.getWindow().getDecorView()).contains("活动奖励  12.50"));
        assertTrue(texts(assets.getWindow().getDecorView()).contains("活动奖励  12.50"));

        // 打赏明细 is a screen of its own name, with no asset tabs
        WalletTestSupport.<View>find(wallet, "打赏明细").performClick();
        MyRewardDetailActivity rewards = open(started(MyRewardDetailActivity.class));
        assertTrue(CycleTestSupport.visibleTexts(rewards).contains("打赏明细") && !CycleTestSupport.visibleTexts(rewards).contains("余额明细"));

        wallet.tipsLayout.performClick();
        // The activation tip leads to setting a pay password.
        assertTrue(started(VerifySetPayPwdActivity.class) != null);
        // Resets the double-tap guard and runs the clock so the next click is not dropped as too
        // quick.
        idle();
        wallet.withdrawalButton.performClick();
        // The balance string is passed on to the withdrawal screen as withdrawal_number.
        assertEquals("12.60", started(MyWalletWithdrawalActivity.class).getStringExtra("withdrawal_number"));

        // 消费记录 opens the site's page of what this user spent: the red packet sent here
        RetrofitManager.getInstance().create(PackageService.class).sendRedPacket("0.50", 1, "恭喜", 0, 0).execute();
        WalletTestSupport.<View>find(wallet, "消费记录").performClick();
        SystemWebviewActivity web = open(started(SystemWebviewActivity.class));
        // The web container's first child is the WebView; its shadow records the URL it was asked
        // to load.
        String record = shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0)).getLastLoadedUrl();
        // Robolectric's WebView does not fetch pages, so the page is fetched over HTTP with the
        // cookies the app holds for it, to check for the 0.50 packet sent just before.
        HttpURLConnection page = (HttpURLConnection) new URL(record).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(record));
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<li>发红包 0.50元 "));
        }

        // The back arrow finishes the wallet.
        wallet.findViewById(R.id.rl_finish).performClick();
        assertTrue(wallet.isFinishing());
    }

    /** F2: withdrawal asks to activate the wallet (pay password set by SMS), refuses a wrong password, then moves the money. */
    @Test
    public void withdrawalNeedsThePayPasswordAndMovesTheBalance() throws Exception {
        // 12.50 on the balance and no pay password yet.
        loginWithCash(server, "wallet2", "13800000002", 1250);
        MyWalletWithdrawalActivity withdraw = open(screen(MyWalletWithdrawalActivity.class).putExtra("withdrawal_number", "12.50"));
        waitFor(() -> withdraw.withdrawalData != null);
        // The hint shows the amount passed in.
        assertEquals("可提现余额12.50元", withdraw.etMoney.getHint().toString());
        // the form has its bar (back arrow, 提现) and the Alipay fields, each with its words or hint
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(withdraw.getWindow().getDecorView()));
        assertTrue(texts(withdraw.toolbar).contains("提现") && withdraw.etAlipayAccount.isShown() && withdraw.etName.isShown());
        withdraw.etAlipayAccount.setText("zhangsan@example.com");
        withdraw.etName.setText("张三");
        // 20 exceeds 12.50, so the button stays disabled; 5 enables it.
        withdraw.etMoney.setText("20");
        assertFalse(withdraw.btnPurchase.isEnabled());
        withdraw.etMoney.setText("5");
        assertTrue(withdraw.btnPurchase.isEnabled());

        // With no pay password set, the click shows the activation dialog instead of the password
        // prompt.
        withdraw.btnPurchase.performClick();
        ConfirmDialog activate = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(activate.getWindow().getDecorView()).contains("钱包尚未激活"));
        activate.getConfirmView().performClick();
        Intent toSet = started(VerifySetPayPwdActivity.class);
        VerifySetPayPwdActivity set = open(toSet);
        WalletTestSupport.<View>find(set, "获取验证码").performClick();
        waitFor(() -> server.sentCode("13800000002") != null);
        WalletTestSupport.<EditText>find(set, "请输入验证码").setText(server.sentCode("13800000002"));
        WalletTestSupport.<EditText>find(set, "请输入6位支付密码").setText("246810");
        WalletTestSupport.<EditText>find(set, "请再次输入支付密码").setText("246810");
        WalletTestSupport.<View>find(set, "确定").performClick();
        waitFor(set::isFinishing);
        // The screen finishes with result code 108.
        assertEquals(108, shadowOf(set).getResultCode());
        // Activities built by Robolectric are not linked, so the result is delivered to the
        // withdrawal screen by hand.
        shadowOf(withdraw).receiveResult(toSet, 108, null);

        // With the password now set, the click shows the pay-password dialog.
        withdraw.btnPurchase.performClick();
        PayPwdDialog pay = (PayPwdDialog) ShadowDialog.getLatestDialog();
        // A wrong password; typing the digits submits them, and the wait below catches the reply.
        pay.getPayPwdEditText().setText("135790");
        waitFor(() -> withdraw.tvDes.getText().length() > 0);
        assertEquals("提示：支付密码错误", withdraw.tvDes.getText().toString());
        assertTrue(withdraw.tvDes.isShown());
        // A refused password leaves the screen open.
        assertFalse(withdraw.isFinishing());

        // The amount is entered again before the retry.
        withdraw.etMoney.setText("5.00");
        withdraw.btnPurchase.performClick();
        ((PayPwdDialog) ShadowDialog.getLatestDialog()).getPayPwdEditText().setText("246810");
        // The right password moves the money and finishes the screen.
        waitFor(withdraw::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        MyWithdrawalEntity.MyWithdrawalData after = RetrofitManager.getInstance().create(WalletApi.class).getWithdrawalInfo().execute().body().getData();
        // 12.50 less 5.00 leaves 7.50, and pwd reads 1 now that the password is set.
        assertEquals("7.50", after.getBalance());
        assertEquals(1, after.getPwd());
    }
}
