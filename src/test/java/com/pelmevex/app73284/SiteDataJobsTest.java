/*
 * Robolectric tests that seed data on the backend server, open a screen through the app's own
 * openers (fragment rows, a profile tab, a deep link, NavigationUtils) and follow taps to the
 * screen that comes next. Before each test, setUp starts the server, opens the database and logs
 * out; tests that need a user log in through HomeSeed. withText finds a view by its exact text,
 * and next/started wait for the next started Intent of the expected class and build that screen
 * from it, so every assertion runs on the screen the app itself would open. After each test, the
 * user is cleared and the server stopped.
 */
package com.pelmevex.app73284;

import static com.pelmevex.app73284.CycleTestSupport.visibleTexts;
import static com.pelmevex.app73284.CycleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.activity.Chat.MyGroupActivity;
import com.pelmevex.app73284.activity.Chat.NewGroupActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app73284.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.FastClickUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.HomeSeed;
import backend.SiteSeed;
import backend.StandInServer;
import db.DbHelper;
import user.UserManager;

/** Site data of the stand-in reached from the program's openers: tribes (M7), classified infos (M10), groups (C34, C36), publish settings (C3). */
@RunWith(RobolectricTestRunner.class)
public class SiteDataJobsTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        // The database is opened before any screen of the test reads saved users or groups.
        DbHelper.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        // The user is cleared before the server stops, so the next test starts logged out whatever
        // this one did.
        UserManager.getInstance().clearUser();
        server.stop();
    }

    /**
     * Depth-first search for a TextView with exactly this text: a parent is checked before its
     * children, and children in index order. Returns null if nothing matches. The text must match
     * in full, for example both spaces in "城东支部  1人".
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next screen started of that class, built and shown. */
    private static <A extends android.app.Activity> A next(Class<A> screen) throws Exception {
        // Fails only through waitFor if no Intent of that class is started in time.
        return started(screen).get();
    }

    /** The controller of the next screen started of that class, built and shown. */
    private static <A extends android.app.Activity> ActivityController<A> started(Class<A> screen) throws Exception {
        // A one-element array lets the lambda keep the Intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes one Intent off the queue, so Intents of other classes started earlier
        // are dropped until one of the wanted class comes up; an empty queue makes the poll false
        // without touching the component.
        waitFor(() -> (next[0] = CycleTestSupport.nextStarted()) != null && screen.getName().equals(next[0].getComponent().getClassName()));
        // Built with the started Intent itself, so its extras reach the screen; setup() runs it
        // through create, start and resume.
        return Robolectric.buildActivity(screen, next[0]).setup();
    }

    @Test
    public void m7_aTribeOfTheTribesListOpensItsPage() throws Exception {
        // Seeds a tribe with one member and a post; its row in the list then reads "城东支部  1人".
        SiteSeed.tribeMember(server, "支部会议纪要");
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the first poll.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZhiBuListFragment.newInstance(true)).commitNow();
        // Rows load from the server asynchronously, so the test waits for the row before tapping
        // it.
        waitFor(() -> withText(tab.getWindow().getDecorView(), "城东支部  1人") != null);
        withText(tab.getWindow().getDecorView(), "城东支部  1人").performClick();
        DangZhiBuActivity page = next(DangZhiBuActivity.class);
        waitFor(() -> visibleTexts(page).contains("支部会议纪要"));
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("支部会议纪要"));
    }

    @Test
    public void m10_theUsersClassifiedInfosTabShowsListingRows() throws Exception {
        // login returns the logged-in user, and the info is posted for them; their uid then opens
        // PersonHomeActivity on their own page.
        SiteSeed.info(server, HomeSeed.login(server), "两室一厅出租");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", String.valueOf(UserManager.getInstance().getUid()))).setup().get();
        waitFor(() -> withText(page.getWindow().getDecorView(), "分类信息") != null);
        withText(page.getWindow().getDecorView(), "分类信息").performClick();
        waitFor(() -> visibleTexts(page).contains("两室一厅出租"));
        // The seeded price appears with 元 appended: 100 shows as "100元".
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).contains("100元"));
        // the row (no address, no picture) shows no empty box, and a tap opens the info's page, which the site serves
        View row = (View) withText(page.getWindow().getDecorView(), "两室一厅出租").getParent();
        assertEquals(Collections.emptyList(), CycleTestSupport.blanks(row));
        assertTrue(row.isShown() && ((ImageView) row.findViewById(R.id.smv_image)).getDrawable() != null);
        // Puts FastClickUtil's last-click time far in the past so the row's tap is not dropped as
        // a repeat. Long.MIN_VALUE / 2 is used so that now minus it stays in range: about now +
        // 2^62, below 2^63 - 1, where Long.MIN_VALUE would overflow.
        Field lastClick = FastClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        row.performClick();
        // Reads the url extra of the webview screen that the tap started and fetches it directly,
        // to check that the server serves that page.
        HttpURLConnection info = (HttpURLConnection) new URL(next(SystemWebviewActivity.class).getIntent().getStringExtra("url")).openConnection();
        assertEquals(200, info.getResponseCode());
        try (InputStream in = info.getInputStream()) {
            // The page body must hold the title and the price line exactly as seeded.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>两室一厅出租</h1><p>价格：100元</p>"));
        }
    }

    @Test
    public void c34_aGroupMadeWithMyGroupsCreateButtonIsListedOnReturn() throws Exception {
        HomeSeed.login(server);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The deep link is the app's scheme (app_name_pinyin) followed by "://chatgrouplist".
        NavigationUtils.openUrlWithLogin(main, main.getString(R.string.app_name_pinyin) + "://chatgrouplist", false);
        // The controller is kept, not just the activity, so the test can pause and resume the
        // group list later.
        ActivityController<MyGroupActivity> groups = started(MyGroupActivity.class);
        View create = withText(groups.get().getWindow().getDecorView(), "创建群聊");
        assertTrue(create.isShown());
        create.performClick();
        NewGroupActivity form = next(NewGroupActivity.class);
        // A user with no groups sees a count of 0 and a limit of 5.
        assertTrue(visibleTexts(form).contains("已创建 0 个群，最多可创建 5 个"));
        ((EditText) form.findViewById(R.id.et_input)).setText("晨跑群");
        form.findViewById(R.id.btn_action).performClick();
        // The form finishes only after the server has accepted the group, so the test polls for
        // that.
        waitFor(form::isFinishing);
        // Pausing and resuming the list is what makes it show the new group, so the assertion
        // below depends on the reload on resume.
        groups.pause().resume();
        waitFor(() -> visibleTexts(groups.get()).contains("晨跑群（1人）"));
        assertTrue(visibleTexts(groups.get()).toString(), visibleTexts(groups.get()).contains("晨跑群（1人）"));
        // The new group is at index 0 of MyApplication's group list, and its id starts with "g".
        assertEquals("g", MyApplication.getGroupEntityList().get(0).getGroup_id().substring(0, 1));
    }

    @Test
    public void c3_publishOpensThePublishPageOfTheSitesBoard() throws Exception {
        HomeSeed.login(server);
        // Sets the board used for publishing to 3, then clears the cached base settings so
        // navToPublishChecked does not use a value cached before this change.
        server.setting("publish_fid", "3");
        BaseSettingUtils.getInstance().clear();
        NavigationUtils.navToPublishChecked(Robolectric.buildActivity(MainTabActivity.class).setup().get(), 0);
        // The publish screen gets the board from the fid extra: 3, as set above.
        assertEquals(3, next(ForumPublishActivity.class).getIntent().getIntExtra("fid", 0));
    }
}
