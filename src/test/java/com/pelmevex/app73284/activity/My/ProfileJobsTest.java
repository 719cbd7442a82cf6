/*
 * Drives the user home page, the anonymous profile, content works, collections, fans, the "me"
 * page, real-name verification, the guide and the company album through Robolectric, against a
 * local HTTP server started for each test. Each test seeds data through the app's own Retrofit
 * clients, opens a screen from a navigation call or a built intent, then polls with waitFor until
 * the asynchronously loaded text appears before asserting. The stored session decides whose
 * requests run, so tests switch users by calling login or saveUser again. The order of those calls
 * decides who owns posts, likes, follows and coupons of trust. Screens the app starts are not
 * shown by themselves: next and nextStarted take the intent the app fired so the test can build
 * that screen.
 */
package com.pelmevex.app73284.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.collect.NewCollectorFolderDialog;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app73284.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app73284.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app73284.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.util.SettingHelper;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app73284.wedgit.dialog.SayHiDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import app.api.PaiFriendApi;
import api.ApiUrls;
import backend.HomeSeed;
import backend.SiteSeed;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;
import user.UserManager;

import static com.pelmevex.app73284.CycleTestSupport.blanks;
import static com.pelmevex.app73284.CycleTestSupport.nextStarted;
import static com.pelmevex.app73284.CycleTestSupport.visibleTexts;
import static com.pelmevex.app73284.CycleTestSupport.waitFor;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.started;

/** Jobs J1–J11: the profile and "me" pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * A fresh server is started before each test and stopped after it, so no test sees another's
     * users or posts.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is started first, so the API clients used below have somewhere to send their
        // requests.
        server = com.pelmevex.app73284.CycleTestSupport.startServer();
        // MMKV and the database helper are set up before anything reads stored settings or the
        // user record; clearing the user makes every test begin logged out.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
    }

    /**
     * JUnit runs this even when a test fails, so the cached site settings and the running server
     * never carry over into the next test.
     */
    @After
    public void tearDown() {
        // the site settings j7 loaded (a real-name limit) stay with this test
        BaseSettingUtils.getInstance().clear();
        server.stop();
    }

    /** Registers a user at the server and keeps its session, as a login does. */
    private static UserDataEntity login(String name) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        // Registering returns the new user's record, including the user id that the tests pass to
        // navigation, seeding and follow calls.
        UserDataEntity user = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        // Saving the user makes it the session for every following request, so whichever login ran
        // last decides who acts.
        UserDataManager.getInstance().saveUser(user);
        return user;
    }

    /** The next screen the app started of that class, built and shown; the test fails when none was. */
    private static <A extends Activity> A next(Class<A> screen) {
        // started looks up the intent the app fired for that screen class; the assertion turns a
        // missing navigation into a readable failure message.
        Intent intent = started(screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // setup() runs create, start and resume, so the screen's views exist and are attached when
        // the caller looks them up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void j1UserHomePageShowsTheUserAndTheLikesOfHisPosts() throws Exception {
        UserDataEntity other = login("homeowner");
        // The first user publishes a post and keeps its id; after the switch to the second user
        // that post is liked, so the header should count exactly 1 like.
        int post = RetrofitManager.getInstance().create(PaiService.class).publishPai("清晨的海", null).execute().body().getData().id;
        login("visitor");
        RetrofitManager.getInstance().create(PaiService.class).requestPaiLike(String.valueOf(post), 0, 0).execute();
        // A throwaway host activity fires the navigation with type 4; nextStarted then hands back
        // the intent it started, which builds the home page.
        NavigationUtils.navToMessageTarget(Robolectric.buildActivity(Activity.class).setup().get(), 4, 0, other.getUser_id(), "homeowner", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, nextStarted()).setup().get();
        // The wait also stops if the page finishes itself, so an early close fails at the
        // assertion below with the visible texts in its message.
        waitFor(() -> String.join(",", visibleTexts(page)).contains("获赞") || page.isFinishing());
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("homeowner") && String.join(",", visibleTexts(page)).contains("获赞 1"));
        // the top bar's follow button shows only once the header has collapsed
        assertFalse(page.findViewById(R.id.bt_care_top).isShown());
        // no signature or place: no empty line under the name
        assertEquals("[]", blanks(page.getWindow().getDecorView()).toString());
    }

    @Test
    public void j1HomePageSaysHiToTheMember() throws Exception {
        UserDataEntity other = login("greeted");
        // The gender update runs while "greeted" is still the session, so it changes that user's
        // profile and not the greeter's.
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(java.util.Collections.singletonMap("gender", 2)).execute();
        login("greeter");
        NavigationUtils.navToMessageTarget(Robolectric.buildActivity(Activity.class).setup().get(), 4, 0, other.getUser_id(), "greeted", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, nextStarted()).setup().get();
        waitFor(() -> visibleTexts(page).contains("greeted"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the active icon should bring up the say-hi button, which the next check expects
        // to be shown and laid out with a width.
        page.findViewById(R.id.iv_active_company).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View hi = page.findViewById(R.id.iv_sayhi_company);
        assertTrue(hi.isShown() && hi.getWidth() > 0);
        // Idles again before the tap, so the click debouncing that held the previous tap lets this
        // one through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        hi.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SayHiDialog);
        java.util.ArrayList<View> greeting = new java.util.ArrayList<>();
        // The preset greeting in the dialog is found by its exact text and tapped to send it.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(greeting, "你好，很高兴认识你", View.FIND_VIEWS_WITH_TEXT);
        greeting.get(0).performClick();
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // Switching the session back to the greeted user reads the meet notice from that side; a
        // count above 0 shows the greeting reached the server.
        UserDataManager.getInstance().saveUser(other);
        assertTrue(RetrofitManager.getInstance().create(PaiFriendApi.class).getMeetNotice("0", "0").execute().body().getData().getNumber() > 0);
    }

    @Test
    public void j1LoggedOutSayHiLeadsToTheLoginPageAndTheDataTabShowsTheMember() throws Exception {
        UserDataEntity other = login("hailed");
        // The profile details are set while the hailed user is still the session; the birthday is
        // what the data tab later shows as a star sign.
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(Map.of("gender", 1, "birthday", "1995-05-01")).execute();
        server.datingReview(other.getUser_id(), true);
        // Clearing the stored user makes the page load logged out, which is why the say-hi tap
        // below must lead to the login page.
        UserDataManager.getInstance().clear();
        NavigationUtils.navToMessageTarget(Robolectric.buildActivity(Activity.class).setup().get(), 4, 0, other.getUser_id(), "hailed", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, nextStarted()).setup().get();
        View active = page.findViewById(R.id.iv_active_company), hi = page.findViewById(R.id.iv_sayhi_company);
        // Both the name and the active icon must be showing before the tap, since the icon only
        // becomes shown once the profile has loaded.
        waitFor(() -> visibleTexts(page).contains("hailed") && active.isShown());
        active.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hi.isShown());
        hi.performClick();
        assertNotNull(started(LoginActivity.class));
        // the 资料 tab: the member's data, no voice bar (no audio), and more asks to log in
        ((QFSlidingTabLayout) page.findViewById(R.id.tabs)).getTabView(1).performClick();
        View more = page.findViewById(R.id.tv_more);
        TextView sign = page.findViewById(R.id.tv_constellation);
        // Waits for the sign text and for the more button to have a width, as the tab's content
        // fills in after the tab switch.
        waitFor(() -> "金牛座".equals(sign.getText().toString()) && more.getWidth() > 0);
        assertTrue(visibleTexts(page).toString(), sign.isShown() && "金牛座".equals(sign.getText().toString()) && more.isShown() && !page.findViewById(R.id.ll_yuyintiao).isShown());
        assertEquals(java.util.Collections.emptyList(), blanks(page.findViewById(R.id.sv_root)));
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        more.performClick();
        java.util.ArrayList<View> login = new java.util.ArrayList<>();
        // The dialog the more tap opened is searched for its login button text; a missing dialog
        // or button fails the test here.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(login, "立即登录", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(login.get(0).isShown());
    }

    /**
     * Depth-first search for the first QfPullRefreshRecycleView that is shown. A ViewPager keeps
     * neighbouring pages attached, so matching on type alone could return a hidden tab's list.
     * Returns null when no shown list exists, and the caller then fails on that null.
     */
    private static QfPullRefreshRecycleView shownList(View v) {
        if (v instanceof QfPullRefreshRecycleView && v.isShown()) {
            return (QfPullRefreshRecycleView) v;
        }
        // The loop condition also guards the cast: for a view that is not a ViewGroup it stops
        // before any child is read.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            QfPullRefreshRecycleView found = shownList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The screen qualifier fixes the window size the list is laid out in for this test.
     */
    @Test
    @Config(qualifiers = "w1080dp-h800dp")
    public void j1DynamicTabLoadsTheOlderPostsOnScroll() throws Exception {
        UserDataEntity other = login("writer");
        // Twelve posts are seeded for the writer in order, so post 12 is the newest and shows
        // first, while post 1 only appears once older pages load on scrolling.
        for (int i = 1; i <= 12; i++) {
            HomeSeed.postBy(server, other.getUser_id(), "post " + i);
        }
        login("reader");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", String.valueOf(other.getUser_id()))).setup().get();
        waitFor(() -> visibleTexts(page).contains("post 12"));
        // The shown list inside the view pager is the dynamic tab's, so scrolling it pages the
        // posts of that tab only.
        RecyclerView posts = shownList(page.findViewById(R.id.viewpager)).getRecycleView();
        // Each poll scrolls 5000 px further, so the wait keeps pulling the list down until the
        // oldest post is bound and visible.
        waitFor(() -> {
            posts.scrollBy(0, 5000);
            return visibleTexts(page).contains("post 1");
        });
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("post 1"));
    }

    /** The profile's follow state as the server has it. */
    private static int followState(UserDataEntity user) throws Exception {
        // Reads is_follow from the user info as the current session sees it, so the caller must
        // still be logged in as the follower.
        return RetrofitManager.getInstance().create(UserService.class).userinfo(String.valueOf(user.getUser_id())).execute().body().getData().getExt().getIs_follow();
    }

    @Test
    public void j11CardFollowsAndItsPopupUnfollows() throws Exception {
        UserDataEntity other = login("idol");
        Map<String, Object> sign = new HashMap<>();
        sign.put("sign", "hello there");
        // The signature is set while idol is the session, so it belongs to the profile being
        // followed.
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(sign).execute();
        login("admirer");
        NavigationUtils.navToMessageTarget(Robolectric.buildActivity(Activity.class).setup().get(), 4, 0, other.getUser_id(), "idol", "");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, nextStarted()).setup().get();
        // tv_follow may not exist until the profile has loaded, hence the null check inside the
        // wait.
        waitFor(() -> page.findViewById(R.id.tv_follow) != null && page.findViewById(R.id.tv_follow).isShown());
        page.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> "已关注".equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));
        // The server must agree with the label: a follow state of 1 after the first tap.
        assertEquals(1, followState(other));
        // A second tap on a followed user opens a popup; its unfollow button is searched in every
        // window root, so a popup window is found as well as a dialog.
        page.findViewById(R.id.tv_follow).performClick();
        java.util.ArrayList<View> unfollow = new java.util.ArrayList<>();
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            root.findViewsWithText(unfollow, "取消关注", View.FIND_VIEWS_WITH_TEXT);
        }
        assertTrue(unfollow.get(0).isShown());
        unfollow.get(0).performClick();
        // After unfollowing, both the label and the server's follow state must read as not
        // followed.
        waitFor(() -> "未关注".equals(((TextView) page.findViewById(R.id.tv_follow)).getText().toString()));
        assertEquals(0, followState(other));
        // the signature on one line: no blank line under it when the site sends no place
        assertTrue(page.findViewById(R.id.tv_sign).isShown() && "hello there".equals(((TextView) page.findViewById(R.id.tv_sign)).getText().toString()));
        // the share sheet's link is the user's page the site serves: the name and signature
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.rl_share).performClick();
        java.util.ArrayList<View> copy = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(copy, "复制链接", View.FIND_VIEWS_WITH_TEXT);
        // Tapping the copy entry of the share dialog puts the profile link on the clipboard, which
        // is read back next.
        copy.get(0).performClick();
        String link = ((android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The link is fetched over plain HTTP from the local server; its page must carry the user
        // name as a heading and the signature.
        try (java.io.InputStream in = new java.net.URL(link).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>idol</h1>") && html.contains("hello there"));
        }
    }

    @Test
    public void j2AnonymousProfileShowsThePrivacyNotice() {
        // The privacy-user URL carries the name, an empty avatar and gender 2; the page must take
        // the gender from that query.
        com.pelmevex.app73284.util.NavigationUtils.openUrlWithLogin(Robolectric.buildActivity(Activity.class).setup().get(),
                "app73284://privacyuser?username=shy&avatar=&gender=2", false);
        AnonymousPersonHomeActivity page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, nextStarted()).setup().get();
        assertEquals(2, page.gender);
        // The notice text only needs to contain the privacy phrase, so other wording around it may
        // change.
        assertTrue(((TextView) page.findViewById(R.id.tv_black_msg)).getText().toString().contains("隐私保护"));
        // The intent's name goes into the header card (the title bar only fills in on scrolling).
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("shy"));
    }

    @Test
    public void j3PaidArticlesNameTheAuthor() throws Exception {
        UserDataEntity author = login("writer");
        // The author's id travels in the uid query of the content-works URL.
        NavigationUtils.openUrlWithLogin(Robolectric.buildActivity(Activity.class).setup().get(),
                "app73284://contentWorks?uid=" + author.getUser_id(), false);
        PersonArticleActivity page = next(PersonArticleActivity.class);
        TextView name = page.findViewById(R.id.username_article);
        // Waits until the name label is filled before comparing the whole title, which joins the
        // name and a fixed suffix.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("writer的内容作品", name.getText().toString());
        // nothing bought yet: the page says it is empty
        waitFor(() -> visibleTexts(page).contains("暂无内容"));
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("暂无内容"));
    }

    @Test
    public void j4CollectionsNeedLoginAndMakeFolders() throws Exception {
        // Opened logged out, the collection screen finishes at once and its next started screen is
        // the login page.
        assertTrue(Robolectric.buildActivity(MyCollectionActivity.class).setup().get().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        int writer = login("writer").getUser_id();
        login("collector");
        int oldest = 0;
        // Eleven posts are seeded and each is collected by the collector; the ternary keeps only
        // the first tid, so oldest is the earliest post's id.
        for (int i = 1; i <= 11; i++) {
            int tid = HomeSeed.postBy(server, writer, "第" + i + "件");
            oldest = oldest == 0 ? tid : oldest;
            RetrofitManager.getInstance().create(ForumService.class).requestCollectThread(tid, 1).execute();
        }
        String oldestTid = String.valueOf(oldest);
        // the site unreachable: the list's failure waits for a tap, which asks again
        String site = CycleTestSupport.siteDown();
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> visibleTexts(page).stream().anyMatch(t -> t.startsWith("加载失败，点击重试")));
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, site);
        // tapFailed taps the failure row of the collection fragment, which must ask the server
        // again.
        CycleTestSupport.tapFailed(page.collectFragment.requireView());
        // all collections, then the default folder: post rows, the list's end loads the next page, and a row opens the post
        waitFor(() -> visibleTexts(page).contains("第11件"));
        RecyclerView all = page.collectFragment.requireView().findViewById(R.id.recyclerView);
        // With eleven posts, the first post only shows after scrolling loads the next page;
        // tapping its row must open the oldest tid.
        assertEquals(oldestTid, tapOldest(page, "writer", () -> all.scrollBy(0, 5000)));
        page.findViewById(R.id.tv_folder).performClick();
        waitFor(() -> visibleTexts(page).contains("默认收藏夹"));
        java.util.ArrayList<View> folder = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(folder, "默认收藏夹", View.FIND_VIEWS_WITH_TEXT);
        View row = folder.get(0);
        // Climbs from the matched text view up to the RecyclerView's direct child, which is the
        // row that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        CollectFolderItemsActivity items = next(CollectFolderItemsActivity.class);
        RecyclerView lines = items.findViewById(R.id.lv_content);
        waitFor(() -> visibleTexts(items).contains("第11件"));
        // The folder's own list must page and open posts the same way as the all-collections list.
        assertEquals(oldestTid, tapOldest(items, "writer", () -> lines.scrollBy(0, 5000)));
        // Back on the collection page, the new-folder dialog is filled and the view beside the
        // name field is tapped; the new name must then appear.
        page.findViewById(R.id.tv_new_collect).performClick();
        NewCollectorFolderDialog dialog = (NewCollectorFolderDialog) ShadowDialog.getLatestDialog();
        dialog.nameView.setText("旅行");
        ((android.view.ViewGroup) dialog.nameView.getParent()).getChildAt(1).performClick();
        waitFor(() -> visibleTexts(page).contains("旅行"));
        assertTrue(visibleTexts(page).contains("旅行"));
    }

    /** Scrolls a collection list until the oldest post (the next page's) shows as a post row by author and taps it: the post opened. */
    private static String tapOldest(Activity screen, String author, Runnable scroll) throws Exception {
        // Scrolls on each poll until the first post's title is visible, which needs the next page
        // to have loaded.
        waitFor(() -> {
            scroll.run();
            return visibleTexts(screen).contains("第1件");
        });
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "第1件", View.FIND_VIEWS_WITH_TEXT);
        // The matched title's parent is taken as the post row; it must hold ll_module_items, whose
        // first child carries the author line.
        View row = (View) found.get(0).getParent();
        android.view.ViewGroup lines = row.findViewById(R.id.ll_module_items);
        // the title over the line of the author's name, time and counts
        assertTrue(row.isShown() && lines != null && ((TextView) lines.getChildAt(0)).getText().toString().startsWith(author + " · "));
        row.performClick();
        // Returns the tid extra of the post screen the tap started, which callers compare with the
        // oldest seeded tid.
        return started(com.pelmevex.app73284.activity.Forum.SystemPostActivity.class).getStringExtra("tid");
    }

    @Test
    public void j5FansListShowsWhoFollowsMe() throws Exception {
        UserDataEntity star = login("star");
        login("fan");
        // fan follows star first; the session then switches to star so the fans list loads from
        // star's side.
        RetrofitManager.getInstance().create(UserService.class).followUser(String.valueOf(star.getUser_id()), 1).execute();
        UserDataManager.getInstance().saveUser(star);
        // The toFans extra opens the page on the fans list instead of the default one.
        MyFriendActivity page = Robolectric.buildActivity(MyFriendActivity.class, new Intent().putExtra("toFans", true)).setup().get();
        waitFor(() -> visibleTexts(page).contains("fan"));
        // under its titled bar; with one fan the footer says there are no more
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("fan") && visibleTexts(page).contains("我的粉丝") && visibleTexts(page).contains("没有更多了"));
    }

    @Test
    public void j6MePageShowsTheUserAndFollowCount() throws Exception {
        // logged out: no follow count row
        MyActivity out = Robolectric.buildActivity(MyActivity.class).setup().get();
        waitFor(() -> visibleTexts(out).contains("登录/注册"));
        assertFalse(out.findViewById(R.id.tv_follow).isShown());
        login("me");
        // After login a new MyActivity is built, so the page reads the session that login just
        // stored.
        MyActivity page = Robolectric.buildActivity(MyActivity.class).setup().get();
        waitFor(() -> visibleTexts(page).contains("关注 0"));
        assertTrue(visibleTexts(page).contains("me"));
        assertTrue(visibleTexts(page).contains("关注 0"));
    }

    @Test
    public void j7LimitedPublishLeadsToTheFormAndAPassedReviewLiftsTheLimit() throws Exception {
        // The face_auth_limit setting is given as a list holding 2 and set on the server before
        // the site settings are loaded.
        server.setting("face_auth_limit", java.util.Collections.singletonList(2));
        int uid = login("limited").getUser_id();
        // the site's settings load as the app's start loads them (MyApplication.lateInit)
        BaseSettingUtils.getInstance().clear();
        SettingHelper.init(RuntimeEnvironment.getApplication(), true);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        waitFor(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        // The publish link's scheme is the app's pinyin name string, as in the app's own deep
        // links.
        String publish = main.getString(R.string.app_name_pinyin) + "://paipublish?is_text_only=1";
        NavigationUtils.openUrlWithLogin(main, publish, false);
        // With no verification done, opening the publish link leads to the verification result
        // screen instead of publishing.
        VerifiedResultActivity result = next(VerifiedResultActivity.class);
        View verify = result.findViewById(R.id.action_button);
        waitFor(() -> visibleTexts(result).contains("立即认证"));
        assertTrue(visibleTexts(result).contains("您尚未进行实名认证") && verify.isShown() && ((android.widget.ImageView) result.findViewById(R.id.status_icon)).getDrawable() != null);
        verify.performClick();
        IdentificationInfoActivity form = next(IdentificationInfoActivity.class);
        EditText name = form.findViewById(R.id.et_input);
        android.view.ViewGroup parent = (android.view.ViewGroup) name.getParent();
        name.setText("张三");
        ((EditText) parent.getChildAt(parent.indexOfChild(name) + 1)).setText("11010519491231002X");
        form.findViewById(R.id.btn_action).performClick();
        // Submitting a valid name and ID closes the form.
        waitFor(form::isFinishing);
        // Marks the user's verification passed on the server; the publish link then shows the
        // passed state first and, opened again, starts the publish screen.
        SiteSeed.passVerification(server, uid);
        NavigationUtils.openUrlWithLogin(main, publish, false);
        VerifiedResultActivity passed = next(VerifiedResultActivity.class);
        waitFor(() -> visibleTexts(passed).contains("身份验证已通过"));
        NavigationUtils.openUrlWithLogin(main, publish, false);
        assertNotNull(started(PaiPublishActivity.class));
    }

    @Test
    public void j8SubmittedFormOpensTheFinishPageWhichClosesTheResultPage() throws Exception {
        login("verifier");
        // A result screen is built first, so the test can check that completing the flow closes it
        // as well.
        VerifiedResultActivity result = Robolectric.buildActivity(VerifiedResultActivity.class).setup().get();
        IdentificationInfoActivity form = Robolectric.buildActivity(IdentificationInfoActivity.class).setup().get();
        EditText name = form.findViewById(R.id.et_input);
        android.view.ViewGroup parent = (android.view.ViewGroup) name.getParent();
        EditText card = (EditText) parent.getChildAt(parent.indexOfChild(name) + 1);
        name.setText("张三");
        // This card number must fail the app's check, raising the toast while the form stays open;
        // the number ending in X then passes.
        card.setText("110105194912310021");
        form.findViewById(R.id.btn_action).performClick();
        waitFor(() -> "请填写正确的姓名和身份证号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        card.setText("11010519491231002X");
        form.findViewById(R.id.btn_action).performClick();
        waitFor(form::isFinishing);
        // The form's next started screen is the finish page, built from that intent.
        IdentificationFinishActivity finish = Robolectric.buildActivity(IdentificationFinishActivity.class, nextStarted()).setup().get();
        finish.getBinding().b.performClick();
        waitFor(finish::isFinishing);
        assertTrue(finish.isFinishing());
        // Both screens finishing shows that completing the flow also closes the result page opened
        // earlier.
        assertTrue(result.isFinishing());
    }

    @Test
    public void j9GuideShowsItsTextAndCloses() {
        PersonInfoGuideActivity page = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        // The text is compared with the string resource itself, so the check follows any change to
        // that resource.
        assertEquals(page.getString(R.string.person_info_guide), page.getBinding().f.getText().toString());
        page.getBinding().c.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void j10CompanyOwnerEditsTheAlbum() throws Exception {
        UserDataEntity boss = login("boss");
        // A photo JSON object pointing at the server's p.jpg is written twice into the album
        // array, so the page should list two items.
        String photo = "{\"url\":\"" + server.url() + "p.jpg\"}";
        RetrofitManager.getInstance().create(UserService.class).saveCompanyAlbum("[" + photo + "," + photo + "]").execute();
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", String.valueOf(boss.getUser_id()))).setup().get();
        // rv_album may not exist until the company section has loaded, hence the null check in the
        // wait.
        waitFor(() -> page.findViewById(R.id.rv_album) != null && ((RecyclerView) page.findViewById(R.id.rv_album)).getChildCount() == 2);
        page.findViewById(R.id.tv_edit_album).performClick();
        // The edit button starts the editor for a result; its intent builds the editor screen.
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        CompanyEditAlbumActivity editor = Robolectric.buildActivity(CompanyEditAlbumActivity.class, edit).setup().get();
        RecyclerView grid = editor.findViewById(R.id.rv_album);
        waitFor(() -> grid.getChildCount() == 2);
        // Tapping the first photo and then saving must leave a single photo, checked once the
        // result reaches the home page.
        grid.getChildAt(0).performClick();
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Separately built Robolectric activities do not pass results to each other, so the
        // editor's result intent is handed to the home page directly.
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_album)).getChildCount() == 1);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_album)).getChildCount());
    }
}
