/*
 * Covers the coupon list and the coupon history screens against a local server started for each
 * test. Each test logs a user in with loginWithCash, seeds extra coupons through WalletSeed and
 * opens the screen through the support helpers. It waits for the list text to load before
 * asserting. Coupon state is changed both through the UI and straight through CouponApi, and each
 * change is checked on the other side.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.adapter.CouponPagerAdapter;
import com.pelmevex.app73284.activity.coupon.CouponActivity;
import com.pelmevex.app73284.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.CouponApi;
import backend.StandInServer;
import backend.WalletSeed;
import network.RetrofitManager;

/** Jobs F7-F8: my coupons (sort, delete) and the coupon history, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    /**
     * Started before each test and stopped after it, so coupons never carry over between tests.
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

    /** The row of the list whose text starts with [name], or null. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** F7: my coupons are listed, re-sorted by expiry from the menu, and a ticked one is deleted at the server. */
    @Test
    public void myCouponsSortAndDelete() throws Exception {
        UserDataEntity user = loginWithCash(server, "coupon7", "13800000007", 0);
        // The new user already holds one other coupon, so adding the shop coupon gives two rows
        // whose order the expiry menu item reverses.
        WalletSeed.coupon(server, user.getUser_id(), "店铺满减券", 2);
        CouponActivity coupons = open(screen(CouponActivity.class));
        ViewGroup list = coupons.findViewById(R.id.rv_coupon);
        waitFor(() -> texts(list).contains("店铺满减券"));
        // Before re-sorting, the coupon the user already had is listed above the shop coupon.
        assertTrue(texts(list).indexOf("新人优惠券") < texts(list).indexOf("店铺满减券"));
        find(coupons.findViewById(R.id.rv_menu), "即将过期").performClick();
        waitFor(() -> texts(list).indexOf("店铺满减券") < texts(list).indexOf("新人优惠券"));

        coupons.findViewById(R.id.btn_manage).performClick();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.layout_edit).getVisibility());
        TextView delete = coupons.findViewById(R.id.btn_delete);
        // Select-all pressed twice turns the selection back off, so the label goes from the count
        // 2 to the bare label before a single row is ticked.
        coupons.findViewById(R.id.layout_select_all).performClick();
        assertEquals("删除(2)", delete.getText().toString());
        coupons.findViewById(R.id.layout_select_all).performClick();
        assertEquals("删除", delete.getText().toString());
        row(list, "店铺满减券").performClick();
        assertEquals("删除(1)", delete.getText().toString());
        assertTrue(delete.isEnabled());
        // Idles the looper so the delete tap is not swallowed right after the earlier taps.
        idle();
        delete.performClick();
        waitFor(() -> row(list, "店铺满减券") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A successful delete also leaves edit mode, hiding the edit bar.
        assertEquals(View.GONE, coupons.findViewById(R.id.layout_edit).getVisibility());
        // The server confirms that only one coupon remains after the delete.
        assertEquals(1, RetrofitManager.getInstance().create(CouponApi.class).getUserCoupons(0, 0, 1).execute().body().getData().getList().size());

        idle();
        coupons.findViewById(R.id.btn_history).performClick();
        assertNotNull(started(CouponHistoryActivity.class));
    }

    /** F8: the history's tabs hold the used, the expired (by the server's clock) and the deleted coupons. */
    @Test
    public void couponHistoryByStatus() throws Exception {
        UserDataEntity user = loginWithCash(server, "coupon8", "13800000008", 0);
        CouponApi api = RetrofitManager.getInstance().create(CouponApi.class);
        // fresh is the coupon the user already holds after login; deleting it later fills the
        // deleted tab.
        int fresh = api.getUserCoupons(0, 0, 1).execute().body().getData().getList().get(0).getUser_coupon_id();
        int shop = WalletSeed.coupon(server, user.getUser_id(), "店铺满减券", 5);
        // This coupon is seeded with -1 where the shop coupon got 5, and the history must list it
        // under the expired tab.
        WalletSeed.coupon(server, user.getUser_id(), "过期券", -1);
        // The shop coupon is used by confirming its QR key, which must put it in the used tab; a
        // ret of 0 marks success.
        String qr = api.getUserCoupon(shop, 1).execute().body().getData().getQr_key();
        assertEquals(0, api.confirmCoupon(qr, shop).execute().body().getRet());
        assertEquals(0, api.deleteCoupons(String.valueOf(fresh)).execute().body().getRet());

        CouponHistoryActivity history = open(screen(CouponHistoryActivity.class));
        ViewPager pager = history.getBinding().viewPager;
        String tabs = texts(history.getBinding().tabLayout);
        assertTrue(tabs.contains("已使用") && tabs.contains("已过期") && tabs.contains("已删除"));
        // Each index pairs the coupon name expected first on that tab's page with the status label
        // it must show.
        String[][] expected = {{"店铺满减券", "已使用"}, {"过期券", "已过期"}, {"新人优惠券", "已删除"}};
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i);
            // The page view comes from the adapter's fragment at that index; it is read once, so
            // the wait only retries the text check.
            View page = ((CouponPagerAdapter) pager.getAdapter()).getItem(i).getView();
            String[] want = expected[i];
            waitFor(() -> page != null && texts(page).contains(want[0]));
            assertTrue(texts(page).startsWith(want[0]) && texts(page).contains(want[1]));
        }
        // The back icon must have a drawable and be laid out before its tap closes the history.
        assertTrue(history.getBinding().ivBack.getDrawable() != null && history.getBinding().ivBack.isShown() && history.getBinding().ivBack.getWidth() > 0);
        history.getBinding().ivBack.performClick();
        assertTrue(history.isFinishing());
    }
}
