/*
 * Robolectric tests that drive the red-packet screens against a StandInServer, which is started
 * afresh for each test and stopped after it. Helpers call the packet and wallet APIs through
 * RetrofitManager directly to send packets, open them and read the balance. Screens are opened
 * from intents and driven by finding views by their text. The tests switch between sender and
 * taker by saving a user in UserDataManager before the steps meant to run as that user. One test
 * also listens on the application bus for the events the send screen posts.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity.RedPacketTargetType;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.RedPacketListActivity;
import com.pelmevex.app73284.activity.coupon.CouponDesActivity;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app73284.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.CouponApi;
import app.api.WalletApi;
import backend.StandInServer;
import event.RedPacketEvent;
import network.RetrofitManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Jobs F3-F6: red packets sent, opened and listed, and the reward red-packet page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {
    /** A red packet is opened on the site's own page (H5), not by an app screen: the page's request. */
    interface PacketPage {
        /**
         * Posts the packet id as a form field to packet/open, the request the site's page makes
         * when a packet is opened; the tests call it directly in place of that page.
         */
        @FormUrlEncoded
        @POST("packet/open")
        Call<BaseEntity<JSONObject>> open(@Field("id") int id);
    }

    /** Hears the red-packet events the send screen posts. */
    public static class Heard {
        /**
         * Filled in arrival order by onEvent and read by the send test to count and inspect the
         * announcements.
         */
        final List<RedPacketEvent> events = new ArrayList<>();

        /**
         * Called by the application bus once this object is registered; each posted RedPacketEvent
         * is appended.
         */
        public void onEvent(RedPacketEvent event) {
            events.add(event);
        }
    }

    private StandInServer server;

    @Before
    public void setUp() {
        server = LoginTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ViewPager pager(Activity list) {
        // The list screen's pager holds the tabs' pages; texts are read under it so the toolbar
        // and tab labels are not matched.
        return list.findViewById(R.id.vp_content);
    }

    private static String balance() throws Exception {
        // Reads the balance string of whichever user is stored as logged in at the time, e.g. 7.00
        // after a 10.00 account sends 3.00.
        return RetrofitManager.getInstance().create(WalletApi.class).getWalletDetail().execute().body().getData().getBalance();
    }

    /** The logged-in user sends a packet of [yuan] in [count] parts to a target; returns its id. */
    private static int send(RedPacketTargetType type, String yuan, int count, String wish) throws Exception {
        PackageService api = RetrofitManager.getInstance().create(PackageService.class);
        // Sends as the stored user, passing the target type's ordinal; the response is not checked
        // here.
        api.sendRedPacket(yuan, count, wish, type.ordinal(), 9).execute();
        // Reads one entry of the sender's record list and takes its id as the new packet's id, so
        // this relies on the newest record coming first.
        return api.getRedPacketRecord(1, 1).execute().body().getData().getList().get(0).getId();
    }

    private static void openAs(UserDataEntity user, int packet) throws Exception {
        // Leaves the user stored as logged in after returning, so later calls such as balance()
        // run as that user.
        UserDataManager.getInstance().saveUser(user);
        // Fails the test unless the open request answers with ret 0.
        assertEquals(0, RetrofitManager.getInstance().create(PacketPage.class).open(packet).execute().body().getRet());
    }

    /** F6: a red packet paid from the balance is sent and announced; one beyond the balance goes to payment, which stays unpaid. */
    @Test
    public void sendRedPacketFromTheBalanceButPaymentStaysUnpaid() throws Exception {
        // 1000 fen gives a 10.00 balance, enough for the 3-yuan packet but not for the 50-yuan one
        // below.
        loginWithCash(server, "packet6", "13800000006", 1000);
        Heard heard = new Heard();
        // Registered before the screen opens so the event posted on a successful send is caught.
        MyApplication.getBus().register(heard);
        // The group id 77 is checked back on the event.
        SendPacketEntity group = new SendPacketEntity(RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 77);
        SendRedPacketActivity send = open(screen(SendRedPacketActivity.class).putExtra("red_packet_entity", group));
        // The form loads before its button appears, so the test waits for it.
        waitFor(() -> find(send, "塞钱进红包") != null);
        // 2 packets sharing 3 yuan in total.
        WalletTestSupport.<EditText>find(send, "红包个数").setText("2");
        WalletTestSupport.<EditText>find(send, "总金额（元）").setText("3");
        find(send, "塞钱进红包").performClick();
        // The screen finishing marks the send as done.
        waitFor(send::isFinishing);
        assertEquals(1, heard.events.size());
        assertEquals(RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, heard.events.get(0).getType());
        assertEquals(77, heard.events.get(0).getId());
        // 10.00 less 3.00 leaves 7.00.
        assertEquals("7.00", balance());

        SendPacketEntity chat = new SendPacketEntity(RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 5);
        SendRedPacketActivity big = open(screen(SendRedPacketActivity.class).putExtra("red_packet_entity", chat));
        // The chat form is found by its 金额（元） field, unlike the group form's 总金额（元）.
        waitFor(() -> find(big, "金额（元）") != null);
        // 50 yuan exceeds the 7.00 left, so the click leads to payment instead of a send from the
        // balance.
        WalletTestSupport.<EditText>find(big, "金额（元）").setText("50");
        find(big, "塞钱进红包").performClick();
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand back the intent it found.
        Intent[] toPay = new Intent[1];
        waitFor(() -> (toPay[0] = started(PayActivity.class)) != null);
        // The payment intent carries a positive pay_info extra.
        assertTrue(toPay[0].getIntExtra("pay_info", 0) > 0);
        PayActivity pay = open(toPay[0]);
        View payButton = pay.findViewById(R.id.btn_action);
        // The pay button shows only once the payment screen has loaded.
        waitFor(() -> payButton.getVisibility() == View.VISIBLE);
        payButton.performClick();
        waitFor(pay::isFinishing);
        // Payment fails with this toast; the send screen stays open, no second event arrives and
        // the balance is still 7.00.
        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(big.isFinishing());
        assertEquals(1, heard.events.size());
        assertEquals("7.00", balance());
        // Unregistered so this listener hears nothing from later tests.
        MyApplication.getBus().unregister(heard);
    }

    /** F3: the red-packet list opens on the activity tab (packets got from posts, 10 a page) and its tip opens the rules page. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void redPacketListShowsActivityPacketsAndTheTip() throws Exception {
        // 2000 fen, or 20.00, covers the 14 yuan sent below: 4 for the first packet and 1 for each
        // of the other ten.
        loginWithCash(server, "packet3a", "13800000031", 2000);
        List<Integer> packets = new ArrayList<>();
        // Eleven post packets are one more than a page of 10, so the first and oldest lands on the
        // second page.
        for (int i = 1; i <= 11; i++) {
            // Packet 1 holds 4 yuan in 2 parts and the others 1 yuan in 1 part; each wish carries
            // its index so it can be matched.
            packets.add(send(RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, i == 1 ? "4" : "1", i == 1 ? 2 : 1, "帖子红包" + i));
        }
        // loginWithCash also stores the taker as logged in; openAs stores it again before each
        // open.
        UserDataEntity taker = loginWithCash(server, "packet3b", "13800000032", 0);
        for (int packet : packets) {
            // Opens every packet as the taker, so the list below shows what the taker received.
            openAs(taker, packet);
        }
        MyWalletDetailActivity wallet = open(screen(MyWalletDetailActivity.class));
        // Starts the list from the wallet with the rules URL, which the tip later hands to the web
        // view.
        RedPacketListActivity.naveToActivity(wallet, server.url() + "wap/redpacket-rules");
        // The intent that call started is opened as the system would open it.
        RedPacketListActivity list = open(started(RedPacketListActivity.class));
        // The newest packet, 11, shows on the first page.
        waitFor(() -> texts(pager(list)).contains("帖子红包11"));
        // Page 0 is the activity tab, the one this entry opens on.
        assertEquals(0, pager(list).getCurrentItem());
        assertTrue(texts(list.findViewById(R.id.tabLayout)).contains("活动红包") && texts(list.findViewById(R.id.tabLayout)).contains("现金红包"));
        // the bar holds its title, the tip its button, each with words; the oldest packet is on the next page
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(list.getWindow().getDecorView()));
        assertTrue(texts(list.findViewById(R.id.toolbar)).contains("红包记录"));
        // The newline after the 1 keeps this from matching 帖子红包10 or 帖子红包11, since texts joins
        // views with newlines; packet 1 is not on the first page yet.
        assertFalse(texts(pager(list)).contains("帖子红包1\n"));
        find(pager(list), "点击加载更多").performClick();
        // After loading more, packet 1 shows with a 2.00 share of its 4 yuan.
        waitFor(() -> texts(pager(list)).contains("帖子红包1\n领取2.00元"));
        assertTrue(texts(pager(list)).contains("帖子红包1\n领取2.00元"));
        View tip = find(list.findViewById(R.id.rl_tip), "红包说明");
        // The tip must be on screen, not merely laid out, before it is tapped.
        assertTrue(tip.isShown());
        tip.performClick();
        // The tip opens the web view on the rules URL given when the list was started.
        assertEquals(server.url() + "wap/redpacket-rules", started(SystemWebviewActivity.class).getStringExtra("url"));
    }

    /** F4: the cash tab lists the packets sent (with how many were taken) and, on a tap of the header, those received. */
    @Test
    public void cashRecordsShowSentAndReceivedPackets() throws Exception {
        // 10.00 for the sender; the taker starts with nothing.
        UserDataEntity sender = loginWithCash(server, "packet4a", "13800000041", 1000);
        int packet = send(RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, "4", 2, "大吉大利");
        UserDataEntity taker = loginWithCash(server, "packet4b", "13800000042", 0);
        // One of the 2 parts is taken, so the sender's record reads 1/2 taken.
        openAs(taker, packet);
        // Still running as the taker, so this is the taker's balance: one 2.00 part of the 4-yuan
        // packet.
        assertEquals("2.00", balance());

        // Switches back to the sender for the wallet and the sent list.
        UserDataManager.getInstance().saveUser(sender);
        MyWalletDetailActivity wallet = open(screen(MyWalletDetailActivity.class));
        // The record entry is tapped only after the wallet data has arrived.
        waitFor(() -> wallet.walletData != null);
        wallet.redPacketRecordLayout.performClick();
        RedPacketListActivity sent = open(started(RedPacketListActivity.class));
        // Opened from the wallet, the list starts on page 1, the cash tab.
        assertEquals(1, pager(sent).getCurrentItem());
        waitFor(() -> texts(pager(sent)).contains("已领取1/2个"));
        // Wish, total and taken count sit in one row: 4.00 yuan, 1 of 2 taken.
        assertTrue(texts(pager(sent)).contains("大吉大利\n4.00元  已领取1/2个"));

        UserDataManager.getInstance().saveUser(taker);
        // Opened directly with type 1 as the taker; the header of its sent list is tapped to
        // switch to the received packets.
        RedPacketListActivity received = open(screen(RedPacketListActivity.class).putExtra("type", 1));
        waitFor(() -> find(pager(received), "我发出的红包（点击查看收到的）") != null);
        find(pager(received), "我发出的红包（点击查看收到的）").performClick();
        // The received list shows the taker's 2.00 share under the packet's wish.
        waitFor(() -> texts(pager(received)).contains("领取2.00元"));
        assertTrue(texts(pager(received)).contains("大吉大利\n领取2.00元"));
    }

    /** F5: the reward red-packet page shows an expired packet's notice, and a coupon award leads to the coupon. */
    @Test
    public void rewardRedPacketShowsExpiryAndTheAwardCoupon() throws Exception {
        loginWithCash(server, "packet5", "13800000005", 0);
        // The first coupon the new user holds; its name, amount and id fill the award below.
        CouponBean coupon = RetrofitManager.getInstance().create(CouponApi.class).getUserCoupons(0, 0, 1).execute().body().getData().getList().get(0);
        // A bare host activity to start the page from; the page's own intent is read back with
        // started.
        Activity host = Robolectric.setupActivity(Activity.class);
        // Catches what the page hands its callback, through a one-element array for the lambda.
        String[] closed = new String[1];

        EnvelopeDetail expired = new EnvelopeDetail();
        // Status 7 gives the expiry notice checked in the assertions below.
        expired.setStatus(7);
        RewardRedPackDetailActivity.navToActivity(host, expired, data -> closed[0] = data);
        // Built through a controller rather than open, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<RewardRedPackDetailActivity> page = Robolectric.buildActivity(RewardRedPackDetailActivity.class,
                started(RewardRedPackDetailActivity.class)).setup();
        RewardRedPackDetailActivity late = page.get();
        assertEquals(View.VISIBLE, late.tvExpire.getVisibility());
        assertEquals(View.GONE, late.tvGoToAccount.getVisibility());
        assertTrue(late.tvExpire.getText().toString().startsWith("该红包已过期"));
        ((Spanned) late.tvExpire.getText()).getSpans(0, late.tvExpire.length(), ClickableSpan.class)[0].onClick(late.tvExpire);
        // The link in the notice opens the red-packet list with type 0.
        assertEquals(0, started(RedPacketListActivity.class).getIntExtra("type", -1));
        page.pause().stop().destroy();
        // Destroying the page hands an empty string to the callback.
        assertEquals("", closed[0]);

        EnvelopeDetail award = new EnvelopeDetail();
        EnvelopeDetail.AwardCoupon ac = new EnvelopeDetail.AwardCoupon();
        // Award type 2 shows under the 现金核销券 label.
        ac.setType(2);
        ac.setName(coupon.getName());
        ac.setCash(coupon.getAmount());
        ac.setUser_coupon_id(coupon.getUser_coupon_id());
        award.setAward_coupon(ac);
        // No callback is given this time.
        RewardRedPackDetailActivity.navToActivity(host, award, null);
        RewardRedPackDetailActivity won = open(started(RewardRedPackDetailActivity.class));
        assertEquals(View.VISIBLE, won.llRedCoupon.getVisibility());
        assertEquals("现金核销券", won.tvNameRedCoupon.getText().toString());
        // The go-to-account link opens the coupon's detail screen, whose content includes 新人优惠券.
        won.tvGoToAccount.performClick();
        CouponDesActivity des = open(started(CouponDesActivity.class));
        waitFor(() -> texts(des.findViewById(R.id.tv_content)).contains("新人优惠券"));
        // ivShare on this page starts the wallet screen.
        won.ivShare.performClick();
        assertNotNull(started(MyWalletDetailActivity.class));
    }
}
