/*
 * Robolectric tests that open app links from a running MainTabActivity and check that the screens
 * they start show data seeded on the server. Each test seeds through HomeSeed or PaiSeed, then
 * calls open. open builds the link from the app_name_pinyin string, routes it through
 * NavigationUtils.openUrlWithLogin, skips started intents until one targets the expected class,
 * and sets that screen up. Data arrives asynchronously, so await polls the visible texts with
 * CycleTestSupport.waitFor before asserting. setUp and tearDown give each test a new server and
 * main screen, and teardown also clears the saved user data.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.apiservice.ForumService;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity;
import com.pelmevex.app73284.activity.Forum.Forum_AllActivity;
import com.pelmevex.app73284.activity.Forum.SelectTypeActivity;
import com.pelmevex.app73284.activity.My.JoinBoardActivity;
import com.pelmevex.app73284.activity.PayVideoListActivity;
import com.pelmevex.app73284.activity.TagDetailActivity;
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.wedgit.share.ShareSheetJobsTest;
import com.wangjing.dbhelper.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import backend.HomeSeed;
import backend.PaiSeed;
import backend.StandInServer;
import network.RetrofitManager;
import user.UserManager;

/** Jobs C22, C23, C24, C27, C51, C55: link targets, routed from the main screen, show the stand-in's data. */
@Config(qualifiers = "w1080dp-h1920dp") // 1080 x 1920 pixels
@RunWith(RobolectricTestRunner.class)
public class LinkPagesJobsTest {
    private StandInServer server;
    /**
     * Main screen kept for the whole test: open routes every link from it, and tearDown must
     * destroy it.
     */
    private ActivityController<MainTabActivity> main;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Takes the main screen down and drains the looper while the server is still running. User
        // data is cleared and the server stopped only after that.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        UserDataManager.getInstance().clear();
        server.stop();
    }

    /** Opens link as a tap in the app does and shows the screen it started. */
    private <T extends Activity> T open(String link, Class<T> screen) {
        // Puts the app's own scheme in front of the link, so that allforum?... becomes
        // <app_name_pinyin>://allforum?...
        NavigationUtils.openUrlWithLogin(main.get(), app().getString(R.string.app_name_pinyin) + "://" + link, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = CycleTestSupport.nextStarted();
        // Routing can start other screens first, so intents are drained until one names the
        // expected class. A null means none did.
        while (started != null && !screen.getName().equals(started.getComponent().getClassName())) {
            started = CycleTestSupport.nextStarted();
        }
        assertTrue(link + " did not open " + screen.getSimpleName(), started != null);
        // Built from the started intent so the screen receives the link's extras.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static MyApplication app() {
        return CycleTestSupport.app();
    }

    /** Whether a visible text of screen contains text. */
    private static boolean shows(Activity screen, String text) {
        for (String shown : CycleTestSupport.visibleTexts(screen)) {
            // Matches by substring, so a row reading 本地生活 · 美食  已收藏 also counts as showing 美食.
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void await(Activity screen, String text) throws InterruptedException {
        CycleTestSupport.waitFor(() -> shows(screen, text));
        // Asserting after the wait makes a ten-second timeout fail with the awaited text as its
        // message.
        assertTrue(text, shows(screen, text));
    }

    @Test
    public void c22_allForumListsTheSiteBoardsUnderTheLinkTitleAndMarksOnesFavouredOnTheirPage() throws Exception {
        HomeSeed.login(server);
        // The page title is URL-encoded into the pagettitle parameter and must show as the
        // screen's heading.
        Forum_AllActivity screen = open("allforum?pagettitle=" + Uri.encode("全部版块"), Forum_AllActivity.class);
        await(screen, "本地生活 · 美食");
        assertTrue(shows(screen, "全部版块") && shows(screen, "兴趣爱好 · 旅行"));
        // Before the board's page is used, no row is marked as favoured.
        assertFalse(shows(screen, "已收藏"));
        // After the list loads, MyApplication is expected to hold two parent board groups.
        assertEquals(2, MyApplication.getParentForumsList().size());
        ListView list = screen.findViewById(R.id.lv_content);
        // Tapping the first row must open board 11 with its fid passed as a string extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent board = CycleTestSupport.nextStarted();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("11", board.getStringExtra("fid"));
        // favoured on the board's page (its share sheet), the board's row says so
        ForumPlateActivity page = Robolectric.buildActivity(ForumPlateActivity.class, board).setup().get();
        await(page, "美食");
        // the share button answers once the board's page has loaded
        CycleTestSupport.waitFor(() -> {
            // Each poll clicks again until ShadowDialog reports a dialog, meaning the share sheet
            // has opened.
            page.findViewById(R.id.icon_share).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        ShareSheetJobsTest.tap("收藏");
        // The favour set on the board's page must appear on the list screen still open behind it,
        // after two spaces and only on that board's row.
        await(screen, "本地生活 · 美食  已收藏");
        assertFalse(shows(screen, "租房  已收藏"));
    }

    @Test
    public void c23_forumPublishWithSortListsTheBoardsTypesAndOpensTheEditorWithThePick() throws Exception {
        HomeSeed.login(server);
        // Because of is_sort=1 and sortid=2, board 11's link opens the type picker instead of
        // going straight to the editor.
        SelectTypeActivity screen = open("forumpublish?fid=11&is_sort=1&sortid=2", SelectTypeActivity.class);
        await(screen, "家常菜");
        ListView list = screen.findViewById(R.id.lv_content);
        // The second row (position 1) must pass type id 1102 to the editor, where the theme
        // selector must be visible.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent editor = CycleTestSupport.nextStarted();
        assertEquals(ForumPublishActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1102, editor.getIntExtra("type_id", 0));
        assertTrue(Robolectric.buildActivity(ForumPublishActivity.class, editor).setup().get().findViewById(R.id.ll_select_theme).isShown());
    }

    @Test
    public void c24_forumSearchSearchesTheLinkKeyword() throws Exception {
        // Two posts are seeded, and only the one containing the link keyword may be listed.
        HomeSeed.post(server, "Lantern festival", false);
        HomeSeed.post(server, "Dragon boat", false);
        ForumSearchActivity screen = open("forumsearch?keyword=Lantern", ForumSearchActivity.class);
        await(screen, "Lantern festival");
        assertFalse(shows(screen, "Dragon boat"));
    }

    @Test
    @Config(qualifiers = "w270dp-h480dp-xxxhdpi") // a phone's 1920 pixels hold fewer than ten rows
    public void c24_forumSearchScrolledToItsEndShowsTheOlderMatchesOnce() throws Exception {
        for (int i = 1; i <= 12; i++) {
            HomeSeed.post(server, String.format("Lantern %02d", i), false);
        }
        ForumSearchActivity screen = open("forumsearch?keyword=Lantern", ForumSearchActivity.class);
        // The list must show Lantern 12 but not Lantern 01, so 01 can only appear once a further
        // page has loaded.
        await(screen, "Lantern 12");
        assertFalse(shows(screen, "Lantern 01"));
        // The scrollable list is the RecyclerView inside the pull-refresh wrapper.
        RecyclerView list = ((QfPullRefreshRecycleView) screen.findViewById(R.id.lv_content)).getRecycleView();
        // the stand-in pages 10 threads at a time: the end of the list brings the last two, then no more
        CycleTestSupport.waitFor(() -> {
            // Each poll scrolls another 20000 pixels to reach the end, until the no-more footer
            // exists and is shown.
            list.scrollBy(0, 20000);
            View end = shows(screen, "Lantern") ? list.findViewById(R.id.tv_footer_nomore) : null;
            return end != null && end.isShown();
        });
        assertTrue(shows(screen, "Lantern 01"));
        // twelve rows and the footer: no page shown twice
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void c24_forumSearchWhoseFirstPageFitsTheScreenShowsEveryMatchThenNoMore() throws Exception {
        for (int i = 1; i <= 12; i++) {
            HomeSeed.post(server, String.format("Lantern %02d", i), false);
        }
        ForumSearchActivity screen = open("forumsearch?keyword=Lantern", ForumSearchActivity.class);
        // ten rows fit a phone's 1920 pixels, so the list cannot scroll: the next pages come without a scroll
        await(screen, "Lantern 01");
        // The no-more footer text must appear even though the test never scrolls.
        await(screen, app().getString(R.string.footer_no_more));
    }

    @Test
    public void c27_joinForumListsTheBoardsTheUserFavours() throws Exception {
        HomeSeed.login(server);
        // Board 21 is favoured through ForumService first, and ret 0 means the server accepted it.
        // The joined-boards page for the logged-in uid must then list 摄影 and not 美食.
        assertEquals(0, RetrofitManager.getInstance().create(ForumService.class).getFAVER_FORUM("21", 1).execute().body().getRet());
        JoinBoardActivity screen = open("joinForum?uid=" + UserManager.getInstance().getUid(), JoinBoardActivity.class);
        await(screen, "摄影");
        assertFalse(shows(screen, "美食"));
    }

    @Test
    public void c51_tagFeedShowsTheTagsPostsOnTheTypesTab() throws Exception {
        // Two liked posts carry different hashtags. tag_id=sea with type=2 must select the second
        // tab (index 1) and show only the sea post.
        PaiSeed.likedPost(server, "#sea# waves", 0);
        PaiSeed.likedPost(server, "#hill# rocks", 0);
        TagDetailActivity screen = open("tagFeed?tag_id=sea&type=2", TagDetailActivity.class);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        await(screen, "waves");
        assertFalse(shows(screen, "rocks"));
    }

    @Test
    public void c55_videoListShowsThePaidVideosAndOpensThem() throws Exception {
        // Only 摄影入门课 may be listed. Tapping the first row must open its detail page with the
        // string video id 9003.
        PayVideoListActivity screen = open("videoList", PayVideoListActivity.class);
        await(screen, "摄影入门课");
        assertFalse(shows(screen, "城市夜景"));
        ((RecyclerView) screen.findViewById(R.id.rv_video_list)).getChildAt(0).performClick();
        Intent video = CycleTestSupport.nextStarted();
        assertEquals(PayContentVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("9003", video.getStringExtra("videoId"));
    }
}
