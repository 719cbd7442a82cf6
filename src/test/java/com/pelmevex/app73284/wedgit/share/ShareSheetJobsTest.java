/*
 * Opens a forum board and a user's page against the StandInServer and taps their share icon. It
 * then checks the titles in the share sheet's action row and what each action does. Favouring and
 * undoing are checked in the server's counts. The remark, report and blacklist actions are checked
 * through started intents and the server's counts, and a report made while logged out must start
 * login. Setup starts the server, initialises MMKV and clears the current user. Teardown drains
 * the main looper before clearing the stored user and stopping the server, so no queued callback
 * runs against a stopped server. The find helper walks the latest dialog's view tree; actions()
 * and tap() use it to read and press the action row.
 */
package com.pelmevex.app73284.wedgit.share;

import static com.pelmevex.app73284.CycleTestSupport.nextStarted;
import static com.pelmevex.app73284.CycleTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.My.SetBakNameActivity;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LoginApi;
import backend.HomeSeed;
import backend.StandInServer;
import network.RetrofitManager;
import user.UserManager;

/** Job R16: the share sheet's action row (ShareManagerAdapter) on a board and on a user's page. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetJobsTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
        // MMKV must be initialised before anything reads or writes its storage during the test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clearUser();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        UserDataManager.getInstance().clear();
        server.stop();
    }

    /** Titles of the sheet's action row, in order. */
    private static List<String> actions() {
        // Runs the looper first so the sheet that the last click opened is laid out and its rows
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first RecyclerView found in the newest dialog's window, which is the action
        // row.
        RecyclerView row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, null);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            titles.add(((TextView) row.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the sheet's action titled title (also from other jobs' tests). */
    public static void tap(String title) {
        RecyclerView row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, null);
        // Looks up the row by the title's position among the row titles. A title that is not shown
        // gives -1, so the lookup fails rather than pressing another row.
        row.getChildAt(actions().indexOf(title)).findViewById(R.id.icon_share_cus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that visits a view before its children and returns the first match. When
     * text is given, a match is cast to TextView, so text should be passed only for TextView
     * types.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void boardSheetFavoursTheBoardAndUndoes() throws Exception {
        // Logs in on the server and keeps the token for reading that user's counts later.
        String token = HomeSeed.login(server);
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent().putExtra("fid", "7").putExtra("FNAME", "Harbour")).setup().get();
        waitFor(() -> CycleTestSupport.visibleTexts(board).contains("最新"));
        board.findViewById(R.id.icon_share).performClick();
        // When the board is not yet favoured, the sheet offers only the favour action.
        assertEquals(List.of("收藏"), actions());
        tap("收藏");
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first count in marks is the favour count for this user. It goes to 1 here and back
        // to 0 after the undo.
        assertEquals(1, HomeSeed.marks(server, token)[0]);

        board.findViewById(R.id.icon_share).performClick();
        assertEquals(List.of("取消收藏"), actions());
        tap("取消收藏");
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, HomeSeed.marks(server, token)[0]);
    }

    @Test
    public void userSheetRemarksReportsAndBlacklists() throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", "neighbour");
        m.put("password", "secret1");
        // Registers a second user through the app's own LoginApi, whose page the test then opens.
        UserDataEntity other = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        String token = HomeSeed.login(server);
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", String.valueOf(other.getUser_id()))).setup().get();
        waitFor(() -> CycleTestSupport.visibleTexts(page).contains("neighbour"));
        page.findViewById(R.id.rl_share).performClick();
        // A page of another user offers report, remark and blacklist, in that order.
        assertEquals(List.of("举报", "修改备注", "加入黑名单"), actions());

        tap("修改备注");
        Intent remark = nextStarted();
        assertEquals(SetBakNameActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("neighbour", remark.getStringExtra("user_name"));
        // The remark screen receives both the shown name and the user's id.
        assertEquals(other.getUser_id(), remark.getIntExtra("user_id", 0));

        page.findViewById(R.id.rl_share).performClick();
        tap("举报");
        Intent report = nextStarted();
        assertEquals(SystemWebviewActivity.class.getName(), report.getComponent().getClassName());
        // The report page address must end with this user's id and uid=0.
        assertTrue(report.getStringExtra(SystemWebviewActivity.EXTRA_URL),
                report.getStringExtra(SystemWebviewActivity.EXTRA_URL).endsWith("wap-view/report?type=user&id=" + other.getUser_id() + "&uid=0"));

        page.findViewById(R.id.rl_share).performClick();
        tap("加入黑名单");
        // Blacklisting first asks for confirmation in a dialog, and "确定" accepts it.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        waitFor(() -> HomeSeed.marks(server, token)[1] == 1);
        // The second count in marks is the blacklist count. The favour count stays 0.
        assertArrayEquals(new int[]{0, 1}, HomeSeed.marks(server, token));

        // With the stored user removed, report must start login instead of the web page.
        UserDataManager.getInstance().clear();
        page.findViewById(R.id.rl_share).performClick();
        tap("举报");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
