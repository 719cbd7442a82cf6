/*
 * Checks pai posts, topics, nearby lists, activity ranking and video pages against a StandInServer
 * that is started for each test and reached through the "app.base.url" system property. Data is
 * put on the server either through PaiSeed calls or through the app's own Retrofit services,
 * called after login has registered and saved a user. Screens are built with Robolectric and
 * driven by clicks. Each next screen is built from the Intent that the previous screen recorded
 * through getNextStartedActivity or CycleTestSupport.nextStarted. await polls a condition while it
 * advances the main looper's clock. show, open and listOf are shortcuts to host a fragment, build
 * an activity and reach a list's adapter. Tests that use several users call login right before the
 * requests meant to come from that user.
 */
package com.pelmevex.app73284.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.module.base.JsonRowsModule;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.RankListActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.Pai.PaiDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiNearActivity;
import com.pelmevex.app73284.activity.Pai.PaiPublishActivity;
import com.pelmevex.app73284.activity.Pai.VideoDetailActivity;
import com.pelmevex.app73284.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app73284.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app73284.activity.Pai.PaiTagActivity;
import com.pelmevex.app73284.activity.Pai.RewardActivity;
import com.pelmevex.app73284.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app73284.fragment.home.HomeTopicFragment;
import com.pelmevex.app73284.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app73284.fragment.pai.PaiCustomFragment_New;
import com.pelmevex.app73284.fragment.pai.PaiNearListFragment;
import com.pelmevex.app73284.fragment.pai.PaiSubscribeFragment;
import com.pelmevex.app73284.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app73284.fragment.pai.Pai_Topic_NewFragment;
import com.pelmevex.app73284.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app73284.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import com.pelmevex.app73284.wedgit.video.VideoCommentAdapter;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.function.BooleanSupplier;

import backend.PaiSeed;
import backend.StandInServer;
import db.DbHelper;
import network.RetrofitManager;

/** Jobs H1-H8: pai posts, topics, activity ranking, video pages. */
@Config(qualifiers = "w1080dp-h1920dp") // 1080 x 1920 pixels
@RunWith(RobolectricTestRunner.class)
public class PaiJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, so posts from one test never show up in another.
        server = StandInServer.start(0);
        System.setProperty("app.base.url", server.url());
    }

    @After
    public void tearDown() {
        // Stopped after every test, including failed ones.
        server.stop();
    }

    /**
     * Generic, so the caller gets back the fragment's own type and can read its fields. Because of
     * commitNow, the fragment's view exists when this returns.
     */
    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Up to 300 rounds, each with a 20 ms sleep and 20 ms of looper time, about 6 s in all.
     * idleFor moves the paused looper's clock forward, so delayed posts also come due, not just
     * tasks that are already due.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so that a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        // setClass changes the Intent the caller passed in, so callers only need to supply the
        // extras. The screen's class decides which activity is built.
        return Robolectric.buildActivity(screen, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static BaseQfDelegateAdapter listOf(Activity screen, int id) {
        // Assumes the view with this id is a QfPullRefreshRecycleView whose inner list uses a
        // BaseQfDelegateAdapter; anything else throws ClassCastException.
        return (BaseQfDelegateAdapter) ((QfPullRefreshRecycleView) screen.findViewById(id)).getRecycleView().getAdapter();
    }

    @Test
    public void h1_likeListShowsWhoLikedThePost() throws Exception {
        // The returned post id is used below, and the 3 matches the three list modules and three
        // names starting with "fan" that the test expects.
        int post = PaiSeed.likedPost(server, "sunset", 3);
        // The post id goes in as a String extra named "side_id".
        PaiLikeListActivity screen = open(PaiLikeListActivity.class, new Intent().putExtra("side_id", String.valueOf(post)));
        await(() -> listOf(screen, R.id.recyclerView_participate_list).getModules().size() == 3);
        assertEquals(3, CycleTestSupport.visibleTexts(screen).stream().filter(name -> name.startsWith("fan")).count());
        // above the list, a bar with the back arrow; a tap on it closes the screen
        ViewGroup bar = screen.findViewById(R.id.rl_finish);
        // Both the bar and its first child, the back arrow, must be laid out with a real size, not
        // merely be present.
        assertTrue(bar.isShown() && bar.getHeight() > 0 && bar.getChildAt(0).isShown() && bar.getChildAt(0).getWidth() > 0);
        bar.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void h3_newTopicsAreTheTagsOfPaiPosts() throws Exception {
        // The post's text begins with "#sea#". The single topic module must then be named "sea",
        // without the # marks.
        PaiSeed.likedPost(server, "#sea# waves", 0);
        PaiNewTopicActivity screen = open(PaiNewTopicActivity.class, new Intent());
        await(() -> screen.topicAdapter.getModules().size() == 1);
        assertEquals("sea", ((JsonRowsModule) screen.topicAdapter.getModules().get(0)).getData().get(0).getString("name"));
    }

    @Test
    public void h4_topicPageListsItsNewestPostsAndTakesLikes() throws Exception {
        int post = PaiSeed.likedPost(server, "#sea# waves", 0);
        PaiSeed.likedPost(server, "#hill# rocks", 0);
        PaiTagActivity screen = open(PaiTagActivity.class, new Intent().putExtra("tag_id", "sea").putExtra("tag_name", "sea"));
        // pages[0] is the topic's newest tab; the hot tab, used further on, is pages[1].
        Pai_Topic_NewFragment newest = (Pai_Topic_NewFragment) screen.pages[0];
        await(() -> newest.adapter != null && newest.adapter.getModules().size() == 1);
        // The like is applied straight to the adapter, with no tap. The post was seeded with 0 as
        // the last argument, and its like_num must then read "1".
        newest.adapter.updateLike(post, true);
        assertEquals("1", newest.adapter.findPaiAdapterBySideId(newest.adapter, post).getData().getLike_num());
    }

    /** The page of the first topic of the home 话题 column, opened by a tap on it. */
    private static PaiTagActivity openTopic() throws Exception {
        HomeTopicFragment column = show(HomeTopicFragment.newInstance(13, 0, false, null));
        // the topic's row, once loaded (before, the list holds only its footer)
        await(() -> column.recyclerView.findViewHolderForAdapterPosition(0) != null
                && ((TextView) column.recyclerView.findViewHolderForAdapterPosition(0).itemView).getText().toString().startsWith("#"));
        // In Robolectric the click only records the Intent it starts. The topic screen is then
        // built from that Intent, so it carries the tag extras the tap put in.
        column.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(PaiTagActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void h4_topicPageRanksItsHotPostsAndItsButtonPublishesInTheTopic() throws Exception {
        login("topicfan");
        // calm is seeded with 2 and waves with 0, and the hot tab must list calm first.
        int calm = PaiSeed.likedPost(server, "#sea# calm", 2);
        PaiSeed.likedPost(server, "#sea# waves", 0);
        PaiTagActivity screen = openTopic();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Pai_Topic_HotFragment hot = (Pai_Topic_HotFragment) screen.pages[1];
        await(() -> hot.adapter.getModules().size() == 2);
        assertEquals(calm, ((InfoFlowPaiAdapter) hot.adapter.getModules().get(0)).getData().getId());
        View fab = screen.findViewById(R.id.fab_publish);
        assertTrue(fab.isShown());
        fab.performClick();
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The publish screen opened from the topic starts with "#sea#" already in its text box.
        assertEquals("#sea#", ((EditText) publisher.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void h4_likeOnThePostPageShowsOnTheTopicList() throws Exception {
        login("topicliker");
        PaiSeed.likedPost(server, "#sea# waves", 0);
        PaiTagActivity screen = openTopic();
        // The list of the newest tab's fragment, found inside its own view instead of the
        // activity's view.
        RecyclerView list = ((QfPullRefreshRecycleView) screen.pages[0].requireView().findViewById(R.id.recyclerView)).getRecycleView();
        // the post's row, once loaded (before, the list holds only its footer)
        await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content) != null
                && ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString().contains("waves"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the Intent recorded by the row tap.
        PaiDetailActivity detail = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView card = detail.list.getRecycleView();
        // the post's card, once loaded (before, the list holds only its footer)
        await(() -> card.findViewHolderForAdapterPosition(0) != null && card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like) != null);
        // The like is tapped on the detail card, not on the topic list.
        card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like).performClick();
        // The topic list row, which was not tapped, must update to "1" while it stays on screen,
        // so the like has to reach the list without a reload.
        await(() -> ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like)).getText().toString().equals("1"));
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name), likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like);
        assertTrue(name.isShown() && name.getText().toString().startsWith("home"));
        assertTrue(likes.isShown() && likes.isSelected());
        // The label is the first child of the like count's parent.
        TextView word = (TextView) ((ViewGroup) likes.getParent()).getChildAt(0);
        android.widget.ImageView more = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more);
        // The more icon's drawable must span the view's full width, and the label must be laid out
        // and read "赞".
        assertTrue(word.isShown() && word.getWidth() > 0 && "赞".contentEquals(word.getText()) && more.isShown() && more.getDrawable().getBounds().width() == more.getWidth());
    }

    @Test
    public void h4_ownPostDeletedFromItsPageClosesThePage() throws Exception {
        login("seaposter");
        // Published directly through PaiService as the user just logged in, so the post belongs to
        // that user.
        RetrofitManager.getInstance().create(PaiService.class).publishPai("#sea# mine", null).execute();
        PaiTagActivity screen = openTopic();
        RecyclerView list = ((QfPullRefreshRecycleView) screen.pages[0].requireView().findViewById(R.id.recyclerView)).getRecycleView();
        await(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PaiDetailActivity detail = Robolectric.buildActivity(PaiDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView card = detail.list.getRecycleView();
        await(() -> card.findViewHolderForAdapterPosition(0) != null && card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more) != null);
        card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        // Lets the menu dialog show before it is read through ShadowDialog.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The own-post menu must offer "删除" as its first item.
        assertEquals("删除", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // Passes the detail screen's isFinishing as the condition, so the wait ends once deletion
        // has closed it.
        await(detail::isFinishing);
    }

    @Test
    public void h5_activityRankingListsUsersAndSwitchesTabs() throws Exception {
        PaiSeed.likedPost(server, "ranked", 2);
        PaiSubscribeFragment page = show(new PaiSubscribeFragment());
        // delegateAdapter may still be null before the first load, so it is checked before it is
        // read.
        await(() -> page.activeFragment.delegateAdapter != null && page.activeFragment.delegateAdapter.getModules().size() == 3);
        page.subscribe_tabLayout.getTabAt(1).select();
        // Runs the tab switch's queued work before the fragment fields are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.totalActiveFragment);
        assertEquals(1, page.selectedPosition);
    }

    @Test
    public void h6_customNewTabListsTheNewestPosts() throws Exception {
        PaiSeed.likedPost(server, "fresh", 0);
        PaiCustomFragment_New page = show(PaiCustomFragment_New.newInstance());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The one seeded post must give exactly one item in the New tab's list.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    private static UserDataEntity login(String name) throws Exception {
        // Called on every login, before saveUser stores the registered user.
        DbHelper.init(RuntimeEnvironment.getApplication());
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        UserDataEntity user = RetrofitManager.getInstance().create(app.api.LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(user);
        return user;
    }

    /**
     * Returns the PaiNearListFragment whose "type" argument matches, or null if none is attached
     * yet; that is why the waits check for null before reading the adapter.
     */
    private static PaiNearListFragment nearTab(FragmentActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // requireArguments throws if the fragment has no arguments, so every
            // PaiNearListFragment seen here must have them.
            if (f instanceof PaiNearListFragment && f.requireArguments().getInt("type") == type) {
                return (PaiNearListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void h2_nearbyTabsListPeopleAndPostsAroundAndClearingHidesTheUser() throws Exception {
        int post = PaiSeed.likedPost(server, "nearby post", 0);
        // The author is placed at 31.2305, 121.4738, which is 0.0005 and 0.0038 degrees from the
        // device's position of 31.23, 121.47 set below.
        PaiSeed.placeAuthor(server, post, 31.2305, 121.4738);
        UserDataEntity me = login("near1");
        Application app = RuntimeEnvironment.getApplication();
        // Granted and the position set before the screen opens, so its first request already has a
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        PaiNearActivity screen = open(PaiNearActivity.class, new Intent());
        // The people tab (type 0) and the posts tab (type 1) must each hold one module.
        await(() -> nearTab(screen, 0) != null && nearTab(screen, 0).adapter.getModules().size() == 1
                && nearTab(screen, 1) != null && nearTab(screen, 1).adapter.getModules().size() == 1);
        // Opening the screen must have sent this user's location to the server.
        assertTrue(PaiSeed.located(server, me.getUser_id()));
        screen.clearAddressView.performClick();
        // Clearing takes two taps: the clear view, and then the confirm button of its dialog.
        screen.clearAddressDialog.getConfirmView().performClick();
        await(screen::isFinishing);
        // After clearing, the server must no longer hold a location for this user.
        assertTrue(!PaiSeed.located(server, me.getUser_id()));
    }

    @Test
    public void h7_videoFeedStartsAtTheLinkedVideoAndTakesLikes() throws Exception {
        UserDataEntity me = login("viewer");
        // Video 9002 is not seeded in this test, but the feed must start at it and hold 2 items.
        VideoDetailActivity screen = open(VideoDetailActivity.class, new Intent().putExtra("first_target_id", "9002"));
        NewDetailVideoFragment feed = (NewDetailVideoFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> feed.adapter != null && feed.adapter.getItemCount() == 2);
        assertEquals(9002, feed.adapter.getItem(0).getTarget_id());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Gives a second of looper time for the row's delayed work before its layout is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the landscape video's comment, share and full-screen buttons can be seen
        NewDetailVideoAdapter.VideoViewHolder row = (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        // the author's name and the title at the left, the avatar and buttons in a column at the right
        assertTrue(row.usernameText.isShown() && row.usernameText.getWidth() > 0 && row.usernameText.getText().toString().startsWith("@") && row.contentText.getWidth() > 0);
        // The button column must start in the row's right quarter; for a row 1080 wide, 1080 * 3 /
        // 4 = 810, so the left edge must be over 810.
        assertTrue(row.optionLayout.getLeft() > row.itemView.getWidth() * 3 / 4);
        // blanks(row.itemView) must return an empty list.
        assertEquals(List.of(), CycleTestSupport.blanks(row.itemView));
        for (View b : new View[]{((NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).replyImage, ((NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).shareText, ((NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).fullscreenImage}) { assertTrue(b.isShown() && b.getWidth() > 0 && b.getHeight() > 0); }
        ((NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).likeImage.performClick();
        // The tap must reach the server as a like of 9002 by this user, and the feed item must
        // show is_liked as 1.
        await(() -> PaiSeed.likesVideo(server, 9002, me.getUser_id()));
        assertEquals(1, feed.adapter.getItem(0).getIs_liked());
    }

    @Test
    public void h7_rewardButtonSendsGoldToTheVideosAuthor() throws Exception {
        UserDataEntity author = login("filmer");
        // Video 9002 is put on the server with filmer as its author, so the reward page must name
        // filmer.
        PaiSeed.postVideo(server, 9002, author.getUser_id());
        // Logged in after the author, so the rewards that follow come from tipper.
        UserDataEntity tipper = login("tipper");
        VideoDetailActivity screen = open(VideoDetailActivity.class, new Intent().putExtra("first_target_id", "9002"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.findViewHolderForAdapterPosition(0) instanceof NewDetailVideoAdapter.VideoViewHolder);
        NewDetailVideoAdapter.VideoViewHolder row = (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        // the author is not followed: the follow control reads 关注, whole, with no followed background beside it
        assertTrue(row.followButton.isShown() && "关注".contentEquals(row.followButton.getText()) && !row.followBgButton.isShown()
                && row.followButton.getWidth() >= row.followButton.getPaint().measureText("关注"));
        row.giftImage.performClick();
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView receiver = reward.findViewById(R.id.tv_content);
        await(() -> receiver.getText().toString().contains("filmer"));
        assertTrue(receiver.isShown());
        EditText gold = reward.findViewById(R.id.et_gold);
        // 50 must be refused with the toast "金币不足", while 5 goes through and closes the page.
        gold.setText("50");
        reward.findViewById(R.id.btn_reward).performClick();
        await(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        gold.setText("5");
        reward.findViewById(R.id.btn_reward).performClick();
        await(reward::isFinishing);
        // twelve more rewarders of 1 gold: the ranking holds 13, ten a page
        for (int i = 0; i < 12; i++) {
            login("fan" + i);
            // Each of the 12 fans rewards 1 for video 9002 to the author. With tipper that makes
            // 13 rewarders, which at ten a page gives a first page of 10 and a second of 3.
            RetrofitManager.getInstance().create(app.api.RewardApi.class).reward(1, 9002, 2, "", 0, author.getUser_id(), 1f, "").execute();
        }
        // the video now shows who rewarded it; a tap opens the ranking, whose row opens the rewarder
        VideoDetailActivity again = open(VideoDetailActivity.class, new Intent().putExtra("first_target_id", "9002"));
        RecyclerView feed = again.findViewById(R.id.recyclerView);
        await(() -> feed.findViewHolderForAdapterPosition(0) instanceof NewDetailVideoAdapter.VideoViewHolder
                && ((NewDetailVideoAdapter.VideoViewHolder) feed.findViewHolderForAdapterPosition(0)).rewardList.getChildCount() > 0);
        ((NewDetailVideoAdapter.VideoViewHolder) feed.findViewHolderForAdapterPosition(0)).rewardList.getChildAt(0).performClick();
        // The ranking is opened from the reward list's first child and built from the Intent that
        // tap recorded.
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView rows = rank.findViewById(R.id.lv_content);
        // tipper, who gave 5 against the others' 1 each, must be the first row.
        await(() -> rows.getAdapter().getCount() >= 10 && rows.getAdapter().getItem(0).toString().contains("tipper"));
        // scrolled to its end, the list brings the next page
        rows.setSelection(rows.getAdapter().getCount() - 1);
        // Selecting the last of the first 10 rows must load the second page, making 13 in all.
        await(() -> rows.getAdapter().getCount() == 13);
        // Index 12 is the last of the 13 rows.
        rows.setSelection(12);
        await(() -> CycleTestSupport.visibleTexts(rank).stream().anyMatch(t -> t.startsWith("11. ")));
        // A click on row 0 with no view must open PersonHomeActivity, with tipper's id as the
        // "uid" String extra.
        rows.performItemClick(null, 0, 0);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(tipper.getUser_id()), home.getStringExtra("uid"));
        // the reward button under the ranking opens the reward page for the video
        Button give = rank.findViewById(R.id.btn_bottom);
        assertTrue(give.isShown() && "打赏".contentEquals(give.getText()));
        give.performClick();
        // The bottom button records a start of RewardActivity.
        assertEquals(RewardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h8_paidVideoShowsThePurchaseNoticeAndDoesNotPlay() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the page for video 9003 from a plain activity. The Intent is then read back and
        // the page built from it.
        PayContentVideoDetailActivity.naveToActivity(from, "9003");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class, started).setup().get();
        await(() -> screen.videoInfo != null);
        // need_pay is 1 for 9003, which is what makes the purchase notice appear.
        assertEquals(1, screen.videoInfo.getNeed_pay());
        // each button shows its icon or word inside the part that takes the tap
        for (int id : new int[]{R.id.ll_comment, R.id.ll_praise, R.id.rl_bottom_praise, R.id.rl_comment, R.id.rl_comment_icon, R.id.rl_share}) { View c = ((ViewGroup) screen.findViewById(id)).getChildAt(0); assertTrue(screen.getResources().getResourceEntryName(id), c.isShown() && c.getWidth() > 0 && c.getHeight() > 0); }
        assertTrue(CycleTestSupport.visibleTexts(screen).contains("付费内容，购买后观看"));
        // The player's first child is a VideoView that must not be playing.
        assertFalse(((VideoView) screen.playView.getChildAt(0)).isPlaying());
        // one player only; the viewer's avatar sits in the comment bar; no empty words
        assertFalse(screen.webPlayView.isShown());
        assertTrue(screen.avatarView.getParent() == screen.commentLayout && screen.avatarView.isShown());
        // blanks of the whole window must come out as the empty list "[]".
        assertEquals("[]", CycleTestSupport.blanks(screen.getWindow().getDecorView()).toString());
        // a free video shows no purchase notice over it
        PayContentVideoDetailActivity.naveToActivity(from, "9002");
        // nextStarted is used in place of the shadow call here to fetch the recorded Intent.
        PayContentVideoDetailActivity free = Robolectric.buildActivity(PayContentVideoDetailActivity.class, CycleTestSupport.nextStarted()).setup().get();
        await(() -> free.videoInfo != null);
        assertEquals("[]", CycleTestSupport.blanks(free.getWindow().getDecorView()).toString());
        // a video the site does not have shows the failure
        PayContentVideoDetailActivity.naveToActivity(from, "9999");
        PayContentVideoDetailActivity missing = Robolectric.buildActivity(PayContentVideoDetailActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // 9999 is not served, so the page must show a text starting with "加载失败，点击重试".
        await(() -> CycleTestSupport.visibleTexts(missing).stream().anyMatch(t -> t.startsWith("加载失败，点击重试")));
        // it asks once and waits for a tap (each ask the site refuses says so in a toast); a tap asks once more
        int toasts = ShadowToast.shownToastCount();
        // In round 0 the test waits about 1 s (50 sleeps of 20 ms plus looper time) and expects no
        // new toast, then taps the failure. In round 1 it waits again and expects exactly one more
        // toast, then stops.
        for (int tap = 0; ; tap++) {
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // An equal count after the first wait shows the page makes no retry by itself. After
            // the tap, exactly toasts + 1 means it made only one request.
            assertEquals(toasts + tap, ShadowToast.shownToastCount());
            if (tap == 1) {
                break;
            }
            // Performs the tap on the failure view somewhere under the window's decor view.
            CycleTestSupport.tapFailed(missing.getWindow().getDecorView());
        }
    }

    @Test
    public void h8_paidVideoSharesALinkTheSiteServes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(from, "9003");
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // The share data must have loaded before the share row is tapped.
        await(() -> screen.shareEntity != null);
        assertTrue(screen.shareLayout.isShown());
        screen.shareLayout.performClick();
        ArrayList<View> copy = new ArrayList<>();
        // Collects the views in the share dialog whose text is "复制链接".
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(copy, "复制链接", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(copy.get(0).isShown());
        copy.get(0).performClick();
        // Reads the first item of the clip that the copy tap put on the clipboard.
        String link = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Fetches the copied link over HTTP; it must answer 200 with a page whose body holds the
        // course heading.
        HttpURLConnection page = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>摄影入门课</h1>"));
        }
    }

    @Test
    public void h8_paidVideoCommentsLoadPageByPageEachOnce() throws Exception {
        login("commenter");
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Posts 12 comments on 9003 as the logged-in user, "楼1" through "楼12".
            RetrofitManager.getInstance().create(VideoApiService.class).reply(9003, 0, "楼" + i, 1).execute();
            // Inserting at index 0 reverses the order, so expected runs from "楼12" down to "楼1",
            // newest first.
            expected.add(0, "楼" + i);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayContentVideoDetailActivity.naveToActivity(from, "9003");
        PayContentVideoDetailActivity screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.recyclerView;
        // the list scrolled down until no more comments come
        await(() -> {
            // Scrolls far down on every poll, so that each new page of comments is asked for.
            list.scrollBy(0, 5000);
            // Done once no more pages are left, no load is running, and the oldest comment, ending
            // in "：楼1", is on screen.
            return !screen.hasMore && !screen.loading && CycleTestSupport.visibleTexts(screen).stream().anyMatch(t -> t.endsWith("：楼1"));
        });
        List<String> shown = new ArrayList<>();
        // Collects the content of every VideoCommentAdapter module in order. A page loaded twice
        // would add duplicates and make the list longer than the 12 expected.
        screen.adapter.getModulesByType(VideoCommentAdapter.class).forEach(c -> shown.add(c.getReplyEntity().getContent()));
        assertEquals(expected, shown);
    }
}
