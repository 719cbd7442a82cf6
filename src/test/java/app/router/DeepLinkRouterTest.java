package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Chat.ChatActivity;
import com.pelmevex.app73284.activity.Chat.NewGroupActivity;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.activity.Chat.MyGroupActivity;
import com.pelmevex.app73284.activity.DatingCharmListActivity;
import com.pelmevex.app73284.activity.DatingGiftActivity;
import com.pelmevex.app73284.activity.DatingRadarActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.ForumSearchActivity;
import com.pelmevex.app73284.activity.Forum.Forum_AllActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app73284.activity.My.BlackListActivity;
import com.pelmevex.app73284.activity.My.DatingFootprintActivity;
import com.pelmevex.app73284.activity.My.JoinBoardActivity;
import com.pelmevex.app73284.activity.My.MyMeetActivity;
import com.pelmevex.app73284.activity.My.PersonArticleActivity;
import com.pelmevex.app73284.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiFriendActivity;
import com.pelmevex.app73284.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.activity.Pai.VideoDetailActivity;
import com.pelmevex.app73284.activity.PayVideoListActivity;
import com.pelmevex.app73284.activity.Setting.SettingActivity;
import com.pelmevex.app73284.activity.TagDetailActivity;
import com.pelmevex.app73284.activity.coupon.CouponActivity;
import com.pelmevex.app73284.activity.coupon.CouponDesActivity;
import com.pelmevex.app73284.activity.live.LookLiveActivity;
import com.pelmevex.app73284.activity.live.StartLiveActivity;
import com.pelmevex.app73284.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import backend.HomeSeed;
import backend.StandInServer;
import db.DbHelper;
import storage.SpHelper;
import im.ImMessageHandler;
import user.UserManager;

/**
 * App links (`<app_name_pinyin>://host?...`) opened the way the app opens them (NavigationUtils → DeepLinkRouter →
 * AppSchemeHandler → the host's handler) start the host's screen; the login gates send logged-out users to login.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private Application app;
    private Activity activity;
    /**
     * The app_name_pinyin string followed by "://", so each test passes only the host and its
     * query.
     */
    private String scheme;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ActivityUtil and DbHelper get the application before any link is opened, and clearUser
        // makes each test start logged out.
        ActivityUtil.init(app);
        DbHelper.init(app);
        UserManager.getInstance().clearUser();
        // The opener is a plain resumed Activity, not the main tab screen, so the tab-switching
        // hosts in servicesThisBuildLacksSayTheyAreUnavailable only show a toast.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        scheme = app.getString(R.string.app_name_pinyin) + "://";
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("alice");
        user.setBearer_token("t-7");
        UserDataManager.getInstance().saveUser(user);
    }

    /** Opens link, as a tap in the app does; the screen started then (null: none). */
    private Intent open(String link) {
        NavigationUtils.openUrlWithLogin(activity, scheme + link, false);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns from the record, and returns null
        // when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String link) {
        Intent started = open(link);
        assertTrue(link + " started nothing", started != null);
        // The link is the assertion message, so a failure names the link that went wrong.
        assertEquals(link, screen.getName(), started.getComponent().getClassName());
        // Reads and throws away every start still recorded.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the next link starts from an empty list
        }
    }

    @Test
    public void linksOfPlainScreensOpenThem() {
        assertOpens(BlackListActivity.class, "blackList");
        // The link's user_coupon_id reaches the screen under another extra name, coupon_id, as the
        // int 7.
        assertEquals(7, open("coupondetail?user_coupon_id=7").getIntExtra("coupon_id", 0));
        assertOpens(DatingRadarActivity.class, "meetradar");
        assertOpens(Forum_AllActivity.class, "allforum?pagettitle=boards");
        assertOpens(JoinBoardActivity.class, "joinForum?uid=3");
        assertOpens(PaiMyTopicActivity.class, "paimytopic?uid=5");
        assertOpens(TagDetailActivity.class, "tagFeed?tag_id=12&type=1");
        assertOpens(VideoDetailActivity.class, "smallvideos?mode=1&target_id=4");
        assertOpens(PayContentVideoDetailActivity.class, "videoDetail?videoId=3");
        assertOpens(PayVideoListActivity.class, "videoList");
        assertOpens(LookLiveActivity.class, "live?id=2&live_id=9");
        assertOpens(RegistIdentifyPhoneActivity.class, "register");
        assertOpens(SettingActivity.class, "setting");
        // contentWorks passes its uid on as the string "6". privacyuser passes its username on,
        // and with no username it opens AnonymousPersonHomeActivity.
        assertEquals("6", open("contentWorks?uid=6").getStringExtra("uid"));
        assertEquals("bob", open("privacyuser?username=bob").getStringExtra("username"));
        assertEquals(AnonymousPersonHomeActivity.class.getName(), open("privacyuser").getComponent().getClassName());
    }

    @Test
    public void linksOfPostsPagesAndSearchesOpenThem() {
        // The tid 12 reaches SystemPostActivity as the string extra "12". replyid is not checked.
        Intent post = open("thread?tid=12&replyid=3");
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("12", post.getStringExtra("tid"));
        assertOpens(PaiDetailActivity.class, "side?sid=8&scenario=1");
        // The target URL is encoded so that its ":" and "/" stay inside the url parameter and do
        // not break the link's own query.
        Intent web = open("webview?url=" + android.net.Uri.encode("http://localhost/page"));
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        // search mode 0 (not set by the site): the search screens of the app
        assertOpens(ForumSearchActivity.class, "forumsearch?keyword=a");
        assertOpens(PowerfulSearchActivity.class, "powerfulsearch");
        // not an enterprise site: the dating square
        assertOpens(PaiFriendActivity.class, "encounter");
    }

    @Test
    public void loginGatedLinksSendLoggedOutUsersToLogin() {
        // Every host listed must send a logged-out user to LoginActivity. This includes ccb and
        // echuzhou_ccb, which only toast once logged in, and clearallrecords, which then opens a
        // dialog.
        for (String link : new String[]{"ccb", "echuzhou_ccb", "chat?uid=2", "clearallrecords", "gold_recharge",
                "mycoupon", "chatgrouplist", "forumpublish?fid=3", "paipublish", "paipublishvideo", "create_live",
                "meet_visitor", "mymeetgift", "meetmatchmaker", "meetcharmrank", "myencounter"}) {
            assertOpens(LoginActivity.class, link);
        }
    }

    @Test
    public void loginGatedLinksOpenTheirScreensWhenLoggedIn() {
        login();
        assertOpens(ChatActivity.class, "chat?uid=2&nickname=bob");
        assertOpens(MyWalletPurchaseActivity.class, "gold_recharge");
        assertOpens(CouponActivity.class, "mycoupon");
        assertOpens(MyGroupActivity.class, "chatgrouplist");
        assertOpens(StartLiveActivity.class, "create_live");
        assertEquals("1", open("meet_visitor?type=1").getStringExtra("type"));
        assertOpens(DatingFootprintActivity.class, "meet_visitor");
        assertOpens(DatingGiftActivity.class, "mymeetgift");
        // matchmaker mode 0 (not set by the site): a chat with the site's matchmaker
        assertOpens(ChatActivity.class, "meetmatchmaker");
        // With no uid in the link, the logged-in user's id "7" is passed on.
        assertEquals("7", open("meetcharmrank").getStringExtra("uid"));
        assertOpens(DatingCharmListActivity.class, "meetcharmrank");
        // past EncounterUriHandler's enterprise gate: the user's own dating page
        assertEquals("3", open("myencounter?type=3").getStringExtra("type"));
        assertOpens(MyMeetActivity.class, "myencounter");
        // forumpublish passes its fid on as the string "3".
        assertEquals("3", open("forumpublish?fid=3").getStringExtra("fid"));
        assertOpens(PaiPublishActivity.class, "paipublish?is_text_only=1&content=hi");
        // images is a JSON array of URLs, encoded so its brackets and quotes survive as one query
        // value.
        assertOpens(PaiPublishActivity.class, "paipublishvideo?type=0&images=" + android.net.Uri.encode("[\"http://localhost/1.jpg\"]"));
        // without a type, as type 0
        assertOpens(PaiPublishActivity.class, "paipublishvideo?images=" + android.net.Uri.encode("[\"http://localhost/1.jpg\"]"));
    }

    /** Counts the chat-list refreshes posted on the app's bus. */
    public static class ChatRefreshes {
        public final List<Object> events = new ArrayList<>();

        /**
         * Every RefreshChatEvent posted while this handler is registered is added to the list, so
         * the test can count them.
         */
        public void onEvent(RefreshChatEvent event) {
            events.add(event);
        }
    }

    @Test
    public void clearAllRecordsAsksFirstThenClearsTheUnreadAndRefreshesTheChats() {
        login();
        ImMessageHandler.INSTANCE.onMessageReceived(null);
        ChatRefreshes refreshes = new ChatRefreshes();
        MyApplication.getBus().register(refreshes);
        try {
            // The link starts no screen; it shows an AlertDialog, and nothing is posted on the bus
            // until the user confirms.
            assertNull(open("clearallrecords"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(refreshes.events.isEmpty());
            // Clicking the positive button and idling runs the clearing. The test then expects
            // exactly one refresh event and an unread count of 0.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, refreshes.events.size());
            assertEquals(0, ImMessageHandler.INSTANCE.getUnreadCount());
        } finally {
            // The handler is unregistered in finally, so a failed assertion cannot leave it on the
            // static bus for later tests.
            MyApplication.getBus().unregister(refreshes);
        }
    }

    @Test
    public void servicesThisBuildLacksSayTheyAreUnavailable() {
        // gominiprogram starts nothing and toasts the unavailable message, both with a path and
        // without one.
        assertNull(open("gominiprogram?pid=p1&path=pages/home&a=1"));
        assertEquals(app.getString(R.string.deeplinks_miniprogram_unavailable), ShadowToast.getTextOfLatestToast());
        // a link to the mini program's home page has no path
        ShadowToast.reset();
        assertNull(open("gominiprogram?pid=p1"));
        assertEquals(app.getString(R.string.deeplinks_miniprogram_unavailable), ShadowToast.getTextOfLatestToast());
        // The ccb hosts are login-gated, so the user must be saved before they can reach their
        // unavailable toast.
        login();
        assertNull(open("echuzhou_ccb"));
        assertEquals(app.getString(R.string.deeplinks_ccb_unavailable), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(open("ccb"));
        assertEquals(app.getString(R.string.deeplinks_ccb_unavailable), ShadowToast.getTextOfLatestToast());
        // no main screen open: the tab can't be switched
        assertNull(open("ccb_route?type=2"));
        assertEquals("暂不支持在此处跳转", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(open("usercenter"));
        assertEquals("暂不支持在此处跳转", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelLinksSwitchTheMainScreenToTheChannelsTab() {
        // A real MainTabActivity is running while open still starts links from the plain activity.
        // The tab changes then show that the handler reaches the main screen without it being the
        // opener.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = controller.get();
        try {
            // tabs of assets/config.json: channel (channel_id 1), forum, community (cid 5), my (cid 4)
            assertNull(open("usercenter"));
            assertEquals(3, main.getCurrentTab());
            assertNull(open("forum"));
            assertEquals(2, main.getCurrentTab());
            // the first tab, 首页, is a channel tab of channel 1
            assertNull(open("localhome"));
            assertEquals(0, main.getCurrentTab());
        } finally {
            // Drives the main screen through pause, stop and destroy even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void needLoginSendsLoggedOutUsersToLoginWhateverTheHost() {
        assertNull(DeepLinkRouter.INSTANCE.route(activity, scheme + "meetradar?need_login=true", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login();
        assertEquals(DatingRadarActivity.class.getName(),
                DeepLinkRouter.INSTANCE.route(activity, scheme + "meetradar?need_login=true", null).getComponent().getClassName());
    }

    @Test
    public void unknownHostFallsThroughAndNothingOpens() {
        // For an unknown host, route returns null, openUrlWithLogin returns 2, and nothing is
        // recorded as started.
        assertNull(DeepLinkRouter.INSTANCE.route(activity, scheme + "nosuchhost?x=1", null));
        assertEquals(2, NavigationUtils.openUrlWithLogin(activity, scheme + "nosuchhost", false));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newGroupAndTakeoutLinksAskTheServerFirst() throws Exception {
        // The finally block clears the base-URL system property and stops the server, even on
        // failure.
        StandInServer server = CycleTestSupport.startServer();
        try {
            HomeSeed.login(server);
            SpHelper.getInstance().putString("tempGroupAvatar", "old.png");
            NavigationUtils.openUrlWithLogin(activity, scheme + "newgroup", false);
            CycleTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent group = shadowOf(app).getNextStartedActivity();
            assertEquals(NewGroupActivity.class.getName(), group.getComponent().getClassName());
            // The group limit of 5 is expected in the max extra; -1 would mean the extra is
            // missing.
            assertEquals(5, group.getIntExtra("max", -1));
            assertEquals("", SpHelper.getInstance().getString("tempGroupAvatar", null));
            // the stand-in refuses the takeout authorisation: nothing opens
            assertNull(open("tbk-takeout?platform=mt"));
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.clearProperty(ApiUrls.BASE_URL_PROPERTY);
            server.stop();
        }
    }
}
