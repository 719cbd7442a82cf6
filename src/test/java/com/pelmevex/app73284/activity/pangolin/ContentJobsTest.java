/*
 * Opens content screens through app links and checks what each one shows when the content is
 * unavailable. Most tests build a link from the app's pinyin-name scheme and a host, pass it to
 * NavigationUtils.openUrlWithLogin from a bare activity, and take the next started intent. They
 * build that screen from the intent, then let the main looper and background requests run. Some
 * tests sign a fixed user in locally; l8 and l9 call NovelUtils directly, and l10 builds the XiaoE
 * screen from its own intent.
 */
package com.pelmevex.app73284.activity.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.novel.pangolin.novelenterence.view.BaseEntranceView;
import com.cyrofen.base.pangolin.novel.NovelConstants;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.cloudnovel.NovelUtils;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.XiaoETongActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.dialog.MessageDialog;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import db.DbHelper;
import news.NewsManager;
import storage.SpHelper;
import user.UserManager;

/** Jobs L1-L10: novel, cloud content, cloud game and XiaoE screens, opened by their links; the content SDKs are not in the build. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    private StandInServer server;
    private Activity from;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        ActivityUtil.init(CycleTestSupport.app());
        DbHelper.init(CycleTestSupport.app());
        UserManager.getInstance().clearUser();
        // A plain activity serves as the screen links are opened from, and as the context for the
        // views and calls in l8, l9 and l10.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String link(String host) {
        // For example, host "novel" gives "<app_name_pinyin>://novel". Query parts such as
        // "hot_games?type=1" travel inside the host string.
        return CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://" + host;
    }

    /** Opens the link as a tap in the app does and shows the screen it started. */
    private <T extends Activity> T open(String host, Class<T> screen) throws InterruptedException {
        NavigationUtils.openUrlWithLogin(from, link(host), false);
        // Idling runs the posted work so the screen start is recorded before nextStarted reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = CycleTestSupport.nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent, so it receives the link's data and extras.
        T shown = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        return shown;
    }

    /** Lets posted work and a request just sent run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idle plus a 20 ms sleep give about 200 ms. In that time, requests running
        // on other threads can post their results, and the next idle runs them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void login() {
        // Saves a user with id 7 and token "t-7" straight through UserDataManager. No server call
        // is made.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("alice");
        user.setBearer_token("t-7");
        UserDataManager.getInstance().saveUser(user);
    }

    @Test
    public void l1NovelStoreSaysUnavailableAndShowsTheDisclaimerOnce() throws Exception {
        // With the disclaimer flag set, the first open must show a MessageDialog. The second open
        // must leave the shown-dialog count unchanged, so the disclaimer appears only once.
        SpHelper.getInstance().putBoolean("isShowDisclaimer_Novel", true);
        NovelActivity screen = open("novel", NovelActivity.class);
        assertTrue(CycleTestSupport.visibleTexts(screen).contains(NovelSDK.UNAVAILABLE));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        int shown = ShadowDialog.getShownDialogs().size();
        open("novel", NovelActivity.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void l2ReadingHistoryIsEmpty() throws Exception {
        NovelReadRecordActivity screen = open("read_novels", NovelReadRecordActivity.class);
        assertTrue(screen.mLoadingView.isShowEmpty());
        assertEquals(0, screen.rv.getAdapter().getItemCount());
    }

    @Test
    public void l3CloudArticlesSayUnavailable() throws Exception {
        ArticleActivity single = open("yun_info", ArticleActivity.class);
        // The same screen class takes pageKey "ArticleActivity_single" from the yun_info link and
        // "ArticleActivity_multi" from the tabs_yun_info link.
        assertEquals("ArticleActivity_single", single.pageKey);
        assertTrue(CycleTestSupport.visibleTexts(single).contains(NewsManager.UNAVAILABLE));
        assertEquals("ArticleActivity_multi", open("tabs_yun_info", ArticleActivity.class).pageKey);
    }

    @Test
    public void l4FullScreenVideosSayUnavailable() throws Exception {
        PangolinFullVideoActivity screen = open("mini_video", PangolinFullVideoActivity.class);
        assertTrue(CycleTestSupport.visibleTexts(screen).contains(NewsManager.UNAVAILABLE));
    }

    @Test
    public void l5VideoGridShowsTheFailedList() throws Exception {
        PangolinGridVideoActivity screen = open("video_list", PangolinGridVideoActivity.class);
        assertTrue(screen.mLoadingView.isShowingFailed());
    }

    @Test
    public void l6CollectedVideosSayUnavailable() throws Exception {
        UserCollectVideoActivity screen = open("collect_video", UserCollectVideoActivity.class);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("favouriteVide").isAdded());
        assertTrue(CycleTestSupport.visibleTexts(screen).contains(NewsManager.UNAVAILABLE));
    }

    @Test
    public void l7CloudGamesAskForLoginThenShowTheRefusal() throws Exception {
        CloudGameActivity hot = open("hot_games?type=1", CloudGameActivity.class);
        assertEquals(1, hot.showType);
        // A link without a type gives the same showType, 1, as "type=1".
        assertEquals(1, open("hot_games", CloudGameActivity.class).showType);
        // While signed out, the loading view shows the not-loading message, and a tap on it starts
        // LoginActivity.
        assertEquals(hot.getString(R.string.pai_friend_dynamic_not_loading), hot.mLoadingView.getMessage());
        hot.mLoadingView.performClick();
        assertEquals(LoginActivity.class.getName(), CycleTestSupport.nextStarted().getComponent().getClassName());
        login();
        // After the local login, the played_games link sets fromHistory to 1. The test waits for
        // the failed state, expects failedMessage(1) as its text, and expects no web fragment to
        // exist.
        CloudGameActivity played = open("played_games", CloudGameActivity.class);
        CycleTestSupport.waitFor(played.mLoadingView::isShowingFailed);
        assertEquals(1, played.fromHistory);
        assertEquals(LoadingView.failedMessage(1), played.mLoadingView.getMessage());
        assertNull(played.webFragment);
    }

    @Test
    public void l8EntrancesStayHiddenWithoutContent() {
        // The column starts with one placeholder child. The two NovelUtils calls together must add
        // exactly one child at index 1, a BaseEntranceView left GONE.
        LinearLayout column = new LinearLayout(from);
        column.addView(new View(from));
        from.setContentView(column);
        NovelUtils.INSTANCE.postBannerView(from, NovelConstants.BannerType_SIXTEEN_FIVE, column);
        NovelUtils.INSTANCE.loadFlowcards(from, column);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, column.getChildCount());
        assertTrue(column.getChildAt(1) instanceof BaseEntranceView);
        assertEquals(View.GONE, column.getChildAt(1).getVisibility());
    }

    @Test
    public void l9NovelListsAreEmptyAndOpeningNeedsACachedBook() {
        List<Object> results = new ArrayList<>();
        // Each loader must call back exactly once with null, so two nulls arrive in call order.
        NovelUtils.INSTANCE.loadNovelList(results::add);
        NovelUtils.INSTANCE.loadRecordList(results::add);
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertNull(results.get(1));
        assertTrue(NovelUtils.INSTANCE.getNovelInfoMap().isEmpty());
        // With the info map empty, opening by id shows no toast at all, while opening the novel
        // centre toasts NovelSDK.UNAVAILABLE.
        NovelUtils.INSTANCE.openNovelById(from, "42");
        assertNull(ShadowToast.getTextOfLatestToast());
        NovelUtils.INSTANCE.openNovelCenter(from);
        assertEquals(NovelSDK.UNAVAILABLE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void l10XiaoEPageOpensOnlyItsOwnHostAndStaysSignedOutWhenRefused() throws Exception {
        // home is the XiaoE host built from the app-id string resource. The link carries a page
        // under it, URL-encoded in the url query.
        String home = "https://" + from.getString(R.string.xiao_e_tong_app_id) + ".h5.xiaoeknow.com";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link("xiaoetong?url=" + Uri.encode(home + "/p/1"))));
        // First checks that the manifest resolves the link's intent to XiaoETongActivity; only
        // then is the activity built directly from that intent.
        boolean registered = from.getPackageManager().queryIntentActivities(view, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(XiaoETongActivity.class.getName()));
        assertTrue(registered);
        login();
        assertEquals(home + "/p/1", loadedUrl(Robolectric.buildActivity(XiaoETongActivity.class, view).setup().get()));
        settle();
        // After settling, the cookie store holds nothing for home, which is the signed-out state
        // the test name names.
        assertNull(CookieManager.getInstance().getCookie(home));
        // A url on another host is not loaded: the second screen loads home instead.
        view.setData(Uri.parse(link("xiaoetong?url=" + Uri.encode("https://other.example/p/1"))));
        assertEquals(home, loadedUrl(Robolectric.buildActivity(XiaoETongActivity.class, view).setup().get()));
    }

    private static String loadedUrl(XiaoETongActivity screen) {
        // Reads the last URL loaded by the WebView held as the first child of the binding's web
        // container.
        return shadowOf((WebView) screen.getBinding().webContainer.getChildAt(0)).getLastLoadedUrl();
    }
}
