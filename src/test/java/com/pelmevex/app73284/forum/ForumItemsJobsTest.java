package com.pelmevex.app73284.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.Forum.ForumCustomActivity;
import com.pelmevex.app73284.activity.Forum.SingleSelectActivity;
import com.pelmevex.app73284.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app73284.newforum.activity.AddFormLinkActivity;
import com.pelmevex.app73284.newforum.activity.ChooseAndSearchArticleActivity;
import com.pelmevex.app73284.newforum.entity.AddLinkEntity;
import com.pelmevex.app73284.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app73284.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import backend.StandInServer;
import events.SelectResultEvent;
import network.RetrofitManager;

/** Jobs G7, G8, G10 (from the add-item menu, R19), G13, G14: the custom board, the single-select field, attachments, link items and the thread picker. */
@RunWith(RobolectricTestRunner.class)
public class ForumItemsJobsTest {
    /**
     * Started in each setUp and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Kept so the attachment test can find this user's id in the uploaded file's URL.
     */
    private UserDataEntity user;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the register and publish calls below.
        server = CycleTestSupport.startServer();
        Map<String, Object> m = new HashMap<>();
        m.put("username", "lin");
        m.put("password", "secret1");
        // The chain expects a successful answer; an answer without a body makes getData throw in
        // setup.
        user = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(user);
        // The thread the board and search tests look for, published as the saved user into board
        // 3.
        PublishForumPageData post = new PublishForumPageData();
        post.title = "Rainy harbour walk";
        post.target_fid = 3;
        // ret 0 marks success; without it, later checks would fail for an unrelated reason.
        assertEquals(0, RetrofitManager.getInstance().create(ForumService.class).addForum(post).execute().body().getRet());
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer (process-wide) enable clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the saved user so the next test starts logged out.
        UserDataManager.getInstance().clear();
        server.stop();
    }

    /** The screen the item pages are opened from. */
    private static Activity host() {
        // A fresh, fully set-up activity on each call, used only to start the page under test.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void g7_customBoardLinkOpensBoardWithThreads() throws Exception {
        // The empty pagettitle parameter is part of the link as the app sends it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app73284://forumcustom?forumname=Harbour&pagettitle="));
        // Limiting the link to the app's own package keeps the check from resolving to another
        // app's screen.
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asserts that the manifest routes this link to the custom board screen.
        assertEquals(ForumCustomActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // The screen reads its board name from the link's data.
        ForumCustomActivity screen = Robolectric.buildActivity(ForumCustomActivity.class, link).setup().get();
        // The board's title and its one thread appear once the thread list has loaded.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(screen).containsAll(Arrays.asList("Harbour", "Rainy harbour walk")));
        assertTrue(CycleTestSupport.visibleTexts(screen).containsAll(Arrays.asList("Harbour", "Rainy harbour walk")));
        // opened as a screen of its own, it has a back control left of its title
        View back = screen.findViewById(R.id.rl_finish);
        // Both the control and its "返回" label must be shown.
        assertTrue(back.isShown() && CycleTestSupport.visibleTexts(screen).contains("返回"));
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    public static class Picks {
        /**
         * The last selection heard; null until a SelectResultEvent is posted.
         */
        SelectResultEvent event;

        /**
         * Runs only while an instance is registered on MyApplication's bus.
         */
        public void onEvent(SelectResultEvent e) {
            event = e;
        }
    }

    @Test
    public void g8_tappedOptionIsPostedOnTheBus() {
        // A field of kind 5 with two options: North (11) and South (12).
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        MultiLevelEntity a = new MultiLevelEntity(), b = new MultiLevelEntity();
        a.setContent("North");
        a.setOptionid(11);
        b.setContent("South");
        b.setOptionid(12);
        // The list order decides the rows: North is row 0 and South is row 1.
        field.setSelect(Arrays.asList(a, b));
        field.setKindid(5);
        // Registered before the screen is built, so no selection goes unheard.
        Picks picks = new Picks();
        MyApplication.getBus().register(picks);
        try {
            SingleSelectActivity screen = Robolectric.buildActivity(SingleSelectActivity.class,
                    new Intent().putExtra("SINGLE_SELECT", field)).setup().get();
            RecyclerView list = screen.findViewById(R.id.rv_select_content);
            // Row 1 is South, so the event must carry South, 12 and kind 5.
            list.getChildAt(1).performClick();
            assertEquals("South", picks.event.getContent());
            assertEquals(12, picks.event.getOptionId());
            assertEquals(5, picks.event.getKindId());
            // The event names its source type, "single_select".
            assertEquals("single_select", picks.event.getType());
            assertTrue(screen.isFinishing());
        } finally {
            MyApplication.getBus().unregister(picks);
        }
    }

    @Test
    public void g10_pickedFileIsUploadedWithItsReward() throws Exception {
        // Board 3's publish config is fetched and stored in the shared manager before the
        // attachment page is built.
        ForumPublishDataManager.getInstance().publishInitConfig =
                RetrofitManager.getInstance().create(ForumService.class).publishInitRx(3, 0, 1).blockingFirst();
        // A three-byte temp file with a .pdf suffix; its suffix is what later becomes the item's
        // content.
        File file = File.createTempFile("minutes", ".pdf");
        Files.write(file.toPath(), new byte[]{7, 8, 9});
        ComponentName picker = new ComponentName("files.app", "files.app.Picker");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(picker);
        // The filter matches ACTION_CHOOSER with the default category.
        IntentFilter chooses = new IntentFilter(Intent.ACTION_CHOOSER);
        chooses.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(picker, chooses);
        // One-element array so the callback lambda can hand the item out.
        ForumItemEntity[] got = new ForumItemEntity[1];
        Activity editor = host();
        // The add-item menu, built on the editor and answering through its callback.
        AddPostItemPopupWindow menu = new AddPostItemPopupWindow(editor);
        menu.setCallBack(e -> got[0] = e);
        // The attachment entry of the menu starts the attachment page from the editor.
        menu.getContentView().findViewById(R.id.ll_fu_jian).performClick();

        // The page is built from the intent the menu's tap started.
        Activity screen = Robolectric.buildActivity(AccessorySelectActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Takes the page's first for-result start.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Skips any other for-result starts until the chooser; with none left, the next lookup
        // returns null and .intent throws.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        // Answers the chooser as a picker would, with the temp file's Uri.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs the work the result posted before the file name is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The page shows the picked file's own name.
        assertEquals(file.getName(), ((android.widget.TextView) screen.findViewById(R.id.tv_file)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_file_name)).setText("Meeting notes");
        screen.findViewById(R.id.tv_upload).performClick();
        CycleTestSupport.waitFor(() -> got[0] != null);

        assertEquals("Meeting notes", got[0].reName);
        // The file's suffix, without its dot.
        assertEquals("pdf", got[0].content);
        // No reward was entered, so the reward is "0".
        assertEquals("0", got[0].reward_cash);
        // The stored URL lies under the server's files/ path and carries the uploader's id between
        // underscores.
        assertTrue(got[0].url, got[0].url.startsWith(server.url() + "files/") && got[0].url.contains("_" + user.getUser_id() + "_"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void g13_linkItemChecksTheAddressAndOpensThreadSearch() {
        AddLinkEntity[] got = new AddLinkEntity[1];
        Activity editor = host();
        // Opens the link form with no existing link and a callback for the result.
        AddFormLinkActivity.navToActivity(editor, null, e -> got[0] = e);
        // The form is built from the intent that navToActivity started.
        Activity screen = Robolectric.buildActivity(AddFormLinkActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_my_address)).setText("ftp://harbour");
        // An ftp address is refused.
        screen.findViewById(R.id.tv_complete).performClick();
        assertEquals("请填写正确的链接地址", ShadowToast.getTextOfLatestToast());
        // A refused address does not reach the callback.
        assertNull(got[0]);

        // As in tearDown, idling lets the click debouncer accept the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The search bar on the link form opens thread search.
        screen.findViewById(R.id.rl_search_bar).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseAndSearchArticleActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets 0 as its "me" extra; -1 here would mean the extra is missing.
        assertEquals(0, search.getIntExtra("me", -1));

        ((EditText) screen.findViewById(R.id.et_my_address)).setText("https://harbour.example/walk");
        ((EditText) screen.findViewById(R.id.et_describe_content)).setText("Walk");
        shadowOf(Looper.getMainLooper()).idle();
        // An https address with a description is accepted.
        screen.findViewById(R.id.tv_complete).performClick();
        assertEquals("https://harbour.example/walk", got[0].url);
        assertEquals("Walk", got[0].introduce);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void g14_searchedThreadIsPicked() throws Exception {
        AddLinkEntity[] got = new AddLinkEntity[1];
        Activity linkForm = host();
        // Opens thread search with 0 and a callback for the picked thread.
        ChooseAndSearchArticleActivity.navToActivity(linkForm, 0, e -> got[0] = e);
        Activity screen = Robolectric.buildActivity(ChooseAndSearchArticleActivity.class, shadowOf(linkForm).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText("harbour");
        // Searches for "harbour", which matches the thread from setUp.
        screen.findViewById(R.id.tv_search).performClick();
        QfPullRefreshRecycleView list = screen.findViewById(R.id.recyclerView_search);
        // Waits for more than one child before tapping the first.
        CycleTestSupport.waitFor(() -> list.getRecycleView().getChildCount() > 1);
        // Row 0 is the matching thread.
        list.getRecycleView().getChildAt(0).performClick();

        assertEquals("Rainy harbour walk", got[0].introduce);
        // The link points to the thread on the server, with "thread/" in its path.
        assertTrue(got[0].url, got[0].url.startsWith(server.url()) && got[0].url.contains("thread/"));
        assertTrue(screen.isFinishing());
    }
}
