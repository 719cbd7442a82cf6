/*
 * Robolectric tests of the dating and meeting screens against the backend server, on a 1080x1920dp
 * screen so rows lay out with real sizes. setUp registers bob and amy through LoginApi and saves
 * amy as the current user; the api calls made after a user is saved act for that user, so actions
 * taken as bob save bob, call, then save amy back. Screens are opened either directly with
 * open(...) or the way the app reaches them (fromMyTab, deep links, taps). Asynchronous loads are
 * polled with await, which also asserts the condition, and CycleTestSupport.blanks asserts that no
 * shown view is empty.
 */
package com.pelmevex.app73284.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.activity.My.DatingFootprintActivity;
import com.pelmevex.app73284.activity.My.DatingalbumActivity;
import com.pelmevex.app73284.activity.My.DeclarationActivity;
import com.pelmevex.app73284.activity.My.EditDatingNameActivity;
import com.pelmevex.app73284.activity.My.MyMeetActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.My.EditPersonInfoActivity;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.util.ColumnFragmentFactory;
import com.pelmevex.app73284.util.SettingHelper;
import com.pelmevex.app73284.wedgit.ListDialog;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app73284.fragment.person.DataListFragment;
import com.pelmevex.app73284.util.DatingHiUtil;
import com.pelmevex.app73284.wedgit.adapter.MeetFilterAdapter;
import com.pelmevex.app73284.wedgit.dialog.PayChoiceDialog;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.utilslibrary.FastClickUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.LoginApi;
import app.api.MeetApi;
import app.api.PaiFriendApi;
import app.api.RewardApi;
import app.api.UserApi;
import backend.ColumnSeed;
import backend.StandInServer;
import network.RetrofitManager;
import user.UserManager;

/** Jobs I1-I15: dating and meeting screens against the backend stand-in. */
@Config(qualifiers = "w1080dp-h1920dp")
@RunWith(RobolectricTestRunner.class)
public class DatingJobsTest {
    /**
     * A new server for each test, so users, gifts and likes never carry over.
     */
    private StandInServer server;
    /**
     * Registered anew in each setUp, so their ids come from this test's server.
     */
    private UserDataEntity bob, amy;

    @Before
    public void setUp() throws Exception {
        server = CycleTestSupport.startServer();
        UserManager.getInstance().clearUser();
        bob = user("bob");
        amy = user("amy");
        UserDataManager.getInstance().saveUser(amy);
        // Puts the fast-click guard's last-click time far in the past so the first tap of each
        // test counts. Long.MIN_VALUE / 2 keeps now minus it in range, where Long.MIN_VALUE itself
        // would overflow.
        Field lastClick = FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void tearDown() {
        // Tests that load the site settings through SettingHelper leave them cached, so they are
        // cleared for the next test.
        BaseSettingUtils.getInstance().clear();
        server.stop();
    }

    private static UserDataEntity user(String name) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        // A synchronous Retrofit call on the test thread; the response data is the new user with
        // their id. Every user gets the same password.
        return RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
    }

    private static <T> T api(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        // Only the extras of the given Intent are used, on a new Intent aimed at the screen, so an
        // Intent started by another screen can be passed as is.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        CycleTestSupport.waitFor(done);
        // Checks the condition again after waitFor, so a wait that ended without it becoming true
        // fails here.
        assertTrue(done.getAsBoolean());
    }

    /** The 我的 tab's 我的服务 entry with this title, tapped, and its link routed as the start screen routes it: the screen it starts. */
    private static Intent fromMyTab(String title) throws Exception {
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Tab index 3 is the 我的 tab.
        main.get().selectTab(3);
        await(() -> shows(main.get(), title));
        ArrayList<View> entry = new ArrayList<>();
        // findViewsWithText matches text that contains the title; the first match's parent is the
        // entry row that gets the tap.
        main.get().getWindow().getDecorView().findViewsWithText(entry, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) entry.get(0).getParent()).performClick();
        // The tap starts an Intent that carries the link as its data; openRoute routes that link,
        // and the Intent it starts is the one returned.
        NavigationUtils.openRoute(main.get(), CycleTestSupport.nextStarted().getDataString(), false, null, true);
        Intent started = CycleTestSupport.nextStarted();
        // The main tab is destroyed so it stays out of the queue and of the screens the test opens
        // next.
        main.pause().stop().destroy();
        return started;
    }

    private static boolean shows(Activity activity, String part) {
        // Matches part of a text, where a plain contains on the list needs the whole text.
        return CycleTestSupport.visibleTexts(activity).stream().anyMatch(t -> t.contains(part));
    }

    /** bob gives amy a 10-gold dating gift (gift dialog type 7). */
    private void bobGivesAmyAGift() throws Exception {
        UserDataManager.getInstance().saveUser(bob);
        // A return code of 0 means the server took the gift; the 10 gold shows on amy's gift list
        // as "收到10金币的礼物".
        assertEquals(0, api(RewardApi.class).reward(2, amy.getUser_id(), 7, "", 0, amy.getUser_id(), 10, "玫瑰").execute().body().getRet());
        // amy is saved again so that later calls act as her.
        UserDataManager.getInstance().saveUser(amy);
    }

    /** Eleven more users each give amy and the next of them a 1-gold dating gift: more than a page of givers and of receivers. */
    private void elevenMoreGifts() throws Exception {
        List<UserDataEntity> givers = new ArrayList<>();
        // Eleven givers, one more than fits a page of ten rows.
        for (int i = 0; i < 11; i++) {
            givers.add(user("giver" + i));
        }
        for (int i = 0; i < 11; i++) {
            UserDataManager.getInstance().saveUser(givers.get(i));
            // Each giver gives to amy and to the next giver, and (i + 1) % 11 wraps around:
            // giver10 gives to giver0, so each of the eleven also receives one gift.
            for (int to : new int[]{amy.getUser_id(), givers.get((i + 1) % 11).getUser_id()}) {
                assertEquals(0, api(RewardApi.class).reward(2, to, 7, "", 0, to, 1, "玫瑰").execute().body().getRet());
            }
        }
        UserDataManager.getInstance().saveUser(amy);
    }

    /** Whether the screen lists every one of the eleven givers: more than one page of rows. */
    private static boolean listsEveryGiver(Activity screen) {
        List<String> texts = CycleTestSupport.visibleTexts(screen);
        // Checks the exact texts giver0 to giver10.
        return java.util.stream.IntStream.range(0, 11).allMatch(i -> texts.contains("giver" + i));
    }

    /**
     * Creates a holder of the position's view type in a throwaway parent and binds it, so its
     * itemView can be tapped without a laid-out RecyclerView.
     */
    private static BaseView bind(RecyclerView.Adapter<BaseView> adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseView holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void i1_datingHomeChatNeedsMembership() throws Exception {
        // The user id is passed as a string.
        DatingHomeActivity home = open(DatingHomeActivity.class, new Intent().putExtra("user_id", "" + bob.getUser_id()));
        // The bottom bar is shown only once the dating home has loaded.
        await(() -> home.getBinding().bottomBar.getVisibility() == View.VISIBLE);
        assertEquals("bob", home.getBinding().titleText.getText().toString());
        // a user with no session and no dating info: the header row shows no empty box
        DatingHomeActivity offline = open(DatingHomeActivity.class, new Intent().putExtra("user_id", "" + backend.LinkSeed.user(server, "carl", null)));
        await(() -> offline.getBinding().bottomBar.getVisibility() == View.VISIBLE);
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(offline.getWindow().getDecorView()));
        home.getBinding().chatButton.performClick();
        // Without membership, chat opens a PayChoiceDialog, and confirming it starts
        // PayMakeFriendsActivity.
        PayChoiceDialog pay = (PayChoiceDialog) ShadowDialog.getLatestDialog();
        pay.getConfirmButton().performClick();
        Intent started = CycleTestSupport.nextStarted();
        assertEquals(PayMakeFriendsActivity.class.getName(), started.getComponent().getClassName());
        // the open button shows its word and a tap on the word reaches the button; the back shows its placeholder
        PayMakeFriendsActivity payScreen = Robolectric.buildActivity(PayMakeFriendsActivity.class, started).setup().get();
        // Runs the posted layout work before sizes are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(payScreen.findViewById(R.id.ll_vip_pay_dating)));
        ViewGroup root = (ViewGroup) payScreen.findViewById(R.id.iv_openpay_dating).getParent();
        // The word is the sibling right after the open-pay image in the same parent.
        TextView word = (TextView) root.getChildAt(root.indexOfChild(payScreen.findViewById(R.id.iv_openpay_dating)) + 1);
        View back = ((ViewGroup) payScreen.findViewById(R.id.rl_back_pay_dating)).getChildAt(0);
        assertTrue("去开通".contentEquals(word.getText()) && word.isShown() && word.getWidth() > 0 && back.isShown() && back.getWidth() > 0);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Sends a real DOWN and UP at the word's center through the decor view, so the tap reaches
        // whichever view takes touches there; the toast below shows it was the pay button.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            payScreen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Paying is not available in tests, so the button answers with this toast.
        assertEquals("支付服务不可用，未支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        payScreen.findViewById(R.id.rl_back_pay_dating).performClick();
        assertTrue(payScreen.isFinishing());
    }

    @Test
    public void i2_receivedGiftsAreListed() throws Exception {
        bobGivesAmyAGift();
        // The gift screen opens with the extras of the Intent that the 我的礼物 entry started.
        DatingGiftActivity gifts = open(DatingGiftActivity.class, fromMyTab("我的礼物"));
        await(() -> shows(gifts, "收到10金币的礼物"));
        // Only bob's gift was given, so the total is 1.
        assertTrue(shows(gifts, "共收到 1 件礼物"));
    }

    @Test
    public void i3_charmRankingListsWhoGave() throws Exception {
        bobGivesAmyAGift();
        elevenMoreGifts();
        DatingCharmListActivity charm = open(DatingCharmListActivity.class, fromMyTab("魅力榜"));
        // the list's end loads the next page: all twelve givers
        await(() -> shows(charm, "bob") && listsEveryGiver(charm));
    }

    @Test
    public void i4_popularityShowsMyRank() throws Exception {
        bobGivesAmyAGift();
        elevenMoreGifts();
        DatingGiftPopularityActivity popularity = open(DatingGiftPopularityActivity.class, new Intent());
        // amy received 21 gold (10 from bob plus 11 × 1) against 1 for each giver, and her rank
        // shows as "1" at the bottom.
        await(() -> "1".contentEquals(popularity.getBinding().rankBottom.getText()) && listsEveryGiver(popularity));
        // logged out, the bar asks to log in and shows no rank
        UserManager.getInstance().clearUser();
        DatingGiftPopularityActivity guest = open(DatingGiftPopularityActivity.class, new Intent());
        await(() -> shows(guest, guest.getString(R.string.click_for_login)));
        assertTrue(!guest.getBinding().rankBottom.isShown());
    }

    @Test
    public void i5_footprintsListWhoViewedMe() throws Exception {
        // This call is made as amy, who becomes bob's first visitor; then eleven new users visit
        // him once each, twelve visitors in all.
        api(UserApi.class).getDatingHome("" + bob.getUser_id()).execute();
        for (int i = 0; i < 11; i++) {
            UserDataManager.getInstance().saveUser(user("visitor" + i));
            api(UserApi.class).getDatingHome("" + bob.getUser_id()).execute();
        }
        // Saves bob so that the footprints listed are his.
        UserDataManager.getInstance().saveUser(bob);
        DatingFootprintActivity footprints = open(DatingFootprintActivity.class, fromMyTab("谁看过我"));
        await(() -> shows(footprints, "看过你 1 次"));
        // bob has no birthday: his row shows no empty age, and no close picture
        ArrayList<View> visits = new ArrayList<>();
        footprints.getWindow().getDecorView().findViewsWithText(visits, "看过你 1 次", View.FIND_VIEWS_WITH_TEXT);
        View row = visits.get(0);
        // Climbs from the text to the view that is a direct child of the RecyclerView: the row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(row));
        assertTrue(!row.findViewById(R.id.iv_close_dating_footprint).isShown());
        // twelve visitors: the list's end loads the second page, once
        RecyclerView list = (RecyclerView) row.getParent();
        await(() -> {
            // Each poll scrolls by 200 px so the end comes into view and loads the next page. The
            // condition holds only with all twelve rows and exactly one "没有更多了" footer, so a page
            // loaded twice fails it.
            list.scrollBy(0, 200);
            List<String> texts = CycleTestSupport.visibleTexts(footprints);
            return texts.stream().filter(t -> t.contains("看过你 1 次")).count() == 12 && Collections.frequency(texts, "没有更多了") == 1;
        });
    }

    @Test
    public void i6_mutualLikesOfferChatBehindMembershipAndARecordIsDeleted() throws Exception {
        // amy likes bob, then bob likes amy: the like is mutual.
        api(PaiFriendApi.class).chooseMeet(bob.getUser_id(), 1, 1, 0).execute();
        UserDataManager.getInstance().saveUser(bob);
        api(PaiFriendApi.class).chooseMeet(amy.getUser_id(), 1, 1, 0).execute();
        UserDataManager.getInstance().saveUser(amy);
        // the site's settings load as the app's start loads them (MyApplication.lateInit)
        BaseSettingUtils.getInstance().clear();
        // Loads the site settings as the app's start does; they arrive asynchronously, hence the
        // wait.
        SettingHelper.init(RuntimeEnvironment.getApplication(), true);
        await(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        MyMeetActivity meet = open(MyMeetActivity.class, new Intent());
        // A mutual like offers "发消息" on bob's row.
        await(() -> shows(meet, "bob") && shows(meet, "发消息"));
        // the fourth page 特别提醒 has its tab, and the 全部/只看在线 filter row is over the pages
        ArrayList<View> tab = new ArrayList<>();
        meet.tabLayout.findViewsWithText(tab, "特别提醒", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(tab.get(0).isShown() && tab.get(0).getWidth() > 0 && meet.statusLayout.isShown() && meet.statusLayout.getWidth() > 0);
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(meet.getWindow().getDecorView()));
        // a long press on the row deletes the record once confirmed
        ArrayList<View> rows = new ArrayList<>();
        meet.getWindow().getDecorView().findViewsWithText(rows, "bob", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // The count before the long press; the delete must lower it by exactly one.
        int count = list.getAdapter().getItemCount();
        row.performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == count - 1);
        // The server's list is empty too, so the delete reached the backend and not just the
        // adapter.
        assertTrue(api(MeetApi.class).getMyMeet(2, 1, 0).execute().body().getData().getJSONArray("list").isEmpty());
        // the filter picked in its popup closes it; the row's next tap opens it again
        meet.statusLayout.performClick();
        ArrayList<View> filter = new ArrayList<>();
        // Picks the popup entry with the same text as the current filter; that tap must close the
        // popup.
        meet.popup.getContentView().findViewsWithText(filter, meet.statusText.getText(), View.FIND_VIEWS_WITH_TEXT);
        filter.get(0).performClick();
        assertFalse(meet.popup.isShowing());
        meet.statusLayout.performClick();
        assertTrue(meet.popup.isShowing());
    }

    /** The visible texts of one page of 我的交友 (0 like each other, 1 I like, 2 like me). */
    private static List<String> page(MyMeetActivity meet, int index) {
        // Collects from one page's fragment view only, so texts of the other pages do not mix in.
        List<String> texts = new ArrayList<>();
        CycleTestSupport.collect(meet.pagerAdapter.fragments.get(index).requireView(), texts);
        return texts;
    }

    @Test
    public void i6_aRecordDeletedFromLikesMeStaysGoneAndBothLikesStay() throws Exception {
        api(PaiFriendApi.class).chooseMeet(bob.getUser_id(), 1, 1, 0).execute();
        UserDataManager.getInstance().saveUser(bob);
        api(PaiFriendApi.class).chooseMeet(amy.getUser_id(), 1, 1, 0).execute();
        UserDataManager.getInstance().saveUser(amy);
        // amy deletes bob on the 喜欢我的 page and reopens it
        MyMeetActivity meet = open(MyMeetActivity.class, new Intent().putExtra("type", "0"));
        await(() -> page(meet, 2).contains("bob"));
        ArrayList<View> rows = new ArrayList<>();
        meet.pagerAdapter.fragments.get(2).requireView().findViewsWithText(rows, "bob", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        row.performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete, the adapter holds a single item.
        await(() -> list.getAdapter().getItemCount() == 1);
        MyMeetActivity again = open(MyMeetActivity.class, new Intent().putExtra("type", "0"));
        // A new screen loads the page from the server again: "暂无内容" and no bob show that the
        // delete was stored.
        await(() -> page(again, 2).contains("暂无内容") && !page(again, 2).contains("bob"));
        // type 1 opens 我喜欢的
        MyMeetActivity mine = open(MyMeetActivity.class, new Intent().putExtra("type", "1"));
        // Type "1" opens the pager on item 1.
        assertEquals(1, mine.viewPager.getCurrentItem());
        await(() -> mine.pagerAdapter.fragments.get(1).getView() != null && mine.pagerAdapter.fragments.get(1).requireView().isShown());
        // bob still sees amy among 互相喜欢: neither like was removed
        UserDataManager.getInstance().saveUser(bob);
        MyMeetActivity bobs = open(MyMeetActivity.class, new Intent());
        // As bob, page 0 (互相喜欢) still lists amy.
        await(() -> page(bobs, 0).contains("amy"));
    }

    @Test
    public void i7_matchmakerShowsTheConfiguredWechat() throws Exception {
        // the site's settings load as the app's start loads them (MyApplication.lateInit)
        BaseSettingUtils.getInstance().clear();
        SettingHelper.init(RuntimeEnvironment.getApplication(), true);
        await(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        // the site's meetmatchmaker link opens the matchmaker page
        NavigationUtils.openUrlWithLogin(Robolectric.buildActivity(Activity.class).setup().get(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://meetmatchmaker", false);
        Intent started = CycleTestSupport.nextStarted();
        assertEquals(MatchmakerActivity.class.getName(), started.getComponent().getClassName());
        MatchmakerActivity matchmaker = open(MatchmakerActivity.class, started);
        // The WeChat id comes from the site settings loaded above.
        assertTrue(shows(matchmaker, "红娘微信：hongniang_kefu"));
        ImageView code = matchmaker.findViewById(R.id.iv_code);
        // The code picture loads asynchronously and shows as a BitmapDrawable once it is in.
        await(() -> code.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void i8_albumOpensAPhotoAndKeepsMaskedOnesLocked() throws Exception {
        PhotoInfoEntity masked = new PhotoInfoEntity(), open = new PhotoInfoEntity();
        // The first photo is masked and has no big URL; the second is unmasked and has one.
        masked.setMaskStatus(1);
        open.setBig_url("http://x/big.jpg");
        DatingalbumActivity album = open(DatingalbumActivity.class, new Intent().putExtra("data", (Serializable) new ArrayList<>(Arrays.asList(masked, open))));
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == 2);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the masked photo starts nothing.
        assertEquals(null, CycleTestSupport.nextStarted());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent photo = CycleTestSupport.nextStarted();
        assertEquals(DatingPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The big URL goes to the photo screen as its url extra.
        assertEquals("http://x/big.jpg", photo.getStringExtra("url"));
    }

    @Test
    public void i9_datingNicknameIsSaved() throws Exception {
        EditDatingNameActivity edit = open(EditDatingNameActivity.class, new Intent().putExtra("name", "amy"));
        edit.getBinding().b.setText("新的名字");
        edit.getBinding().i.performClick();
        // The editor finishes once the save is done, so the test polls for that before reading the
        // nickname back from the server.
        await(edit::isFinishing);
        assertEquals("新的名字", api(UserApi.class).getNameInfo().execute().body().getData().getNickname());
    }

    @Test
    public void i10_declarationRowEditsTheSignature() throws Exception {
        EditPersonInfoActivity profile = open(EditPersonInfoActivity.class, new Intent());
        profile.findViewById(R.id.rl_declaration).performClick();
        // The signature screen is built from the Intent that the row started.
        DeclarationActivity declaration = Robolectric.buildActivity(DeclarationActivity.class, CycleTestSupport.nextStarted()).setup().get();
        assertEquals("请填写个人签名", ((TextView) declaration.findViewById(R.id.et_declaration)).getHint().toString());
        ((TextView) declaration.findViewById(R.id.et_declaration)).setText("想认识你");
        // Leaving with back keeps the text, and the profile's commit then saves it as the
        // declaration.
        declaration.onBackPressed();
        profile.findViewById(R.id.tv_commit).performClick();
        await(profile::isFinishing);
        assertEquals("想认识你", api(UserService.class).userJiaoyouInfo(amy.getUser_id()).execute().body().getData().getDeclaration());
    }

    @Test
    public void i11_postEditorKeepsThePickedAiDeclaration() throws Exception {
        ForumPublishActivity editor = open(ForumPublishActivity.class, new Intent().putExtra("fid", 3));
        editor.findViewById(R.id.img_ai).performClick();
        // The AI button starts its screen for a result; the request Intent is captured from the
        // shadow.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        AiDeclarationActivity ai = Robolectric.buildActivity(AiDeclarationActivity.class, pick).setup().get();
        RecyclerView list = ai.findViewById(R.id.recyclerView);
        // The server offers three AI declarations.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Binds position 1 outside a laid-out list and taps it, picking the second declaration.
        bind((RecyclerView.Adapter<BaseView>) list.getAdapter(), 1).itemView.performClick();
        ai.getBinding().submit.performClick();
        // Results do not travel between separately built activities here, so the AI screen's
        // result is handed to the editor by hand.
        shadowOf(editor).receiveResult(pick, shadowOf(ai).getResultCode(), shadowOf(ai).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        editor.findViewById(R.id.img_ai).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing open again
        // When the picker is opened again it is told the kept choice: id 2, the one picked.
        assertEquals(2, shadowOf(editor).getNextStartedActivityForResult().intent.getIntExtra("ai_declaration_id", 0));
    }

    @Test
    public void i12_sayHiReachesTheOtherUser() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Starts at -1. The callback stores its result only when three phrases came back, and 9
        // otherwise, so 0 means success with three phrases. It returns null for the callback's
        // return value.
        int[] code = {-1};
        DatingHiUtil.INSTANCE.fetchPaiHiList(bob.getUser_id(), (entity, result) -> {
            code[0] = entity.getData().size() == 3 ? result : 9;
            return null;
        });
        await(() -> code[0] == 0);
        DatingHiUtil.INSTANCE.sayHiDating(bob.getUser_id(), 1);
        UserDataManager.getInstance().saveUser(bob);
        // Saying hi runs in the background, so the notice is polled as bob until it counts 1; a
        // failing call counts as not yet.
        await(() -> {
            try {
                return api(PaiFriendApi.class).getMeetNotice("0", "0").execute().body().getData().getNumber() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void i13_makeFriendsColumnCardOpensTheDatingHome() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                ColumnFragmentFactory.createColumnFragment(21, 7, "", "", 0, false, null, "")).commitNow();
        RecyclerView grid = ((QfPullRefreshRecycleView) host.findViewById(R.id.recyclerView)).getRecycleView();
        // The card list loads two users, and the first holder must be laid out before it is
        // tapped.
        await(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(0) != null);
        View card = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("bob", ((TextView) card.findViewById(R.id.tv_name_item_jiaoyou)).getText().toString());
        card.performClick();
        Intent home = CycleTestSupport.nextStarted();
        assertEquals(DatingHomeActivity.class.getName(), home.getComponent().getClassName());
        // The dating home gets the user id as a string.
        assertEquals("" + bob.getUser_id(), home.getStringExtra("user_id"));
    }

    @Test
    public void i13_makeFriendsNoticeStaysClosedOnceClosed() throws Exception {
        // Seeds channel 70 on the server; the fragments below are built for channel 70.
        ColumnSeed.channel(server, 70, 21);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChannelFragment.newInstanceByChannelId(70, false, "", false)).commitNow();
        await(() -> host.findViewById(R.id.tv_tip_jiaoyou) != null && host.findViewById(R.id.tv_name_item_jiaoyou) != null);
        View notice = host.findViewById(R.id.tv_tip_jiaoyou), card = host.findViewById(R.id.tv_name_item_jiaoyou);
        int[] noticeAt = new int[2], cardAt = new int[2];
        notice.getLocationInWindow(noticeAt);
        card.getLocationInWindow(cardAt);
        // The notice must sit above the first card: a smaller y in the window.
        assertTrue(notice.isShown() && card.isShown() && noticeAt[1] < cardAt[1]);
        host.findViewById(R.id.iv_close_tip_jiaoyou).performClick();
        await(() -> !notice.isShown());
        FragmentActivity again = Robolectric.setupActivity(FragmentActivity.class);
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ChannelFragment.newInstanceByChannelId(70, false, "", false)).commitNow();
        await(() -> again.findViewById(R.id.tv_name_item_jiaoyou) != null);
        // A new fragment on a new host builds no notice view at all, so the closed state outlives
        // the fragment.
        assertEquals(null, again.findViewById(R.id.tv_tip_jiaoyou));
    }

    @Test
    public void i14_dataTabShowsTheDeclaration() throws Exception {
        UserDataManager.getInstance().saveUser(bob);
        // Sets bob's signature as bob, then saves amy back; she views his data tab.
        api(LoginApi.class).updateUser(Collections.singletonMap("sign", "周末一起爬山")).execute();
        UserDataManager.getInstance().saveUser(amy);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DataListFragment.newInstance(bob.getUser_id())).commitNow();
        await(() -> shows(host, "周末一起爬山"));
    }

    @Test
    public void i8_memberWithAFullViewOpensAPhotoOfTheAlbum() throws Exception {
        server.datingPhoto(bob.getUser_id(), "hill.png", CycleTestSupport.png(Color.GREEN));
        server.datingReview(bob.getUser_id(), true);
        // Both users pass the dating review, which the photo strip is opened for.
        server.datingReview(amy.getUser_id(), true);
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("uid", "" + bob.getUser_id()));
        QFSlidingTabLayout tabs = home.findViewById(R.id.tabs);
        // Tab views exist only after the tabs are built.
        await(() -> tabs.getTabView(1) != null);
        tabs.getTabView(1).performClick();
        await(() -> shows(home, "共1张"));
        View photos = home.findViewById(R.id.rl_photo);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        assertTrue(photos.isShown());
        photos.performClick();
        MakeFriendPhotoActivity album = Robolectric.buildActivity(MakeFriendPhotoActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // The album grid is the first child of the content view.
        RecyclerView grid = (RecyclerView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        Activity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // The viewer shows the position "1/1" for the only photo.
        assertTrue(viewer.findViewById(R.id.tv_position).isShown() && shows(viewer, "1/1"));
    }

    @Test
    public void i8_i9_dataTabLeadsAUserWithoutDatingProfileToTheEditorItsAlbumAndName() throws Exception {
        UserDataManager.getInstance().saveUser(bob);
        // The birthday 1995-05-01 falls in Taurus (20 April to 20 May), which the data tab shows
        // as 金牛座 below.
        api(LoginApi.class).updateUser(Map.of("sign", "周末一起爬山", "birthday", "1995-05-01", "gender", 1)).execute();
        server.datingReview(bob.getUser_id(), true);
        server.datingPhoto(bob.getUser_id(), "hill.png", CycleTestSupport.png(Color.GREEN));
        server.datingPhoto(bob.getUser_id(), "lake.png", CycleTestSupport.png(Color.BLUE));
        UserDataManager.getInstance().saveUser(amy);
        PersonHomeActivity home = open(PersonHomeActivity.class, new Intent().putExtra("uid", "" + bob.getUser_id()));
        QFSlidingTabLayout tabs = home.findViewById(R.id.tabs);
        await(() -> tabs.getTabView(1) != null);
        tabs.getTabView(1).performClick();
        // bob's declaration and photo strip
        await(() -> shows(home, "周末一起爬山") && shows(home, "共2张"));
        // Two photos were seeded, so the strip has two items.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_jiaoyou_photo)).getAdapter().getItemCount());
        View more = home.findViewById(R.id.tv_more);
        assertTrue(more.isShown());
        // the data tab's rows are labelled and its taps can be seen, none shown blank; the say-hi/gift panel shows its pictures
        await(() -> more.getWidth() > 0);
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(home.findViewById(R.id.sv_root)));
        View age = home.findViewById(R.id.tv_age), photos = home.findViewById(R.id.rl_photo), gift = home.findViewById(R.id.iv_gift_company);
        assertTrue(shows(home, "年龄") && shows(home, "性别") && shows(home, "金牛座") && age.isShown() && age.getWidth() > 0 && ((View) age.getParent()).getId() == R.id.ll_age);
        assertTrue(more.getWidth() > 0 && shows(home, "查看更多资料") && photos.isShown() && photos.getHeight() > 0 && shows(home, "相册"));
        // The voice bar's layout params show it sits in a RelativeLayout.
        assertTrue(home.findViewById(R.id.ll_yuyintiao).getLayoutParams() instanceof android.widget.RelativeLayout.LayoutParams);
        photos.performClick();
        assertEquals(MakeFriendPhotoActivity.class.getName(), CycleTestSupport.nextStarted().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        // The tap opens the say-hi/gift panel, whose gift picture is checked once laid out.
        home.findViewById(R.id.iv_active_company).performClick();
        await(() -> gift.getWidth() > 0);
        assertTrue(gift.isShown() && gift.getWidth() > 0 && ((ImageView) gift).getDrawable() != null);
        // amy's editor shows nothing blank; she has no photos yet: her album opens empty
        EditPersonInfoActivity editor = editorFrom(more);
        View albumRow = editor.findViewById(R.id.tv_preview_ablum), headerRow = editor.findViewById(R.id.ll_set_header), nameRow = editor.findViewById(R.id.rl_nick);
        await(() -> albumRow.getWidth() > 0);
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(editor.getWindow().getDecorView()));
        assertTrue(albumRow.isShown() && albumRow.getWidth() > 0 && headerRow.isShown() && headerRow.getWidth() > 0 && nameRow.isShown());
        // amy has no photos yet, so her album opens with an empty grid.
        assertEquals(0, grid(album(albumRow, 0)).getItemCount());

        server.datingPhoto(amy.getUser_id(), "sun.png", CycleTestSupport.png(Color.RED));
        server.datingPhoto(amy.getUser_id(), "sea.png", CycleTestSupport.png(Color.CYAN));
        // The editor is opened again after the photos are added, so it loads them.
        editor = editorFrom(more);
        assertEquals(2, grid(album(editor.findViewById(R.id.tv_preview_ablum), 2)).getItemCount());
        // the header row picks one: it shows on the editor's header
        DatingalbumActivity pick = album(editor.findViewById(R.id.ll_set_header), 2);
        ((RecyclerView) pick.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        pick.onBackPressed();
        ImageView header = editor.findViewById(R.id.img_head);
        await(() -> header.getDrawable() instanceof BitmapDrawable);
        // A pixel of the header is red, so the picked photo is the one shown.
        assertEquals(Color.RED, ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(4, 4));

        editor.findViewById(R.id.rl_nick).performClick();
        EditDatingNameActivity name = Robolectric.buildActivity(EditDatingNameActivity.class, CycleTestSupport.nextStarted()).setup().get();
        name.getBinding().b.setText("山间小鹿");
        name.getBinding().i.performClick();
        await(name::isFinishing);
        // After the name screen finishes, the editor shows the new name.
        assertEquals("山间小鹿", ((TextView) editor.findViewById(R.id.tv_name)).getText().toString());

        // basic info: the rows are labelled; height and education are picked in their lists, saved, and show on amy's data tab
        View stature = editor.findViewById(R.id.tv_stature_tag), save = editor.findViewById(R.id.tv_commit);
        assertTrue(stature.isShown() && stature.getWidth() > 0 && save.getWidth() > 0);
        choose(editor, R.id.rl_stature, "175cm");
        choose(editor, R.id.rl_education, "本科");
        // no blank rows: each row shown starts with its label (昵称 beside the name, 性别 beside the gender, which has no arrow: it can't be changed here); 居住地 and 车辆 are picked too
        ViewGroup rows = editor.findViewById(R.id.activity_edit_person_info);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each shown RelativeLayout row must have a width and a non-empty first TextView, its
            // label; rows that are not shown and other views are skipped.
            assertTrue(!(row instanceof RelativeLayout) || !row.isShown() || row.getWidth() > 0 && ((TextView) ((ViewGroup) row).getChildAt(0)).length() > 0);
        }
        assertTrue(shows(editor, "性别") && shows(editor, "昵称") && !editor.findViewById(R.id.iv_forward_gender).isShown());
        choose(editor, R.id.rl_addr, "租房");
        choose(editor, R.id.rl_car, "已购车");
        ((EditText) editor.findViewById(R.id.tv_bakinfo)).setText("一起看海");
        save.performClick();
        await(editor::isFinishing);
        PersonHomeActivity mine = open(PersonHomeActivity.class, new Intent().putExtra("uid", "" + amy.getUser_id()));
        QFSlidingTabLayout myTabs = mine.findViewById(R.id.tabs);
        await(() -> myTabs.getTabView(1) != null);
        myTabs.getTabView(1).performClick();
        await(() -> shows(mine, "175cm") && shows(mine, "本科") && shows(mine, "租房") && shows(mine, "已购车"));
        assertTrue(shows(mine, "身高") && shows(mine, "学历") && shows(mine, "居住地") && shows(mine, "车辆"));
        // amy gave no gender: 保密
        assertTrue(shows(mine, "保密"));
    }

    /** Taps a basic-info row of the editor and picks an item of its list. */
    private static void choose(EditPersonInfoActivity editor, int row, String item) {
        editor.findViewById(row).performClick();
        ListDialog dialog = (ListDialog) ShadowDialog.getLatestDialog();
        // Finds the item's index among the dialog's items and clicks it with that index as both
        // position and id; no view is passed.
        int at = Arrays.asList(dialog.items).indexOf(item);
        dialog.getListView().performItemClick(null, at, at);
        // The row's second child shows the picked value.
        assertEquals(item, ((TextView) ((ViewGroup) editor.findViewById(row)).getChildAt(1)).getText().toString());
    }

    /** 更多 on a dating profile's data tab, then 去完善: the editor. */
    private static EditPersonInfoActivity editorFrom(View more) throws Exception {
        // the button answers once the user's dating state has loaded
        await(() -> {
            // Taps again on each poll: until the dating state has loaded the button does nothing,
            // and once it has, a Custom2btnDialog shows.
            more.performClick();
            return ShadowDialog.getLatestDialog() instanceof Custom2btnDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The confirm button starts the editor, which is built from that Intent.
        return Robolectric.buildActivity(EditPersonInfoActivity.class, CycleTestSupport.nextStarted()).setup().get();
    }

    /** Taps an album row of the editor once its photos have loaded: the album. */
    private static DatingalbumActivity album(View row, int photos) throws Exception {
        Intent[] opened = {null};
        await(() -> {
            // Taps again until the started Intent's data list has the expected size; Intents
            // started before the photos loaded are dropped.
            row.performClick();
            opened[0] = CycleTestSupport.nextStarted();
            return opened[0] != null && ((List<?>) opened[0].getSerializableExtra("data")).size() == photos;
        });
        assertEquals(DatingalbumActivity.class.getName(), opened[0].getComponent().getClassName());
        DatingalbumActivity album = Robolectric.buildActivity(DatingalbumActivity.class, opened[0]).setup().get();
        // Waits until the grid shows as many children as there are photos.
        await(() -> ((RecyclerView) album.findViewById(R.id.recyclerView)).getChildCount() == photos);
        return album;
    }

    private static RecyclerView.Adapter<?> grid(DatingalbumActivity album) {
        return ((RecyclerView) album.findViewById(R.id.recyclerView)).getAdapter();
    }

    @Test
    public void i15_filterOptionIsSingleChoice() {
        MakeFriendsData.OptionsEntity[] picked = {null};
        MeetFilterAdapter adapter = new MeetFilterAdapter(RuntimeEnvironment.getApplication(), "", "", new MeetFilterAdapter.MeetFilterListener() {
            public void onAddressSelected(String addr) {
            }

            public void onLocationEdit(TextView tv) {
            }

            public void onOptionSelected(MakeFriendsData.OptionsEntity bean) {
                picked[0] = bean;
            }
        });
        // One group, education, with the two options 本科 and 硕士.
        adapter.setData(JSON.parseArray("[{\"name\":\"education\",\"desc\":\"学历\",\"options\":[{\"text\":\"本科\"},{\"text\":\"硕士\"}]}]",
                MakeFriendsData.ListOptionsEntity.class));
        MeetFilterAdapter.ItemHold row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        RecyclerView.Adapter options = row.getOptionsRecycler().getAdapter();
        // A single options holder is created and bound to position 1, so the tap selects 硕士.
        RecyclerView.ViewHolder second = options.createViewHolder(row.getOptionsRecycler(), 0);
        options.bindViewHolder(second, 1);
        second.itemView.performClick();
        assertEquals("硕士", picked[0].getText());
        // The picked option carries its group's name, education, as well as its own text.
        assertEquals("education", picked[0].getName());
    }
}
