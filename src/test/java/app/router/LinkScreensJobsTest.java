package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.VideoApiService;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.activity.LoginActivity;
import com.wangjing.dbhelper.UserDataManager;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.activity.DatingRadarActivity;
import com.pelmevex.app73284.activity.My.BlackListActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiFriendActivity;
import com.pelmevex.app73284.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.wedgit.share.ShareSheetJobsTest;
import com.pelmevex.app73284.util.NavigationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.ApiUrls;
import backend.HomeSeed;
import backend.LinkSeed;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

/** Jobs C8, C20, C21, C38, C48: links routed from the main screen open screens that show the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class LinkScreensJobsTest {
    private StandInServer server;
    private String token;
    private ActivityController<MainTabActivity> main;

    @Before
    public void setUp() throws Exception {
        server = CycleTestSupport.startServer();
        DbHelper.init(CycleTestSupport.app());
        // The login token, which LinkSeed.blacklist needs to act for the logged-in user.
        token = HomeSeed.login(server);
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
        server.stop();
    }

    private <T extends Activity> T open(String link, Class<T> screen) {
        return opened(link, screen).get();
    }

    private <T extends Activity> ActivityController<T> opened(String link, Class<T> screen) {
        NavigationUtils.openUrlWithLogin(main.get(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://" + link, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = CycleTestSupport.nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /**
     * If waitFor gives up before done holds, the assertion fails the test instead of letting it go
     * on.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        CycleTestSupport.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Matches substrings, so "#看海#" is found inside a longer line of text.
     */
    private static boolean shows(Activity screen, String text) {
        return CycleTestSupport.visibleTexts(screen).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void c8_blacklistListsTheBlockedUsersAndDropsOneUnblockedOnItsPage() throws Exception {
        LinkSeed.blacklist(server, token, LinkSeed.user(server, "blocked1", null));
        LinkSeed.blacklist(server, token, LinkSeed.user(server, "blocked2", null));
        ActivityController<BlackListActivity> screen = opened("blackList", BlackListActivity.class);
        await(() -> shows(screen.get(), "blocked1") && shows(screen.get(), "blocked2"));
        ListView list = screen.get().findViewById(R.id.lv_content);
        // Tapping the first row opens a home page, which the test expects to belong to blocked1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, CycleTestSupport.nextStarted()).setup().get();
        await(() -> shows(page, "blocked1"));
        // The share control opens a sheet, and tap picks the entry with that label.
        page.findViewById(R.id.rl_share).performClick();
        ShareSheetJobsTest.tap("移出黑名单");
        await(() -> "移出黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming the list screen is the point where the test expects the list to
        // load again without blocked1.
        screen.pause().resume();
        await(() -> !shows(screen.get(), "blocked1") && shows(screen.get(), "blocked2"));
    }

    @Test
    public void c20_radarListsTheUsersNearby() throws Exception {
        // The neighbour and the device location are a few hundred metres apart (0.0005° of
        // latitude and 0.0038° of longitude), yet the distance label is expected to end in "km".
        LinkSeed.user(server, "neighbour", new double[]{31.2305, 121.4738});
        // Granting the permission and setting a last known GPS fix gives the radar a position
        // without a real location provider.
        shadowOf(CycleTestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) CycleTestSupport.app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        DatingRadarActivity screen = open("meetradar", DatingRadarActivity.class);
        await(() -> shows(screen, "neighbour"));
        android.widget.TextView distance = screen.findViewById(R.id.tv_popularity_num);
        assertTrue(distance.isShown() && distance.getText().toString().endsWith("km"));
    }

    @Test
    public void c20_radarSendsALoggedOutUserToLogin() {
        // setUp logged in, so the user is cleared here. The link still starts DatingRadarActivity,
        // and the test expects the screen itself to finish and start login.
        UserDataManager.getInstance().clear();
        DatingRadarActivity screen = open("meetradar", DatingRadarActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), CycleTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void c21_encounterShowsTheMakeFriendsPageAndItsNextPageAtTheEnd() throws Exception {
        LinkSeed.user(server, "pengyou", null);
        // One user plus eleven more makes 12 people besides the logged-in user.
        for (int i = 0; i < 11; i++) {
            LinkSeed.user(server, "friend" + i, null);
        }
        PaiFriendActivity screen = open("encounter", PaiFriendActivity.class);
        await(() -> shows(screen, "pengyou"));
        assertEquals(R.id.tv_name_item_jiaoyou, find(screen.getWindow().getDecorView(), android.widget.TextView.class, "pengyou").getId());
        // 12 people besides the user, 10 a page: the end of the cards brings the last two, then no more
        RecyclerView cards = ((QfPullRefreshRecycleView) screen.findViewById(R.id.recyclerView)).getRecycleView();
        await(() -> {
            // Each poll scrolls far down, to reach the end of the cards and bring in the next
            // page, until the no-more footer is shown.
            cards.scrollBy(0, 20000);
            View end = cards.findViewById(R.id.tv_footer_nomore);
            return end != null && end.isShown();
        });
        // 12 cards plus the footer row gives 13 items.
        assertEquals(12 + 1, cards.getAdapter().getItemCount());
        assertTrue(shows(screen, "friend10"));
        // the notice's close can be seen, and a tap on it takes the notice away
        View close = screen.findViewById(R.id.iv_close_tip_jiaoyou);
        // Checks that the close control is shown, has been laid out with a width, and has an
        // image.
        assertTrue(close.isShown() && close.getWidth() > 0 && ((android.widget.ImageView) close).getDrawable() != null);
        close.performClick();
        await(() -> screen.findViewById(R.id.tv_tip_jiaoyou) == null || !screen.findViewById(R.id.tv_tip_jiaoyou).isShown());
        assertTrue(screen.findViewById(R.id.tv_tip_jiaoyou) == null || !screen.findViewById(R.id.tv_tip_jiaoyou).isShown());
    }

    @Test
    public void c21_aMakeFriendsPageOfFewPeopleSaysNoMore() throws Exception {
        LinkSeed.user(server, "pengyou", null);
        PaiFriendActivity screen = open("encounter", PaiFriendActivity.class);
        // one person does not fill the screen: no scroll, yet the footer on screen learns that no more come
        await(() -> shows(screen, "pengyou") && shows(screen, CycleTestSupport.app().getString(R.string.footer_no_more)));
        // the card of a user without dating data shows no empty line, and the user's own card is not among them
        assertEquals("[]", CycleTestSupport.blanks(((QfPullRefreshRecycleView) screen.findViewById(R.id.recyclerView)).getRecycleView()).toString());
        assertFalse(shows(screen, "home"));
    }

    @Test
    public void j1_homePageOfAMemberWithNoPostsSaysSoOnItsDynamicTab() throws Exception {
        int quiet = LinkSeed.user(server, "quiet", null);
        // Reaches the member's home page through NavigationUtils directly, not through a link.
        NavigationUtils.navToMessageTarget(main.get(), 4, 0, quiet, "quiet", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // the 动态 tab's empty list says so
        await(() -> shows(page, "quiet") && shows(page, "暂无内容"));
    }

    @Test
    public void c38_myTopicsAreTheTopicsOfTheUsersPaiPosts() throws Exception {
        // Publishes a post with a topic through the app's PaiService and waits for the answer with
        // execute, so the topic exists before the screen loads.
        RetrofitManager.getInstance().create(PaiService.class).publishPai("#看海# 浪很大", null).execute();
        PaiMyTopicActivity screen = open("paimytopic?uid=" + UserManager.getInstance().getUid(), PaiMyTopicActivity.class);
        await(() -> shows(screen, "#看海#"));
        // the bar above the list shows the back control's arrow, whose tap closes the screen
        View back = screen.findViewById(R.id.pai_newtopic_imb_back);
        // Window coordinates: at[1] < list[1] means the back control's top lies above the list's
        // top.
        int[] at = new int[2], list = new int[2];
        back.getLocationInWindow(at);
        screen.findViewById(R.id.recyclerView).getLocationInWindow(list);
        assertTrue(((ViewGroup) back).getChildAt(0).isShown() && back.getWidth() > 0 && at[1] < list[1]);
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void c48_sideShowsThePostAndItsReplyBox() throws Exception {
        // The new post's id comes from the publish response body and is used for its images and
        // its link.
        int post = RetrofitManager.getInstance().create(PaiService.class).publishPai("清晨的海", null).execute().body().getData().id;
        LinkSeed.images(server, post, server.url() + "files/1.jpg", server.url() + "files/2.jpg");
        // The page title is encoded because it is not ASCII. With toComment=1, the test waits for
        // the reply box to exist.
        PaiDetailActivity screen = open("side?sid=" + post + "&scenario=1&toComment=1&pagettitle=" + Uri.encode("海边动态"), PaiDetailActivity.class);
        await(() -> screen.replyView != null && screen.replyView.getView() != null);
        assertTrue(shows(screen, "海边动态") && shows(screen, "清晨的海"));
        RecyclerView images = screen.findViewById(R.id.rv_images);
        assertTrue(images.isShown());
        assertEquals(2, images.getAdapter().getItemCount());
        screen.findViewById(R.id.iv_avatar).performClick();
        Intent home = CycleTestSupport.nextStarted();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("" + UserManager.getInstance().getUid(), home.getStringExtra("uid"));
        // Tapping the second image opens the photo viewer at position 1.
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent photo = CycleTestSupport.nextStarted();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("position", -1));
        View box = screen.replyView.getView();
        find(box, EditText.class, null).setText("真美");
        find(box, Button.class, "发送").performClick();
        // The match includes the full-width colon, so only a reply row counts, not the text typed
        // into the box.
        await(() -> shows(screen, "：真美"));
    }

    @Test
    public void c48_anAnswerShowsUnderTheReplyItAnswers() throws Exception {
        int post = RetrofitManager.getInstance().create(PaiService.class).publishPai("黄昏的海", null).execute().body().getData().id;
        RetrofitManager.getInstance().create(VideoApiService.class).reply(post, 0, "好看", 0).execute();
        PaiDetailActivity screen = open("side?sid=" + post + "&scenario=1", PaiDetailActivity.class);
        await(() -> row(screen, "：好看") != null);
        // Tapping a reply row opens the reply box for answering that reply.
        row(screen, "：好看").performClick();
        await(() -> screen.replyView != null && screen.replyView.getView() != null);
        find(screen.replyView.getView(), EditText.class, null).setText("同意");
        find(screen.replyView.getView(), Button.class, "发送").performClick();
        await(() -> row(screen, "共1条回复") != null);
        TextView reply = row(screen, "：好看");
        // The same TextView must hold the answered reply, the answer and the reply-count text, so
        // the answer shows nested under the reply it answers.
        assertTrue(reply.isShown() && reply.getText().toString().contains("：同意") && reply == row(screen, "共1条回复"));
        // Exactly one visible text holds the answer, so it is not also shown as a row of its own.
        assertEquals(1, CycleTestSupport.visibleTexts(screen).stream().filter(t -> t.contains("：同意")).count());
    }

    /** The reply row of the post's list whose text holds text, or null. */
    private static TextView row(PaiDetailActivity screen, String text) {
        // Looks only at the RecyclerView's laid-out direct children that are TextViews. Rows built
        // as other views, or scrolled off screen, are skipped.
        RecyclerView rows = screen.list.getRecycleView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof TextView && ((TextView) rows.getChildAt(i)).getText().toString().contains(text)) {
                return (TextView) rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of type in root, with text when given. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // Depth-first, checking a view before its children. Text is read by casting to TextView,
        // so callers pass text only with TextView types such as Button.
        if (type.isInstance(root) && (text == null || text.equals(((android.widget.TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // The loop tests root instanceof ViewGroup on every pass, so a leaf view ends the search
        // at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
