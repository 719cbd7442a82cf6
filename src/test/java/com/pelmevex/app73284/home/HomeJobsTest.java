/*
 * Drives the app's home tab, channel columns, discover, tribe, "my" tab and classified-info
 * screens under Robolectric against a local server, checking what the user sees and which screens
 * get started. Each test gets a fresh server holding one seeded post, with its URL published in a
 * system property before any screen is built. Afterwards the logged-in user is cleared and the
 * server is stopped. Tests seed data through HomeSeed, ColumnSeed, SiteSeed or direct Retrofit
 * calls, then build MainTabActivity or host a fragment with show. They then poll with await or
 * awaitShown, which sleep and idle the main looper until the expected state appears. find locates
 * a shown text view to tap, and nextStarted captures the intent a tap launched.
 */
package com.pelmevex.app73284.home;

import static com.pelmevex.app73284.CycleTestSupport.nextStarted;
import static com.pelmevex.app73284.CycleTestSupport.visibleTexts;
import static com.pelmevex.app73284.CycleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.Forum.Forum_AllActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.activity.coupon.CouponActivity;
import com.pelmevex.app73284.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.pelmevex.app73284.classify.adapter.HouseKeepAdapter;
import com.pelmevex.app73284.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app73284.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app73284.classify.entity.ClassifyItemEntity;
import com.pelmevex.app73284.fragment.DefaultFragment;
import com.pelmevex.app73284.fragment.TopJiaoYouFragment;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app73284.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app73284.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app73284.fragment.discover.DiscoveryFragment;
import com.pelmevex.app73284.fragment.forum.FilterTypeFragment;
import com.pelmevex.app73284.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app73284.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app73284.fragment.home.HomeForumFragment;
import com.pelmevex.app73284.fragment.home.HomeForumHotFragment;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app73284.fragment.home.HomeMainFragment;
import com.pelmevex.app73284.fragment.home.HomePaiFragment;
import com.pelmevex.app73284.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app73284.fragment.home.HomeTopicFragment;
import com.pelmevex.app73284.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app73284.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app73284.wedgit.dialog.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.api.LoginApi;
import backend.ColumnSeed;
import backend.HomeSeed;
import backend.SiteSeed;
import backend.StandInServer;
import lib.app.core.event.classify.ClassifyEvent;
import network.RetrofitManager;
import user.UserManager;

/** Jobs M1-M12: home tabs, columns, discover, tribe, classified info. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * One server per test: replaced in setUp and stopped in tearDown. The failed-page test also
     * stops it early to make requests fail.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the real address is read back through server.url(), so tests never
        // rely on a fixed port.
        server = StandInServer.start(0);
        // Set before any test body builds an activity, so screens built later in the test talk to
        // this test's server.
        System.setProperty("app.base.url", server.url());
        // Every test starts with one post titled "first post", which the community-feed and reload
        // tests look for.
        HomeSeed.post(server, "first post", false);
    }

    @After
    public void tearDown() {
        // Without this, a login made by HomeSeed.login in one test would carry into the next,
        // breaking tests that expect a logged-out "my" tab.
        UserManager.getInstance().clearUser();
        server.stop();
    }

    /**
     * Hosts the fragment in a bare activity's content view. commitNow makes its view exist on
     * return, so callers such as the filter-type test can read getView() at once.
     */
    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Polls up to 200 times, sleeping 20 ms each time, so roughly four seconds plus idling. The
     * sleep lets network threads answer and the idle runs the callbacks they posted. If the
     * condition first holds on the third check, the loop exits after two sleeps. The final assert
     * fails the test if it never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitShown(Activity screen, String... texts) throws InterruptedException {
        // Every given text must be visible at the same time; order does not matter.
        waitFor(() -> visibleTexts(screen).containsAll(Arrays.asList(texts)));
        // The visible texts are the failure message, so a timeout shows what the screen held
        // instead.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(Arrays.asList(texts)));
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the given text
     * exactly. It returns null when none matches, so callers that chain getParent or performClick
     * fail with a NullPointerException rather than an assertion.
     */
    private static View find(View view, String text) {
        // isShown skips matches on hidden tab pages, and contentEquals compares styled text by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The instanceof test in the loop condition ends the search at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void m1_homeTabShowsChannelOnesHeadAndColumnsAndCommunityItsPosts() throws Exception {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "快捷入口", "全部版块", "推荐", "论坛", "话题", "first post");
        // Index 2 of the bottom bar is the community tab, which lists the seeded post without the
        // home channel's column titles.
        tabs.selectTab(2);
        awaitShown(tabs, "first post");
        // The home channel's 推荐 column title must be gone, so the home page was hidden and not
        // just left under the new one.
        assertFalse(visibleTexts(tabs).contains("推荐"));
    }

    @Test
    public void m1_theMainScreenMadeAgainShowsOnePageOfItsTab() throws Exception {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        awaitShown(controller.get(), "快捷入口");
        // a turn of the screen: the pages come back with it
        controller.recreate();
        awaitShown(controller.get(), "快捷入口");
        // After recreation, exactly one child of the tab content container may be shown. Pages
        // restored by the framework and pages added again would otherwise both be visible.
        ViewGroup content = controller.get().findViewById(R.id.fl_main_tab_content);
        int shown = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            shown += content.getChildAt(i).isShown() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void m1_aForumColumnWhosePostsDoNotFillItShowsThemOnceThenNoMoreAfterEachReload() throws Exception {
        // A single post in board 11 cannot fill the small screen set by the qualifiers.
        HomeSeed.boardPost(server, 11, "writer", "board news0");
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "推荐", "论坛");
        // The first shown 论坛 in window order is the channel's column tab, not the bottom bar's
        // tab.
        find(tabs.getWindow().getDecorView(), "论坛").performClick();
        // one post: the list cannot scroll, yet it asks for the next page and learns there is none, after 首页 tapped again too
        for (int reload = 0; reload < 4; reload++) {
            // The title changes each round, so a stale list cannot pass. In round 2, "board news1"
            // is renamed to "board news2" and the home tab (tab bar child 0) is tapped to reload.
            String title = "board news" + reload;
            if (reload > 0) {
                HomeSeed.retitle(server, "board news" + (reload - 1), title);
                tabs.tabBar.getChildAt(0).performClick();
            }
            // Cleared on every poll, so the count below reflects a single snapshot and not an
            // accumulation across polls.
            List<String> texts = new java.util.ArrayList<>();
            await(() -> {
                texts.clear();
                // Only forum-column pages with a view are collected, because the 推荐 page beside
                // them also lists every post and would add a second copy.
                tabs.pages.get(0).getChildFragmentManager().getFragments().stream().filter(page -> page instanceof HomeForumFragment && page.getView() != null)
                        .forEach(page -> CycleTestSupport.collect(page.getView(), texts));
                // Waiting for the 没有更多了 footer as well makes sure the next-page request has
                // finished before counting.
                return texts.contains(title) && texts.contains("没有更多了");
            });
            // The title must appear once: if the first page were appended again on reload or on
            // the empty next page, it would show twice.
            assertEquals(texts.toString(), 1, Collections.frequency(texts, title));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void m1_aForumColumnsFailedLaterPageWaitsForATapOnItsFooter() throws Exception {
        // Fifteen posts make the list longer than the 640dp screen, so scrolling to its end asks
        // for a later page.
        for (int i = 0; i < 15; i++) {
            HomeSeed.boardPost(server, 11, "writer" + i, "board news" + i);
        }
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "推荐", "论坛");
        find(tabs.getWindow().getDecorView(), "论坛").performClick();
        awaitShown(tabs, "board news14");
        // The forum-column page among the home page's child fragments. Its loading flag and
        // adapter are read directly below.
        HomeForumFragment page = (HomeForumFragment) tabs.pages.get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeForumFragment && f.getView() != null).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // the site stops; the user scrolls to the end: page 2 fails, and nothing asks again until its footer is tapped
        server.stop();
        await(() -> {
            // Keeps scrolling on each poll, because the later-page request only starts once the
            // end is reached.
            list.scrollBy(0, 2000);
            return find(tabs.getWindow().getDecorView(), "加载失败，点击重试") != null;
        });
        // For about one second of 20 ms ticks, with the looper clock advancing too, no retry may
        // start by itself. On every tick loading stays false and the footer keeps its failed
        // state.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertFalse(page.loading);
            assertEquals(1106, page.delegateAdapter.getFooterState());
        }
        find(tabs.getWindow().getDecorView(), "加载失败，点击重试").performClick();
        // The tap must start the load at once, before any looper idling.
        assertTrue(page.loading);
        // With the server still stopped the retry fails again, but loading must still end.
        await(() -> !page.loading);
    }

    @Test
    public void m1_aPostPublishedThroughTheAppShowsInItsColumnAfterAPull() throws Exception {
        // Logs in so that the addForum call below is accepted.
        HomeSeed.login(server);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "first post");
        PublishForumPageData post = new PublishForumPageData();
        post.title = "fresh news";
        post.target_fid = 1;
        // The post is made through the API and not the UI. A ret of 0 is the success check before
        // the pull.
        assertEquals(0, RetrofitManager.getInstance().create(ForumService.class).addForum(post).execute().body().getRet());
        View pull = tabs.pages.get(0).requireView().findViewById(R.id.swipeRefreshLayout);
        // Synthesizes a drag: down at y 10, moves in 30 px steps to y 600, then up 700 ms after
        // the down. This is far enough to trigger the swipe refresh.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 50, 600, 0));
        // the frame that ends the spinner's settle animation (Robolectric draws none) tells the pull's listener
        View spinner = ((ViewGroup) pull).getChildAt(1);
        assertTrue(spinner.getAnimation() != null);
        // View.onAnimationEnd is protected, so reflection with setAccessible is needed to call it
        // outside a draw pass.
        Method frameEnd = View.class.getDeclaredMethod("onAnimationEnd");
        frameEnd.setAccessible(true);
        frameEnd.invoke(spinner);
        awaitShown(tabs, "fresh news");
    }

    @Test
    public void m1_theForumColumnShowsItsBoardsPostsUnderTheBoardsEntrance() throws Exception {
        HomeSeed.login(server);
        PublishForumPageData post = new PublishForumPageData();
        post.title = "board news";
        post.target_fid = 11;
        // The board post exists before the activity is built, so the first load of the forum
        // column already includes it.
        assertEquals(0, RetrofitManager.getInstance().create(ForumService.class).addForum(post).execute().body().getRet());
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // the column tab (the bottom bar's 论坛 tab comes after the channel in the window)
        awaitShown(tabs, "推荐", "论坛");
        find(tabs.getWindow().getDecorView(), "论坛").performClick();
        // the 推荐 page beside it lists every post: the title must be in the forum column's own page
        await(() -> tabs.pages.get(0).getChildFragmentManager().getFragments().stream().anyMatch(page ->
                page instanceof HomeForumFragment && page.getView() != null && find(page.getView(), "board news") != null));
        // the column's board entrance names the board and opens its page
        View entrance = tabs.findViewById(R.id.rl_top_forum);
        assertTrue(entrance.isShown() && find(entrance, "美食") != null);
        // the stand-in's board has no description or logo: no blank line, the default board picture
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(entrance));
        assertTrue(((ImageView) entrance.findViewById(R.id.img_forum)).getDrawable() != null);
        entrance.performClick();
        Intent board = nextStarted();
        // Class name and fid extra are joined so one assertion checks both: the expected value is
        // the ForumPlateActivity class name followed by "11".
        assertEquals(ForumPlateActivity.class.getName() + "11", board.getComponent().getClassName() + board.getStringExtra("fid"));
        // Robolectric does not start activities from intents, so the board page is built from the
        // captured intent to check it names the board.
        awaitShown(Robolectric.buildActivity(ForumPlateActivity.class, board).setup().get(), "美食");
        // the bottom bar's 论坛 tab, the group 本地生活, lists the threads of its boards
        tabs.selectTab(1);
        awaitShown(tabs, "最新", "board news");
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the three post rows with their pictures
    public void m1_postRowsShowTheirAuthorTimeCountsAndPictures() throws Exception {
        HomeSeed.login(server);
        // The nickname is set so the post row's author line starts with it.
        RetrofitManager.getInstance().create(LoginApi.class).updateUser(Collections.singletonMap("nickname", "海边人")).execute();
        PaiService pai = RetrofitManager.getInstance().create(PaiService.class);
        String picture = server.url() + "files/1.jpg";
        // side is the id of the one-picture post. The like and reply below target only it, so only
        // its line should read 赞 1 · 评论 1.
        int side = pai.publishPai("one picture", JSON.toJSONString(Collections.singletonList(picture))).execute().body().getData().id;
        pai.publishPai("three pictures", JSON.toJSONString(Arrays.asList(picture, picture, picture))).execute();
        pai.requestPaiLike(String.valueOf(side), 0, 0).execute();
        RetrofitManager.getInstance().create(ForumService.class).replyThread(side, "nice", "0").execute();
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "one picture", "three pictures");
        View decor = tabs.getWindow().getDecorView();
        // Each title's parent view is its whole row; the info line and picture strip are looked up
        // inside it.
        View one = (View) find(decor, "one picture").getParent(), three = (View) find(decor, "three pictures").getParent();
        TextView line = (TextView) ((ViewGroup) one.findViewById(R.id.ll_module_items)).getChildAt(0);
        String text = line.getText().toString();
        // Only the author prefix and the counts suffix are checked, because the time in the middle
        // varies.
        assertTrue(text, line.isShown() && text.startsWith("海边人 · ") && text.endsWith(" · 赞 1 · 评论 1"));
        ViewGroup onePictures = one.findViewById(R.id.ll_module_images), threePictures = three.findViewById(R.id.ll_module_images);
        assertEquals(1, onePictures.getChildCount());
        assertEquals(3, threePictures.getChildCount());
        assertTrue(onePictures.getChildAt(0) instanceof ImageView && onePictures.getChildAt(0).isShown() && threePictures.getChildAt(2).isShown());
    }

    @Test
    public void m2_eachColumnTypeOfAChannelGetsItsPage() throws Exception {
        // Fifteen column types are seeded, and the fifteen page classes expected below must each
        // come from them.
        int[] types = {1, 2, 3, 4, 5, 6, 7, 8, 9, 13, 14, 15, 16, 21, 99};
        ColumnSeed.channel(server, 70, types);
        ChannelFragment channel = show(ChannelFragment.newInstanceByChannelId(70, false, "", false));
        // col1 and col99 are the titles of the first and last seeded columns; waiting for both
        // means the channel's column list arrived.
        awaitShown(channel.requireActivity(), "col1", "col99");
        ViewPager pager = channel.requireView().findViewById(R.id.viewpager);
        Set<Class<?>> pages = new HashSet<>();
        for (int i = 0; i < types.length; i++) {
            // Selecting each position and idling lets the pager create that page. The set also
            // keeps neighbouring pages, and any extra fragment class would make the comparison
            // fail.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : channel.getChildFragmentManager().getFragments()) {
                pages.add(page.getClass());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(HomeMainFragment.class, HomeInfoFlowFragment.class, HomeForumFragment.class,
                HomeTopicFragment.class, HomePaiFragment.class, HomeForumHotFragment.class, HomeSpecialTopicFragment.class,
                SystemWebViewFragment.class, MultiHomeActivityFragment.class, ChannelFragment.class, FollowInfoFlowFragment.class,
                CommonChannelChildFragment.class, TopNovelOrVideoFragment.class, TopJiaoYouFragment.class, DefaultFragment.class)), pages);
    }

    @Test
    public void m3_forumColumnShowsTheColumnsPosts() throws Exception {
        HomeForumFragment page = show(HomeForumFragment.newInstance(7, 0, false, null));
        // Waits until the fragment's page counter has reached 2, then expects exactly one module
        // adapter from the loaded feed.
        await(() -> page.page >= 2);
        assertEquals(1, page.delegateAdapter.getAdapters().size());
    }

    @Test
    public void m4_hotForumColumnShowsThePosts() throws Exception {
        HomeForumHotFragment page = show(HomeForumHotFragment.newInstance(8, 0, false, null));
        // flowAdapter is null until created, so it is checked before its adapters are counted.
        await(() -> page.flowAdapter != null && page.flowAdapter.getAdapters().size() == 1);
    }

    @Test
    public void m5_topicColumnLoadsItsFirstPage() throws Exception {
        // Seeds a post carrying the topic #夜景#, which the topic column should list as one cell.
        HomeSeed.post(server, "#夜景# 好看", true);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "话题");
        // the 话题 column tapped first asks for its first page once: the topic shows once
        find(tabs.getWindow().getDecorView(), "话题").performClick();
        // The topic cell shows its name and post count in one text view, separated by a newline.
        awaitShown(tabs, "#夜景#\n1条动态");
        // An extra half second and an idle give a duplicate first-page request time to land before
        // counting.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, visibleTexts(tabs).stream().filter("#夜景#\n1条动态"::equals).count());
    }

    @Test
    public void m6_discoverLoadsTheSiteModules() throws Exception {
        DiscoveryFragment page = show(DiscoveryFragment.newInstance(null));
        // The discover page's loading view must be hidden once the site modules have loaded.
        await(() -> !page.loadingView.isShowing());
    }

    @Test
    public void m7_tribeLinkOpensThatTribe() {
        // The tribe id comes from the tid query parameter of the view intent's URI.
        DangZhiBuActivity activity = Robolectric.buildActivity(DangZhiBuActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://tribe?tid=12"))).setup().get();
        assertEquals(12, activity.tid);
        assertTrue(activity.fragment instanceof DangZhiBuFragment);
    }

    @Test
    public void m8_tribeTabAsksForItsFeed() throws Exception {
        DangZhiBuChildFragment page = show(DangZhiBuChildFragment.newInstance(1, 12));
        // After refresh the loading view must show, which the test takes as the tab having asked
        // for its feed.
        page.refresh();
        await(() -> page.loadingView.isShowing());
    }

    @Test
    public void m9_postItemsBecomeModules() {
        // The adapter and its layout manager each get their own set-up activity; the second
        // constructor argument is null.
        InfoFlowDelegateAdapter adapter = new InfoFlowDelegateAdapter(Robolectric.setupActivity(FragmentActivity.class), null,
                new com.alibaba.android.vlayout.VirtualLayoutManager(Robolectric.setupActivity(FragmentActivity.class)));
        adapter.addDataEntity(JSON.parseObject("{\"feed\":[{\"type\":111,\"line\":1,\"data\":{\"tid\":1,\"title\":\"t\"}}]}", ModuleDataEntity.DataEntity.class));
        List<QfModuleAdapter> modules = adapter.getAdapters();
        assertEquals(1, modules.size());
        assertEquals(1, modules.get(0).getLine());
    }

    @Test
    public void m9_myTabShowsTheUserAndItsEntriesOpenTheirPages() throws Exception {
        // The value HomeSeed.login returns is what ColumnSeed.userName needs to read the logged-in
        // user's name back from the server.
        String name = ColumnSeed.userName(server, HomeSeed.login(server));
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tabs.selectTab(3);
        awaitShown(tabs, name, "我的服务", "我的优惠券", "设置");
        // an entry without a note shows no blank beside its title
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks((View) find(tabs.getWindow().getDecorView(), "我的优惠券").getParent()));
        ((View) find(tabs.getWindow().getDecorView(), "我的优惠券").getParent()).performClick();
        // The coupon entry starts a link intent and not an activity, so its data string is
        // checked.
        Intent link = nextStarted();
        assertEquals("app73284://mycoupon", link.getDataString());
        // the link reaches the app's start screen, which routes it (StartActivity.enterMainScreen)
        NavigationUtils.openRoute(tabs, link.getDataString(), false, null, true);
        assertEquals(CouponActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void m9_aQuickEntryOfTheHomeHeadOpensItsPage() throws Exception {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "快捷入口", "全部版块", "找人", "发动态");
        // each entry is a cell of one grid row: its icon (the placeholder, the seed gives none) over its title
        View first = null;
        for (String title : Arrays.asList("全部版块", "找人", "发动态")) {
            View cell = (View) find(tabs.getWindow().getDecorView(), title).getParent();
            ImageView icon = cell.findViewById(R.id.iv_icon);
            assertTrue(title, cell.isShown() && icon.isShown() && icon.getDrawable() != null);
            assertTrue(title, cell.getParent() instanceof androidx.recyclerview.widget.RecyclerView);
            assertTrue(title, first == null || first.getParent() == cell.getParent() && first.getTop() == cell.getTop() && first.getLeft() < cell.getLeft());
            first = first == null ? cell : first;
        }
        // The first cell is 全部版块, whose tap must open the all-boards screen.
        first.performClick();
        assertEquals(Forum_AllActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void m9_thePublishEntryOfTheHomeHeadOpensAnEditorWithNoBlankBox() throws Exception {
        HomeSeed.login(server);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitShown(tabs, "发动态");
        ((View) find(tabs.getWindow().getDecorView(), "发动态").getParent()).performClick();
        // LoginTestSupport.started gives the intent launched for the editor class, so the editor
        // is built from it as the app would start it.
        PaiPublishActivity editor = Robolectric.buildActivity(PaiPublishActivity.class, LoginTestSupport.started(PaiPublishActivity.class)).setup().get();
        waitFor(() -> editor.findViewById(R.id.btn_commit).isShown());
        // The editor must show no empty boxes once its commit button is visible.
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(editor.getWindow().getDecorView()));
    }

    @Test
    public void m9_myTabEntrySendsALoggedOutUserToLogin() throws Exception {
        // No login is made here and tearDown cleared any earlier one, so the coupon entry must
        // send the user to login.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tabs.selectTab(3);
        awaitShown(tabs, "点击登录", "我的优惠券");
        ((View) find(tabs.getWindow().getDecorView(), "我的优惠券").getParent()).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void m9_myTabShowsTheUserAfterALoginMadeInTheApp() throws Exception {
        // Registers the account on the server only; the login itself goes through the app's
        // screens below.
        LoginTestSupport.register(server, "mia", "secret1", null);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tabs.selectTab(3);
        awaitShown(tabs, "点击登录");
        ((View) find(tabs.getWindow().getDecorView(), "点击登录").getParent()).performClick();
        // The login screen is built from the intent the 点击登录 tap started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginTestSupport.started(LoginActivity.class)).setup().get();
        waitFor(() -> login.findViewById(R.id.btn_login) != null);
        login.findViewById(R.id.btn_login).performClick();
        // the account page has replaced the first page (whose own 登录 button would take the next tap)
        waitFor(() -> login.findViewById(R.id.username) != null && login.findViewById(R.id.username).isShown() && login.findViewById(R.id.tv_login_more) == null);
        ((TextView) login.findViewById(R.id.username)).setText("mia");
        ((TextView) login.findViewById(R.id.password)).setText("secret1");
        // the button takes a second tap once its debounce has passed: tapped until the privacy dialog asks
        waitFor(() -> {
            // Taps only while no confirm dialog is the latest dialog, so no tap lands after the
            // dialog has opened.
            if (!(ShadowDialog.getLatestDialog() instanceof ConfirmDialog)) {
                login.findViewById(R.id.btn_login).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // Accepting the dialog lets the login finish; the tab must then show the new user's name.
        LoginTestSupport.agree();
        LoginTestSupport.waitFor(login::isFinishing);
        awaitShown(tabs, "mia");
    }

    @Test
    public void m10_classifyRowAsksForLoginAndTheSheetManagesTheItem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A row item with a title, phone, address and one image with an empty URL, enough for the
        // row to bind.
        ClassifyItemEntity item = JSON.parseObject("{\"info_id\":4,\"varInList\":{\"title\":{\"val\":\"flat\"},"
                + "\"mobile\":{\"val\":\"123\"},\"address\":{\"val\":\"here\"},\"images\":{\"val\":[{\"url\":\"\"}]}}}", ClassifyItemEntity.class);
        HouseKeepAdapter row = new HouseKeepAdapter(activity, item);
        // The FrameLayout serves only as the parent for inflating the row.
        BaseViewHolder holder = row.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        row.bindData(holder, 0, 0);
        assertEquals("flat", ((TextView) holder.getView(R.id.tv_content)).getText().toString());
        // No user is logged in yet in this test, so tapping the phone icon must open login instead
        // of calling.
        holder.getView(R.id.iv_phone).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ClassifyBottomEntity entity = new ClassifyBottomEntity();
        // Logging in only here keeps the row check above logged out. SiteSeed.info creates the
        // item on the server and returns its id.
        entity.setInfo_id(SiteSeed.info(server, HomeSeed.login(server), "flat"));
        // The position must come back unchanged in the event fired by the delete below.
        entity.setPosition(2);
        ClassifyBottomSheetDialog sheet = new ClassifyBottomSheetDialog();
        sheet.openDefault(activity.getSupportFragmentManager(), entity);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet opens on its manager page at index 0. Tapping 置顶 (tv_top) moves it to the
        // refresh page at index 1.
        assertEquals(0, sheet.viewPager.getCurrentItem());
        sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.tv_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.classify_top_title),
                ((TextView) sheet.pagerAdapter.refreshFragment.getView().findViewById(R.id.tv_title)).getText().toString());

        ClassifyEvents subscriber = new ClassifyEvents();
        // Registered only for the delete. The finally block unregisters it even if await fails, so
        // later tests never deliver events to it.
        MyApplication.getBus().register(subscriber);
        try {
            sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.tv_delete).performClick();
            await(() -> subscriber.last != null);
        } finally {
            MyApplication.getBus().unregister(subscriber);
        }
        // The event must carry the id of the item created on the server and the position given to
        // the sheet.
        assertEquals(entity.getInfo_id(), subscriber.last.getInfoId());
        assertEquals(2, subscriber.last.getPosition());
    }

    /**
     * Keeps only the latest ClassifyEvent passed to onEvent. last stays null until one arrives,
     * which is what the delete step polls for.
     */
    public static class ClassifyEvents {
        public ClassifyEvent last;

        public void onEvent(ClassifyEvent event) {
            last = event;
        }
    }

    @Test
    public void m11_filterTypePageShowsItsPosition() {
        FilterTypeFragment page = show(FilterTypeFragment.newInstance(3));
        // The page shows the position it was created with as text.
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void m12_tappingTheShownTabAgainReloadsItsPage() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Child 2 of the tab bar must be the community tab.
        TextView community = (TextView) main.tabBar.getChildAt(2);
        assertEquals("社区", community.getText().toString());
        community.performClick();
        awaitShown(main, "first post", "没有更多了");
        // the same short feed again ends on 没有更多了 too
        HomeSeed.retitle(server, "first post", "first post again");
        assertTrue(community.isShown());
        // The tab is already shown, so this second tap tests reload-on-reselect and not tab
        // switching.
        community.performClick();
        awaitShown(main, "first post again", "没有更多了");
    }

    @Test
    public void m12_tappingTheShownForumTabAgainReloadsItsThreads() throws Exception {
        HomeSeed.boardPost(server, 11, "writer", "board news");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Child 1 of the tab bar is the bottom bar's forum tab.
        TextView forum = (TextView) main.tabBar.getChildAt(1);
        assertEquals("论坛", forum.getText().toString());
        forum.performClick();
        awaitShown(main, "board news");
        // Added after the first load, so later news appears only if tapping the shown tab again
        // fetches the threads anew.
        HomeSeed.boardPost(server, 11, "writer2", "later news");
        assertTrue(forum.isShown());
        forum.performClick();
        awaitShown(main, "later news");
    }
}
