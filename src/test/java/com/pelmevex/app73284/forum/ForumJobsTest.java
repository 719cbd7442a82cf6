package com.pelmevex.app73284.forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.activity.AiDeclarationActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.Forum.ForumPlateActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishActivity;
import com.pelmevex.app73284.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.My.MyDraftActivity;
import com.pelmevex.app73284.activity.My.UploadFileDetailActivity;
import com.pelmevex.app73284.activity.Pai.LocationPicker;
import com.pelmevex.app73284.activity.basefunction.BaseFunctionPostActivity;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app73284.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app73284.newforum.activity.ChooseWatchLimitsActivity;
import com.pelmevex.app73284.newforum.activity.ForumPreviewActivity;
import com.pelmevex.app73284.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app73284.newforum.activity.SummaryActivity;
import com.pelmevex.app73284.newforum.utils.FakeDataManager;
import com.pelmevex.app73284.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app73284.util.SettingHelper;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app73284.wedgit.QfPullRefreshRecycleView;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiUrls;
import backend.HomeSeed;
import backend.StandInServer;
import backend.WalletSeed;
import config.AppState;
import draft.DraftManager;
import events.UploadPublishForumSuccessEvent;
import network.RetrofitManager;

/** Jobs C44 (board search), C53 (basic mode), G1-G6, G9, G12 (the editor's summary), G15, G16: the post page, boards, publishing and drafts. */
@Config(qualifiers = "w1080dp-h1920dp") // 1080 x 1920 pixels
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
    /**
     * Started in each setUp; the failed-upload test stops it mid-test.
     */
    private StandInServer server;
    /**
     * Set once a test has stopped the server itself, so tearDown does not stop it a second time.
     */
    private boolean stopped;

    @Before
    public void setUp() {
        server = CycleTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main looper before the user and the settings it may read
        // are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        UserDataManager.getInstance().clear();
        // the site settings c44 loaded (search type 2) stay with this test
        BaseSettingUtils.getInstance().clear();
        // Only stops the server when the test has not already done so.
        if (!stopped) {
            server.stop();
        }
    }

    /**
     * Searches depth-first in pre-order and returns the first match. A null text matches any view
     * of the type; otherwise the view must be a TextView whose text equals it, or whose hint does,
     * e.g. "红包个数" finds an empty EditText by its hint.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        // contentEquals compares the characters of spanned text as well as plain text.
        if (type.isInstance(v) && (text == null || v instanceof TextView && (text.contentEquals(((TextView) v).getText()) || text.equals(String.valueOf(((TextView) v).getHint()))))) {
            return type.cast(v);
        }
        // Only ViewGroups have children to descend into.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }

    /** The HTML the post page last loaded into its web view, or "". */
    private static String page(SystemPostActivity screen) {
        // The web view is looked up inside web_layout by type, since it sits somewhere below that
        // container.
        WebView w = find(screen.findViewById(R.id.web_layout), WebView.class, null);
        // No web view, or nothing loaded yet, gives null here.
        ShadowWebView.LoadDataWithBaseURL last = w == null ? null : shadowOf(w).getLastLoadDataWithBaseURL();
        // Callers poll with contains, so the empty string lets them keep waiting instead of
        // throwing.
        return last == null ? "" : last.data;
    }

    private static WebView web(SystemPostActivity screen) {
        return find(screen.findViewById(R.id.web_layout), WebView.class, null);
    }

    /** Opens thread tid by its link, as the app's links do. */
    private SystemPostActivity openPost(int tid) throws Exception {
        // The link goes through the app's own routing, with the pinyin scheme.
        NavigationUtils.openUrlWithLogin(host(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://thread?tid=" + tid, false);
        // LoginTestSupport.started takes the intent started for the post screen.
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, LoginTestSupport.started(SystemPostActivity.class)).setup().get();
        // Waits until the closing tag arrives, so the whole page HTML is loaded.
        CycleTestSupport.waitFor(() -> page(screen).contains("</html>"));
        // Runs what the load posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Ends the page's load in a JavaScript engine standing in for the web view's: a window (no videos) with the page's
     * bridges runs the page's own scripts, then each script the screen puts in, the screen getting each result, then runs
     * {@code script} and gives its result.
     */
    private static String runInPage(WebView w, String script) {
        // Each enter is paired with the exit in finally, so the engine's context never stays bound
        // to the thread.
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            // The standard objects serve as the page's global scope.
            Scriptable window = js.initStandardObjects();
            // The global scope refers to itself as window, so scripts reach the bridges as
            // window.QFNew and so on.
            window.put("window", window, window);
            // Each bridge is the Java object the screen registered under that name, wrapped for
            // scripts.
            for (String name : new String[]{"QFNew", "QFH5", "QFNewPost"}) {
                window.put(name, window, org.mozilla.javascript.Context.javaToJS(shadowOf(w).getJavascriptInterface(name), window));
            }
            // The document stub stands in for the page's DOM: getElementsByTagName finds nothing,
            // so no videos; scrollIntoView stores the element's id in document.seen;
            // insertAdjacentHTML stores the HTML in document.added. Tests read those two fields
            // afterwards.
            js.evaluateString(window, "var document={getElementsByTagName:function(){return [];},addEventListener:function(){},"
                    + "getElementById:function(id){return {scrollIntoView:function(){document.seen=id;},"
                    + "insertAdjacentHTML:function(where,html){document.added=html;}};}};", "page", 1, null);
            // Runs each inline script of the loaded HTML in order; the regex has no DOTALL flag,
            // so only scripts without line breaks match.
            for (Matcher own = Pattern.compile("<script>(.*?)</script>").matcher(shadowOf(w).getLastLoadDataWithBaseURL().data); own.find(); ) {
                js.evaluateString(window, own.group(1), "page", 1, null);
            }
            // Ending the load lets the screen put in its own scripts through evaluateJavascript.
            shadowOf(w).getWebViewClient().onPageFinished(w, "");
            // Each new callback gets the engine's result for the last evaluated script; the loop
            // ends when no callback has been set or the same one comes back. Example:
            // onPageFinished evaluates A with callback cA; A runs and cA gets its result; if cA
            // evaluates B with cB, B runs next; then cB comes back again and the loop stops.
            for (ValueCallback<String> done = null, next; (next = shadowOf(w).getLastEvaluatedJavascriptCallback()) != null && next != done; done = next) {
                next.onReceiveValue(String.valueOf(js.evaluateString(window, shadowOf(w).getLastEvaluatedJavascript(), "app", 1, null)));
            }
            // The result comes back as a String, e.g. "replies" for a script ending in
            // document.seen.
            return String.valueOf(js.evaluateString(window, script, "onclick", 1, null));
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    /**
     * A fresh, fully set-up activity on each call, used to start links and screens from.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void g1_postPageLoadsTheThreadHtml() throws Exception {
        // Seeds a thread by another author.
        int tid = HomeSeed.post(server, "Lantern festival", false);
        HomeSeed.login(server);
        // Eleven replies, "Lamp a" to "Lamp k": more than the first page holds.
        for (char c = 'a'; c <= 'k'; c++) {
            RetrofitManager.getInstance().create(ForumService.class).replyThread(tid, "Lamp " + c, "0").execute();
        }
        // Page one shows the post but not the last reply.
        SystemPostActivity screen = openPost(tid);
        assertTrue(page(screen), page(screen).contains("Lantern festival") && !page(screen).contains("Lamp k"));
        // more replies than a page holds: the page count reads 1/2, and 跳页 in the share sheet goes to page 2's replies
        TextView pages = screen.findViewById(R.id.tv_page);
        // Eleven replies over pages gives two pages, read as "1/2".
        assertTrue(pages.getText().toString(), pages.isShown() && "1/2".contentEquals(pages.getText()));
        screen.findViewById(R.id.post_share).performClick();
        tapAction("跳页");
        View jump = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The jump dialog's first text box takes the page number.
        find(jump, EditText.class, null).setText("2");
        // The confirm button must be visible before it is tapped.
        assertTrue(find(jump, TextView.class, "确定").isShown());
        find(jump, TextView.class, "确定").performClick();
        // Page two arrives when its last reply shows up.
        CycleTestSupport.waitFor(() -> page(screen).contains("Lamp k"));
        // Page two holds "Lamp k" and no longer holds "Lamp a".
        assertTrue(page(screen), page(screen).contains("Lamp k") && !page(screen).contains("Lamp a"));
        assertEquals("2/2", pages.getText().toString());
    }

    @Test
    public void g1_commentButtonScrollsThePageToItsReplies() throws Exception {
        SystemPostActivity screen = openPost(HomeSeed.post(server, "Kite hill", false));
        // The comment button in the bottom bar.
        View comment = screen.findViewById(R.id.post_comment);
        assertTrue(comment.isShown());
        comment.performClick();
        // The tap loads a javascript: URL into the web view instead of a new page.
        String call = shadowOf(web(screen)).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:"));
        // the call, run in the page, scrolls its replies into view
        assertEquals("replies", runInPage(web(screen), call.substring("javascript:".length()) + "document.seen"));
    }

    @Test
    public void g1_threadLinkWithoutTidOpensWithoutCrashing() throws Exception {
        // A thread link with no tid still opens the post screen.
        NavigationUtils.openUrlWithLogin(host(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://thread", false);
        SystemPostActivity screen = Robolectric.buildActivity(SystemPostActivity.class, LoginTestSupport.started(SystemPostActivity.class)).setup().get();
        // With no tid the load fails and the page offers a retry.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(screen).contains("加载失败，点击重试（1）"));
        assertTrue(CycleTestSupport.visibleTexts(screen).toString(), CycleTestSupport.visibleTexts(screen).contains("加载失败，点击重试（1）"));
    }

    @Test
    public void g1_pageVideoGoesFullScreenAgainAfterBackLeftIt() throws Exception {
        SystemPostActivity screen = openPost(HomeSeed.post(server, "River film", false));
        // The chrome client the screen set on its web view.
        android.webkit.WebChromeClient chrome = shadowOf(web(screen)).getWebChromeClient();
        boolean[] hidden = {false};
        View first = new View(screen), second = new View(screen);
        // the video's full-screen box shows (the video itself once the page reports its size)
        chrome.onShowCustomView(first, () -> hidden[0] = true);
        // The screen puts the shown view into its own full-screen box.
        View box = (View) first.getParent();
        assertTrue(box.isShown());
        // Back first leaves full screen rather than closing the page.
        screen.onBackPressed();
        // The callback ran, the box is hidden, and the screen stays open.
        assertTrue(hidden[0] && !box.isShown() && !screen.isFinishing());
        // A second full-screen request after back.
        chrome.onShowCustomView(second, () -> { });
        // The same box is shown again, now holding the second view.
        assertTrue(second.getParent() == box && box.isShown());
    }

    @Test
    public void c53_threadLinkInBasicModeShowsTheThreadPage() throws Exception {
        int tid = HomeSeed.post(server, "Temple fair", false);
        // A static, process-wide flag; the finally resets it so later tests run in normal mode.
        AppState.isBaseFunctionMode = true;
        try {
            NavigationUtils.openUrlWithLogin(host(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://thread?tid=" + tid, false);
            // Runs the routing the link posted.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = CycleTestSupport.nextStarted();
            // In basic mode the link opens the basic post screen instead of the full one.
            assertEquals(BaseFunctionPostActivity.class.getName(), started.getComponent().getClassName());
            WebView web = Robolectric.buildActivity(BaseFunctionPostActivity.class, started).setup().get().findViewById(R.id.webview);
            // Waits for the page to be loaded into this screen's web view.
            CycleTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(web.isShown() && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Temple fair"));
        } finally {
            AppState.isBaseFunctionMode = false;
        }
    }

    @Test
    public void g2_likeAndCollectButtonsReachTheServer() throws Exception {
        // Signs in before seeding the thread.
        HomeSeed.login(server);
        int tid = HomeSeed.post(server, "Night market", false);
        SystemPostActivity screen = openPost(tid);
        // Likes through the bottom bar's like button.
        screen.findViewById(R.id.rl_forum_detail_like).performClick();
        TextView likes = screen.findViewById(R.id.post_zan_num);
        // The like count updates once the server has answered.
        CycleTestSupport.waitFor(() -> "1".contentEquals(likes.getText()));
        screen.findViewById(R.id.rl_collect).performClick();
        // As these tests use it, counts gives likes, collects and replies in that order.
        CycleTestSupport.waitFor(() -> HomeSeed.counts(server, tid)[1] == 1);
        // One like, one collect and no replies.
        assertArrayEquals(new int[]{1, 1, 0}, HomeSeed.counts(server, tid));
        assertEquals("1", likes.getText().toString());
        // the author line's 关注, tapped in the page, follows the author
        Matcher follow = Pattern.compile("onclick=\"([^\"]*)\">关注</span>").matcher(page(screen));
        assertTrue(page(screen), follow.find());
        // The attribute is HTML-escaped, so &amp; is turned back into & before it runs.
        runInPage(web(screen), follow.group(1).replace("&amp;", "&"));
        // Following reports success through a toast.
        CycleTestSupport.waitFor(() -> "关注用户成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the post shows the author as followed.
        assertTrue(page(openPost(tid)).contains(">已关注</span>"));
    }

    @Test
    public void g2_pageLikeOfAPopularPostKeepsItsShortCountAndAnswersThePage() throws Exception {
        HomeSeed.login(server);
        int tid = HomeSeed.post(server, "Harbour lights", false);
        // 12000 likes already on the post before it opens.
        HomeSeed.likes(server, tid, 12000);
        SystemPostActivity screen = openPost(tid);
        TextView likes = screen.findViewById(R.id.post_zan_num);
        // 12000 is shown in short form: 12000 / 10000 = 1.2, read as "1.2w".
        assertTrue(likes.isShown() && "1.2w".contentEquals(likes.getText()));
        // the page's own like button: the app likes the post and calls the page's function with the user's name
        runInPage(web(screen), "QF.post.like('liked')");
        // The app answers by evaluating a call to liked(...) in the page.
        CycleTestSupport.waitFor(() -> String.valueOf(shadowOf(web(screen)).getLastEvaluatedJavascript()).startsWith("liked("));
        // The page's like adds one on the server: 12000 + 1.
        assertEquals(12001, HomeSeed.counts(server, tid)[0]);
        // 12001 / 10000 = 1.2001 still reads "1.2w", so the shown count does not change.
        assertEquals("1.2w", likes.getText().toString());
        // A separate engine runs the app's call against a liked that returns its third argument.
        org.mozilla.javascript.Context js = org.mozilla.javascript.Context.enter();
        try {
            // The third argument is the signed-in user's name.
            assertEquals("home", js.evaluateString(js.initStandardObjects(), "function liked(uid, aid, name) { return name; }"
                    + shadowOf(web(screen)).getLastEvaluatedJavascript(), "page", 1, null));
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    @Test
    public void g2_loggedOutCollectLeadsToTheLoginPage() throws Exception {
        // No user is signed in for this test.
        SystemPostActivity screen = openPost(HomeSeed.post(server, "Quiet lane", false));
        View collect = screen.findViewById(R.id.rl_collect);
        assertTrue(collect.isShown());
        collect.performClick();
        // Collecting while logged out starts the login screen.
        assertTrue(LoginTestSupport.started(LoginActivity.class) != null);
    }

    @Test
    public void g3_replyBoxSendsTheReply() throws Exception {
        HomeSeed.login(server);
        int tid = HomeSeed.post(server, "Tea house", false);
        SystemPostActivity screen = openPost(tid);
        // The reply bar opens the reply box as a dialog.
        screen.findViewById(R.id.ll_say_post).performClick();
        // The box appears after the tap, so this waits for its dialog.
        CycleTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The box's one text field.
        find(box, EditText.class, null).setText("Lovely tea");
        find(box, TextView.class, "发送").performClick();
        // Waits until the server holds the reply.
        CycleTestSupport.waitFor(() -> HomeSeed.counts(server, tid)[2] == 1);
        // The reply count in the bar follows the server.
        CycleTestSupport.waitFor(() -> "1".contentEquals(((TextView) screen.findViewById(R.id.tv_reply_num)).getText()));
        assertEquals(1, HomeSeed.counts(server, tid)[2]);
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_reply_num)).getText().toString());
        // the page shows the new reply through its script, the text quoted like the other arguments
        String sent = shadowOf(web(screen)).getLastEvaluatedJavascript();
        // The reply text is passed to the page as a quoted argument, and no argument is the string
        // "null".
        assertTrue(sent, sent.contains(",\"Lovely tea\",") && !sent.contains("\"null\""));
        // run in the page, the call adds the reply to the page's replies
        assertEquals("<div class=\"reply\"><b>home</b>: Lovely tea</div>", runInPage(web(screen), sent + ";document.added"));
        // another user taps that reply: its onclick, run in the page after the scripts the app puts in, reaches the bridge
        // QFNewPost, and the box answers its author
        HomeSeed.login(server);
        SystemPostActivity again = openPost(tid);
        // Group 1 is the reply's escaped onclick; group 2 is the author name in it, which the \2
        // backreference must match in the bold name before the reply text.
        Matcher tap = Pattern.compile("onclick=\"(window.QF&amp;&amp;QF.post&amp;&amp;QF.post.replyUser\\(\\d+,\\d+,&quot;(\\w+)&quot;,&quot;&quot;\\))\"><b>\\2</b>: Lovely tea")
                .matcher(page(again));
        assertTrue(page(again), tap.find());
        // The dialog shown before the tap, so the wait below can tell when a new one opens.
        Dialog first = ShadowDialog.getLatestDialog();
        // The attribute's &quot; and &amp; are turned back into " and & before the handler runs.
        runInPage(web(again), tap.group(1).replace("&quot;", "\"").replace("&amp;", "&"));
        // The reply-to box is a new dialog.
        CycleTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != first);
        View answerBox = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The new box is titled "回复" and the author's name.
        assertTrue(find(answerBox, TextView.class, "回复" + tap.group(2)).isShown());
        find(answerBox, EditText.class, null).setText("Thanks");
        find(answerBox, TextView.class, "发送").performClick();
        // Waits until the server holds both replies.
        CycleTestSupport.waitFor(() -> HomeSeed.counts(server, tid)[2] == 2);
        String reloaded = page(openPost(tid));
        // The answer is stored and shown as a reply to the first author.
        assertTrue(reloaded, reloaded.contains(": 回复 " + tap.group(2) + ": Thanks</div>"));
    }

    @Test
    public void g4_shareSheetCopiesThePostLink() throws Exception {
        // A thread by another author, opened logged out.
        int tid = HomeSeed.post(server, "Old bridge", false);
        SystemPostActivity screen = openPost(tid);
        // the bars' buttons show their words: back, share, comment, share
        for (Object[] b : new Object[][]{{R.id.rl_finish, "返回"}, {R.id.icon_share, "分享"}, {R.id.post_comment, "评论"}, {R.id.post_share, "分享"}}) { View w = find(screen.findViewById((int) b[0]), TextView.class, (String) b[1]); assertTrue(b[1] + "", w.isShown() && w.getWidth() > 0 && w.getHeight() > 0); }
        // The share button opens the share sheet dialog.
        screen.findViewById(R.id.post_share).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's copy-link entry puts the link on the clipboard.
        find(sheet, TextView.class, "复制链接").performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The link is the server's wap-view/thread/ path followed by the tid.
        assertEquals(server.url() + "wap-view/thread/" + tid, link);
        // the sheet also offers 举报 and 刷新, which loads the post again with a reply made since
        HomeSeed.login(server);
        // A reply made after the page loaded, so only a refresh can show it.
        RetrofitManager.getInstance().create(ForumService.class).replyThread(tid, "Stone steps", "0").execute();
        screen.findViewById(R.id.post_share).performClick();
        // Lets the sheet lay out before its entries are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView report = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "举报");
        // The report entry is shown and has a width.
        assertTrue(report.isShown() && report.getWidth() > 0);
        tapAction("刷新");
        // The refreshed page shows the newer reply.
        CycleTestSupport.waitFor(() -> page(screen).contains("Stone steps"));
        assertTrue(page(screen).contains("Stone steps"));
        // the copied link opens in the app's web screen, and the site serves the thread's page there
        NavigationUtils.openUrlWithLogin(screen, link, false);
        // The app opens its own link in its web screen, which loads exactly that URL.
        assertEquals(link, webUrl(LoginTestSupport.started(SystemWebviewActivity.class)));
        try (InputStream in = new URL(link).openStream()) {
            // The site serves the thread's page, titled with the post's title.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Old bridge</h1>"));
        }
    }

    /** The page the web screen opened by this intent loads. */
    private static String webUrl(Intent intent) {
        // Builds the web screen from the intent and reads the URL its web view last loaded.
        SystemWebviewActivity web = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();
        // The web view is the first child of web_container.
        return shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_container)).getChildAt(0)).getLastLoadedUrl();
    }

    /** The share sheet's action with this title, shown once its row is swiped to it (its icon takes the tap). */
    private static View action(String title) throws InterruptedException {
        // The sheet of the latest dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's actions sit in one sideways row.
        RecyclerView row = find(sheet, RecyclerView.class, null);
        // Each poll scrolls the row 100 pixels right until the title's TextView is shown; once it
        // is shown the scroll is 0 and the wait ends.
        CycleTestSupport.waitFor(() -> {
            TextView shown = find(sheet, TextView.class, title);
            row.scrollBy(shown != null && shown.isShown() ? 0 : 100, 0);
            return shown != null && shown.isShown();
        });
        assertTrue(title, find(sheet, TextView.class, title).isShown());
        // The tap target is the icon_share_cus icon in the same parent as the title.
        return ((View) find(sheet, TextView.class, title).getParent()).findViewById(R.id.icon_share_cus);
    }

    /** A thread the signed-in user publishes; returns its tid. */
    private static int ownPost(String title) throws Exception {
        // The thread is published as whoever is signed in, so the caller must sign in first.
        PublishForumPageData post = new PublishForumPageData();
        post.title = title;
        post.target_fid = 3;
        // The answer's data carries the new thread's id.
        return RetrofitManager.getInstance().create(ForumService.class).addForum(post).execute().body().getData().id;
    }

    @Test
    public void g4_authorsSheetAddsAShareRedPacket() throws Exception {
        // A fresh user who becomes the signed-in author.
        UserDataEntity lucky = LoginTestSupport.register(server, "lucky", "pw123456", "13800000049");
        UserDataManager.getInstance().saveUser(lucky);
        // Puts 500 into the author's wallet so the packet can be paid for.
        WalletSeed.cash(server, lucky.getUser_id(), 500);
        // The author's own post, so the sheet offers the packet action.
        int tid = ownPost("Lucky draw");
        SystemPostActivity screen = openPost(tid);
        screen.findViewById(R.id.post_share).performClick();
        // The packet action sits further along the sheet's row.
        action("添加分享红包").performClick();
        SendRedPacketActivity send = Robolectric.buildActivity(SendRedPacketActivity.class, LoginTestSupport.started(SendRedPacketActivity.class)).setup().get();
        // The send screen is ready once its pay button's text is shown.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(send).contains("塞钱进红包"));
        assertTrue(find(send.getWindow().getDecorView(), TextView.class, "发分享红包").isShown());
        // The send screen shows no blank fields.
        assertEquals("[]", CycleTestSupport.blanks(send.getWindow().getDecorView()).toString());
        // 2 parts of 3 元 from the balance; another user opening the post taps its 领取红包, which opens the site's page that, with
        // the login cookie, hands that user a part, listed under 红包记录 › 活动红包
        find(send.getWindow().getDecorView(), EditText.class, "红包个数").setText("2");
        find(send.getWindow().getDecorView(), EditText.class, "总金额（元）").setText("3");
        find(send.getWindow().getDecorView(), TextView.class, "塞钱进红包").performClick();
        // The send screen closes once the packet is paid.
        CycleTestSupport.waitFor(send::isFinishing);
        // Signs in as another user, who then opens the post.
        HomeSeed.login(server);
        SystemPostActivity other = openPost(tid);
        // The packet's claim button in the page, and its onclick.
        Matcher packet = Pattern.compile("onclick=\"([^\"]*)\">领取红包</p>").matcher(page(other));
        assertTrue(page(other), packet.find());
        // The attribute's &amp; is turned back into & before the handler runs.
        runInPage(web(other), packet.group(1).replace("&amp;", "&"));
        shadowOf(Looper.getMainLooper()).idle();
        // The claim opens a web page, whose URL is read here.
        String open = webUrl(LoginTestSupport.started(SystemWebviewActivity.class));
        HttpURLConnection taken = (HttpURLConnection) new URL(open).openConnection();
        // Sends the login cookie the app set for that URL, as the web view would.
        taken.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(open));
        try (InputStream in = taken.getInputStream()) {
            // 3 元 split into 2 parts is 1.50 each, and the claimer receives one part.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<p>领到 1.50 元</p>"));
        }
        // The claimer's first record shows the 1.50 received.
        assertEquals("1.50", RetrofitManager.getInstance().create(PackageService.class).getRedPacketRecord(3, 1).execute().body().getData().getList().get(0).getAmount());
    }

    @Test
    public void g4_authorsSheetCollectsAndEditsThePost() throws Exception {
        HomeSeed.login(server);
        // The signed-in user's own post, so the sheet offers the author's actions.
        int tid = ownPost("Old mill");
        SystemPostActivity screen = openPost(tid);
        screen.findViewById(R.id.post_share).performClick();
        // Collecting from the sheet adds a collect on the server.
        action("收藏").performClick();
        CycleTestSupport.waitFor(() -> HomeSeed.counts(server, tid)[1] == 1);
        assertEquals(1, HomeSeed.counts(server, tid)[1]);
        screen.findViewById(R.id.post_share).performClick();
        action("编辑").performClick();
        // The edit action opens the site's edit page in the web screen.
        String edit = webUrl(LoginTestSupport.started(SystemWebviewActivity.class));
        // the edit page's form, sent as the web screen sends it: with the login cookie the app gave the page
        HttpURLConnection form = (HttpURLConnection) new URL(edit).openConnection();
        form.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(edit));
        // setDoOutput turns the request into a POST carrying the form body.
        form.setDoOutput(true);
        // A URL-encoded form with the new title and content.
        form.getOutputStream().write("title=New+mill&content=Rebuilt".getBytes(StandardCharsets.UTF_8));
        // 200 means the site took the edit.
        assertEquals(200, form.getResponseCode());
        // The reopened post shows the new content.
        assertTrue(page(openPost(tid)).contains("Rebuilt"));
    }

    /** Taps the share sheet's action with this title (its icon takes the tap). */
    private static void tapAction(String title) throws InterruptedException {
        // Runs the work the tap posted, such as dialogs and loads.
        action(title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void g4_shareSheetDeletesTheUsersOwnPost() throws Exception {
        HomeSeed.login(server);
        PublishForumPageData post = new PublishForumPageData();
        post.title = "Old mill";
        post.target_fid = 3;
        ForumService forum = RetrofitManager.getInstance().create(ForumService.class);
        // Published as the signed-in user, so the sheet offers delete.
        SystemPostActivity screen = openPost(forum.addForum(post).execute().body().getData().id);
        screen.findViewById(R.id.post_share).performClick();
        tapAction("删除");
        // Deleting asks for a confirmation first.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定删除").performClick();
        // The post screen closes once the delete succeeds.
        CycleTestSupport.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // Board 3's first page no longer lists the title.
        assertFalse(JSON.toJSONString(page(forum)).contains("Old mill"));
    }

    @Test
    public void g4_shareSheetShowsOnlyTheAuthorsReplies() throws Exception {
        // The thread's author is the seeded one.
        int tid = HomeSeed.post(server, "Rice fields", false);
        HomeSeed.login(server);
        // A reply by another user.
        RetrofitManager.getInstance().create(ForumService.class).replyThread(tid, "Green rows", "0").execute();
        SystemPostActivity screen = openPost(tid);
        assertTrue(page(screen).contains("Green rows"));
        screen.findViewById(R.id.post_share).performClick();
        // Author-only view.
        tapAction("只看楼主");
        // The other user's reply leaves the page once it reloads.
        CycleTestSupport.waitFor(() -> !page(screen).contains("Green rows"));
        assertTrue(page(screen), page(screen).contains("Rice fields") && !page(screen).contains("Green rows"));
    }

    @Test
    public void g5_pageScriptClosesThePostPage() throws Exception {
        SystemPostActivity screen = openPost(HomeSeed.post(server, "Paper kites", false));
        // The bridge object the screen registered as QFH5.
        Object bridge = shadowOf(web(screen)).getJavascriptInterface("QFH5");
        // Calls invoke by reflection, as the page's script would: "close" with type 0 and the
        // callback name "done".
        bridge.getClass().getMethod("invoke", String.class, String.class, String.class).invoke(bridge, "close", "{\"type\":0}", "done");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void g6_boardListsItsThreadsAndBackResetsPublishState() throws Exception {
        // A thread by "sailor" in board 11; tid is kept to check the opened thread.
        int tid = HomeSeed.boardPost(server, 11, "sailor", "Harbour lights");
        HomeSeed.login(server);
        // The board is opened by its fid extra.
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "11")).setup().get();
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(screen).contains("Harbour lights"));
        assertTrue(CycleTestSupport.visibleTexts(screen).toString(), CycleTestSupport.visibleTexts(screen).contains("Harbour lights"));
        // one thread doesn't fill the list: its next page comes without a scroll, then the footer says no more
        RecyclerView threads = find(screen.findViewById(R.id.viewpager), RecyclerView.class, null);
        // Waits until the list's footer shows that there are no more threads.
        CycleTestSupport.waitFor(() -> threads.findViewById(R.id.tv_footer_nomore) != null && threads.findViewById(R.id.tv_footer_nomore).isShown());
        assertTrue(threads.findViewById(R.id.tv_footer_nomore).isShown());
        // The back and share controls show their labels and have a laid-out size.
        for (View w : new View[]{find(screen.findViewById(R.id.rl_finish), TextView.class, "返回"), find(screen.findViewById(R.id.icon_share), TextView.class, "分享")}) { assertTrue(w.isShown() && w.getWidth() > 0 && w.getHeight() > 0); }
        // a tap on the row opens the thread
        ((View) find(screen.getWindow().getDecorView(), TextView.class, "Harbour lights").getParent()).performClick();
        // The row's tap starts the thread screen.
        Intent thread = CycleTestSupport.nextStarted();
        // Joins the class name and the tid extra so one assertion checks both.
        assertEquals(SystemPostActivity.class.getName() + tid, thread.getComponent().getClassName() + thread.getStringExtra("tid"));
        // the share sheet copies the board's page on the site: its name and its threads
        screen.findViewById(R.id.icon_share).performClick();
        // Copying the board's link.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "复制链接").performClick();
        String link = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The board link is the server's wap-view/forum/ path followed by the fid.
        assertEquals(server.url() + "wap-view/forum/11", link);
        try (InputStream in = new URL(link).openStream()) {
            String site = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The site's board page shows the board's name and its thread.
            assertTrue(site, site.contains("<h1>美食</h1>") && site.contains("Harbour lights"));
        }
        // a text-only post published from the board's + button, under the type 探店 picked in the editor, shows on the board when the editor closes
        screen.findViewById(R.id.iv_publish).performClick();
        // The editor is built from the intent the + button started.
        ForumPublishActivity editor = Robolectric.buildActivity(ForumPublishActivity.class, CycleTestSupport.nextStarted()).setup().get();
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText("Night market");
        ((EditText) ((RecyclerView) editor.findViewById(R.id.rv_add_content)).getChildAt(0)).setText("Skewers by the pier");
        // The type selector is shown for this board.
        assertTrue(editor.findViewById(R.id.ll_select_theme).isShown());
        editor.findViewById(R.id.ll_select_theme).performClick();
        // The types load after the tap; this waits for "探店".
        CycleTestSupport.waitFor(() -> find(editor.findViewById(R.id.rv_themes), TextView.class, "探店") != null);
        find(editor.findViewById(R.id.rv_themes), TextView.class, "探店").performClick();
        // Publishing closes the editor, and the board then lists the post.
        editor.findViewById(R.id.tv_forum_publish).performClick();
        CycleTestSupport.waitFor(() -> editor.isFinishing() && CycleTestSupport.visibleTexts(screen).contains("Night market"));
        assertTrue(CycleTestSupport.visibleTexts(screen).toString(), CycleTestSupport.visibleTexts(screen).contains("Night market"));
        // the title's type switch: 探店 lists only the post published under it
        screen.findViewById(R.id.tv_forum_name).performClick();
        // The type switch opens a popup window; its "探店" entry filters the board.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class, "探店").performClick();
        // The earlier thread, which has no type, leaves the filtered list.
        CycleTestSupport.waitFor(() -> !CycleTestSupport.visibleTexts(screen).contains("Harbour lights"));
        assertTrue(CycleTestSupport.visibleTexts(screen).toString(), CycleTestSupport.visibleTexts(screen).containsAll(java.util.Arrays.asList("探店", "Night market"))
                && !CycleTestSupport.visibleTexts(screen).contains("Harbour lights"));
        // Puts data in the shared FakeDataManager so back can be seen clearing it.
        FakeDataManager.getInstance().fakeData = new PublishForumPageData();
        // Leaving the board resets the shared publish data to null.
        screen.onBackPressed();
        assertEquals(null, FakeDataManager.getInstance().fakeData);
        // the board tabs' late answers and the frames they ask for run now (else they land in the next test's start)
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    @Config(qualifiers = "w270dp-h480dp-xxxhdpi") // a phone's 1920 pixels hold fewer than ten rows
    public void g6_boardScrolledToItsEndShowsItsOlderThreadsOnce() throws Exception {
        // Twelve threads, "Thread 1" to "Thread 12".
        for (int i = 1; i <= 12; i++) {
            HomeSeed.post(server, "Thread " + i, false);
        }
        // fid "0" lists all of them.
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "0")).setup().get();
        // The first page starts with the newest thread.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(screen).contains("Thread 12"));
        RecyclerView threads = find(screen.findViewById(R.id.viewpager), RecyclerView.class, null);
        // "Thread 1" is beyond the first page of 10.
        assertFalse(CycleTestSupport.visibleTexts(screen).contains("Thread 1"));
        // the stand-in pages 10 threads at a time; the site unreachable at the list's end, the footer says so and waits
        String site = CycleTestSupport.siteDown();
        CycleTestSupport.waitFor(() -> {
            // Each poll scrolls far down until the retry footer shows.
            threads.scrollBy(0, 20000);
            View again = threads.findViewById(R.id.tv_footer_again);
            return again != null && again.isShown();
        });
        // its tap brings the last two, then no more
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, site);
        // The footer's tap loads the rest.
        threads.findViewById(R.id.tv_footer_again).performClick();
        CycleTestSupport.waitFor(() -> threads.findViewById(R.id.tv_footer_nomore) != null && threads.findViewById(R.id.tv_footer_nomore).isShown());
        // The oldest thread is now shown.
        assertTrue(find(threads, TextView.class, "Thread 1").isShown());
        // 12 threads plus 1 footer row = 13 items.
        assertEquals(12 + 1, threads.getAdapter().getItemCount());
    }

    @Test
    public void c44_boardSearchButtonSearchesThreads() throws Exception {
        // board 21's threads, and a matching one in board 22
        int harbour = HomeSeed.boardPost(server, 21, "sailor", "Harbour lights");
        // A thread in board 21 that does not match "Harbour".
        HomeSeed.boardPost(server, 21, "grower", "Tea house");
        // A match in another board, which the search must leave out.
        HomeSeed.boardPost(server, 22, "fisher", "Harbour mist");
        // Reloads the site settings, which set the search type this board uses.
        BaseSettingUtils.getInstance().clear();
        SettingHelper.init(RuntimeEnvironment.getApplication(), true);
        // The board must not open before the settings have loaded.
        CycleTestSupport.waitFor(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "21")).setup().get();
        View searchButton = board.findViewById(R.id.imv_search);
        // The search button shows once the board has read the settings.
        CycleTestSupport.waitFor(() -> searchButton.isShown());
        // The button has a width and an icon.
        assertTrue(searchButton.getWidth() > 0 && ((ImageView) searchButton).getDrawable() != null);
        searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search screen is built from the intent the button started.
        PowerfulSearchActivity search = Robolectric.buildActivity(PowerfulSearchActivity.class, CycleTestSupport.nextStarted()).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("Harbour");
        // Searches as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(search).contains("Harbour lights"));
        // the result is a post row: its title over its author, time and counts
        assertTrue(box.isShown() && find(search.getWindow().getDecorView(), TextView.class, "Harbour lights").isShown());
        // The author line starts with the author's name and " · ".
        assertTrue(CycleTestSupport.visibleTexts(search).stream().anyMatch(t -> t.startsWith("sailor · ")));
        // Threads that do not match are left out.
        assertFalse(CycleTestSupport.visibleTexts(search).contains("Tea house"));
        // only this board's threads
        assertFalse(CycleTestSupport.visibleTexts(search).contains("Harbour mist"));
        // a tap on the row opens the post
        ((QfPullRefreshRecycleView) search.findViewById(R.id.lv_content)).getRecycleView().getChildAt(0).performClick();
        Intent post = CycleTestSupport.nextStarted();
        // The row's tap starts the thread screen.
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        // The tid extra is a string, so the int is joined to "" to compare.
        assertEquals("" + harbour, post.getStringExtra("tid"));
    }

    @Test
    public void g9_editorPublishesThroughThePreview() throws Exception {
        HomeSeed.login(server);
        Activity board = host();
        // Opens the editor for board 3.
        NewForumPublishActivity.navToActivityWithFid(board, 3);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The editor's fields appear after its data has loaded.
        CycleTestSupport.waitFor(() -> editor.findViewById(R.id.et_title) != null);
        ((EditText) editor.findViewById(R.id.et_title)).setText("Spring ferry");
        // Sets the first item's content in the editor's data rather than in a view.
        NewForumPublishActivity.getPublishForumPageData(editor).items_data.get(0).content = "Boats at dawn";
        // 谁可以看: 仅自己可见
        TextView range = editor.findViewById(R.id.tv_choose_watch_limit);
        // The visibility starts at all users.
        CycleTestSupport.waitFor(() -> "所有人可见".contentEquals(range.getText()));
        range.performClick();
        // The limits screen is built from the intent the editor started.
        Activity limits = Robolectric.buildActivity(ChooseWatchLimitsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ListView choices = find(limits.getWindow().getDecorView(), ListView.class, null);
        // Item 1 is the self-only choice.
        choices.performItemClick(null, 1, 1);
        // The editor shows the choice at once.
        assertEquals("仅自己可见", range.getText().toString());
        // 显示位置 with no coordinates yet: the picker shows no coordinates line; the place typed there shows in the editor
        editor.findViewById(R.id.tv_choose_address).performClick();
        ActivityController<LocationPicker> picker = Robolectric.buildActivity(LocationPicker.class, shadowOf(editor).getNextStartedActivity()).setup();
        // the device turns: the picker is made again
        picker.recreate();
        LocationPicker place = picker.get();
        // No shown text contains "null", even though no location exists.
        assertFalse(String.join(" ", CycleTestSupport.visibleTexts(place)).contains("null"));
        ((EditText) place.findViewById(R.id.et_title)).setText("Ferry pier");
        // Committing the picker returns the typed place to the editor.
        place.findViewById(R.id.btn_commit).performClick();
        assertEquals("Ferry pier", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        // Preview comes before publishing.
        editor.findViewById(R.id.tv_forum_preview).performClick();
        Activity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Registered before the publish tap, so no event goes unheard.
        Published published = new Published();
        MyApplication.getBus().register(published);
        find(preview.getWindow().getDecorView(), TextView.class, "发布").performClick();
        ForumService forum = RetrofitManager.getInstance().create(ForumService.class);
        // Waits both for the event and for the board listing the post.
        CycleTestSupport.waitFor(() -> published.tid != null && JSON.toJSONString(page(forum)).contains("Spring ferry"));
        MyApplication.getBus().unregister(published);
        assertTrue(JSON.toJSONString(page(forum)).contains("Spring ferry"));
        // Publishing closes the editor as well.
        assertTrue(editor.isFinishing());
        // another user's board does not list it, and its link shows them no post
        HomeSeed.login(server);
        // Listed only for its author: another user's board page does not show it.
        assertFalse(JSON.toJSONString(page(forum)).contains("Spring ferry"));
        NavigationUtils.openUrlWithLogin(host(), CycleTestSupport.app().getString(R.string.app_name_pinyin) + "://thread?tid=" + published.tid, false);
        shadowOf(Looper.getMainLooper()).idle();
        SystemPostActivity other = Robolectric.buildActivity(SystemPostActivity.class, CycleTestSupport.nextStarted()).setup().get();
        // The self-only post fails to load for another user.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(other).contains("加载失败，点击重试（1）"));
        assertTrue(CycleTestSupport.visibleTexts(other).toString(), CycleTestSupport.visibleTexts(other).contains("加载失败，点击重试（1）"));
        // The post's content never reaches the other user's page.
        assertFalse(page(other), page(other).contains("Boats at dawn"));
    }

    @Test
    public void g9_editorDraftSavedOnBackSaysWhenItCannotOpenAgain() throws Exception {
        HomeSeed.login(server);
        Activity board = host();
        NewForumPublishActivity.navToActivityWithFid(board, 3);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The editor's fields appear after its data has loaded.
        CycleTestSupport.waitFor(() -> editor.findViewById(R.id.et_title) != null);
        ((EditText) editor.findViewById(R.id.et_title)).setText("Harbour draft");
        // Content set in the editor's data, as in the publishing test.
        NewForumPublishActivity.getPublishForumPageData(editor).items_data.get(0).content = "Gulls at noon";
        // Back with unsaved content asks about keeping a draft.
        editor.onBackPressed();
        // Confirming keeps the draft.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        // With the site unreachable, the draft cannot load what it needs.
        String site = CycleTestSupport.siteDown();
        try {
            // The drafts list holds the saved draft.
            MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
            ((View) find(drafts.getWindow().getDecorView(), TextView.class, "Harbour draft").getParent()).performClick();
            // The draft opens in a new editor.
            NewForumPublishActivity again = Robolectric.buildActivity(NewForumPublishActivity.class, CycleTestSupport.nextStarted()).setup().get();
            // The editor says the load failed.
            CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(again).stream().anyMatch(t -> t.startsWith("加载失败")));
            assertTrue(CycleTestSupport.visibleTexts(again).toString(), CycleTestSupport.visibleTexts(again).stream().anyMatch(t -> t.startsWith("加载失败")));
        } finally {
            // Brings the site back even if an assertion fails.
            System.setProperty(api.ApiUrls.BASE_URL_PROPERTY, site);
        }
    }

    /**
     * Reads board "3"'s first page; any failure gives "" instead, so callers that poll through
     * waitFor keep polling rather than throwing.
     */
    private static Object page(ForumService forum) {
        try {
            return forum.getForumPlateIndex(1, 0, "3", 0, 0, null).execute().body().getData();
        } catch (Exception e) {
            return "";
        }
    }

    private static SummaryActivity summary(NewForumPublishActivity editor) throws Exception {
        // The editor's summary button.
        View button = editor.findViewById(R.id.iv_zaiyao);
        // The button shows once the editor has loaded.
        CycleTestSupport.waitFor(() -> button.isShown());
        button.performClick();
        // The summary screen is built from the intent the editor started.
        return Robolectric.buildActivity(SummaryActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void g12_editorSummaryNeedsSixteenCharactersAndGoesWithThePost() throws Exception {
        HomeSeed.login(server);
        Activity board = host();
        NewForumPublishActivity.navToActivityWithFid(board, 3);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The same data object the editor edits, so summary changes show in it.
        PublishForumPageData post = NewForumPublishActivity.getPublishForumPageData(editor);
        SummaryActivity screen = summary(editor);
        ((EditText) screen.findViewById(R.id.summary_input)).setText("too short");
        // "too short" is 9 characters, under 16.
        screen.findViewById(R.id.confirm_button).performClick();
        // The refusal comes as a toast.
        assertEquals("摘要不得少于16个字", ShadowToast.getTextOfLatestToast());
        // A refused summary keeps the screen open.
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.summary_input)).setText("A walk along the river at dawn");
        // "A walk along the river at dawn" is 30 characters, enough.
        screen.findViewById(R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
        // The accepted summary is written into the editor's data.
        assertEquals("A walk along the river at dawn", post.summary);
        // opened again it shows the summary, and 删除 clears it
        screen = summary(editor);
        assertEquals("A walk along the river at dawn", ((EditText) screen.findViewById(R.id.summary_input)).getText().toString());
        // Delete empties the summary.
        screen.findViewById(R.id.delete_button).performClick();
        // The summary becomes "" rather than null.
        assertEquals("", post.summary);
        screen = summary(editor);
        ((EditText) screen.findViewById(R.id.summary_input)).setText("Ferries cross the bay at first light");
        // A third summary, "Ferries cross the bay at first light", is what gets published.
        screen.findViewById(R.id.confirm_button).performClick();

        ((EditText) editor.findViewById(R.id.et_title)).setText("Dawn ferries");
        // Content set in the data, as in the other publishing tests.
        post.items_data.get(0).content = "Boats at dawn";
        editor.findViewById(R.id.tv_forum_preview).performClick();
        Activity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        Published published = new Published();
        MyApplication.getBus().register(published);
        find(preview.getWindow().getDecorView(), TextView.class, "发布").performClick();
        // Waits for the published thread's tid.
        CycleTestSupport.waitFor(() -> published.tid != null);
        MyApplication.getBus().unregister(published);
        // the site keeps it with the post: editing the post brings it back
        NewForumPublishActivity.navToActivityWithTid(board, published.tid);
        // Opening by tid loads the stored post into the editor.
        NewForumPublishActivity again = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // Waits until the loaded title shows the stored post has arrived.
        CycleTestSupport.waitFor(() -> NewForumPublishActivity.getPublishForumPageData(again) != null
                && "Dawn ferries".equals(NewForumPublishActivity.getPublishForumPageData(again).title));
        // The stored summary comes back with the post.
        assertEquals("Ferries cross the bay at first light", NewForumPublishActivity.getPublishForumPageData(again).summary);
    }

    @Test
    public void g16_failedUploadIsKeptAsAFailedDraft() throws Exception {
        HomeSeed.login(server);
        // the 我的 tab, loaded while the site answers, offers 草稿箱
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity tabs = main.get();
        // Tab 3 holds the entry for drafts.
        tabs.selectTab(3);
        // The entry shows once the tab has loaded from the site.
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(tabs).contains("草稿箱"));
        PublishForumPageData post = new PublishForumPageData();
        post.title = "Lost upload";
        post.target_fid = 3;
        File picture = File.createTempFile("lost", ".png");
        // A PNG built by the test support as the one file to upload.
        Files.write(picture.toPath(), CycleTestSupport.png(0xff336699));
        FileEntity file = new FileEntity();
        file.setPath(picture.getPath());
        // One file, so the upload progress reads 0/1.
        post.uploadFiles.add(file);
        Activity editor = host();
        // The preview is started with this post's data.
        ForumPreviewActivity.navToActivity(editor, post);
        Activity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Stops the real server and marks it stopped, so tearDown does not stop it again.
        server.stop();
        stopped = true;
        // first the site's port takes the picture's upload and answers nothing: the post waits under 上传中
        try (ServerSocket silent = new ServerSocket(new URL(server.url()).getPort(), 50, InetAddress.getLoopbackAddress())) {
            // Publishing starts the upload into the silent port.
            find(preview.getWindow().getDecorView(), TextView.class, "发布").performClick();
            // tabIndex 1 opens the drafts screen's uploading list.
            MyDraftActivity uploading = Robolectric.buildActivity(MyDraftActivity.class, new Intent().putExtra("tabIndex", 1)).setup().get();
            CycleTestSupport.waitFor(() -> {
                // Each poll moves the main looper 3 seconds ahead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                return CycleTestSupport.visibleTexts(uploading).contains("正在上传中（0/1)");
            });
            // The row is the parent of its progress text.
            View row = (View) find(uploading.getWindow().getDecorView(), TextView.class, "正在上传中（0/1)").getParent();
            assertTrue(row.isShown());
            row.performClick();
            // The row opens the upload's detail.
            Activity detail = Robolectric.buildActivity(UploadFileDetailActivity.class, CycleTestSupport.nextStarted()).setup().get();
            // The detail shows the title and "文件已上传 0/1" on two lines.
            assertTrue(CycleTestSupport.visibleTexts(detail).toString(), CycleTestSupport.visibleTexts(detail).contains("Lost upload\n文件已上传 0/1"));
        }
        // Once the socket is closed the upload fails, and exactly one failed draft remains.
        CycleTestSupport.waitFor(() -> DraftManager.list(DraftManager.STATE_FAILED).size() == 1);

        // The drafts entry on the main screen's tab.
        View entry = (View) find(tabs.getWindow().getDecorView(), TextView.class, "草稿箱").getParent();
        assertTrue(entry.isShown());
        entry.performClick();
        // the link reaches the app's start screen, which routes it
        NavigationUtils.openRoute(tabs, CycleTestSupport.nextStarted().getDataString(), false, null, true);
        // The route starts the drafts screen.
        Intent routed = CycleTestSupport.nextStarted();
        assertEquals(MyDraftActivity.class.getName(), routed.getComponent().getClassName());
        // the main screen is closed, so that it does not outlive this test
        main.pause().stop().destroy();
        MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class, routed).setup().get();
        // The failed tab lists the failed post.
        find(drafts.getWindow().getDecorView(), TextView.class, "发布失败").performClick();
        CycleTestSupport.waitFor(() -> CycleTestSupport.visibleTexts(drafts).contains("Lost upload"));
        assertTrue(CycleTestSupport.visibleTexts(drafts).toString(), CycleTestSupport.visibleTexts(drafts).contains("Lost upload"));
    }

    /** Hears the threads the upload queue publishes. */
    public static class Published {
        /**
         * Null until the bus reports a thread; public so the album test can read it; volatile so
         * the polling check sees the write from the bus.
         */
        public volatile Integer tid;

        /**
         * Runs only while an instance is registered on MyApplication's bus.
         */
        public void onEvent(UploadPublishForumSuccessEvent event) {
            tid = event.getTid();
        }
    }

    @Test
    public void g17_editorSendsAlbumPicturesWithTheThreadToTheBoardPickedInIt() throws Exception {
        HomeSeed.login(server);
        // Granted before the album opens, so it can read the pictures.
        shadowOf(CycleTestSupport.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // Two 8 by 8 pictures, lake0.png and lake1.png.
        for (int i = 0; i < 2; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "lake" + i + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The board's + button opens the editor.
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, new Intent().putExtra("fid", "11")).setup().get();
        View fab = board.findViewById(R.id.iv_publish);
        // The + button shows after the board has loaded.
        CycleTestSupport.waitFor(() -> fab.isShown());
        fab.performClick();
        ForumPublishActivity editor = Robolectric.buildActivity(ForumPublishActivity.class, CycleTestSupport.nextStarted()).setup().get();
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText("Autumn lake");
        // The board title opens the board picker.
        editor.findViewById(R.id.publish_forum_title).performClick();
        // no screen has loaded the boards yet: the picker loads them itself
        ForumPublishSelectActivity picker = Robolectric.buildActivity(ForumPublishSelectActivity.class, CycleTestSupport.nextStarted()).setup().get();
        ListView boards = find(picker.getWindow().getDecorView(), ListView.class, null);
        // Four rows once the boards have loaded.
        CycleTestSupport.waitFor(() -> boards.getCount() == 4);
        // Row 2 is the photography board, shown with its group.
        assertEquals("兴趣爱好 · 摄影", boards.getItemAtPosition(2));
        // Picking row 2.
        boards.performItemClick(null, 2, 2);
        // the pick goes back to the same editor, which keeps the typed title
        Intent started = CycleTestSupport.nextStarted();
        // The picker closes and starts no new editor; the pick goes back to the open editor.
        assertTrue(picker.isFinishing() && (started == null || !ForumPublishActivity.class.getName().equals(started.getComponent().getClassName())));
        TextView title = editor.findViewById(R.id.publish_forum_title);
        // The editor's title shows the picked board's name.
        assertTrue(title.isShown() && title.getText().toString().equals("摄影"));
        assertEquals("Autumn lake", ((EditText) editor.findViewById(R.id.forum_publish_et_title)).getText().toString());
        View photo = editor.findViewById(R.id.img_photo);
        assertTrue(photo.isShown());
        // The photo button opens the album.
        photo.performClick();
        NewPhotoActivity album = Robolectric.buildActivity(NewPhotoActivity.class, CycleTestSupport.nextStarted()).setup().get();
        RecyclerView cells = album.findViewById(R.id.recyclerView);
        // Cells 0 and 1 are the two pictures.
        cells.getChildAt(0).performClick();
        cells.getChildAt(1).performClick();
        album.findViewById(R.id.btn_commit).performClick();
        // Runs the album's finish and its result.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tips = editor.findViewById(R.id.tv_tips);
        assertTrue(album.isFinishing() && tips.isShown());
        // The editor counts the two picked files.
        assertEquals("已选择 2 个文件", tips.getText().toString());
        // the row opens the picked pictures
        editor.findViewById(R.id.rl_tips).performClick();
        Intent seen = CycleTestSupport.nextStarted();
        // The row opens the picture viewer.
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), seen.getComponent().getClassName());
        // The viewer gets both pictures in its photo_list extra.
        assertEquals(2, ((java.util.List<?>) seen.getSerializableExtra("photo_list")).size());

        // the AI-content label picked in the editor goes with the thread and shows on its page
        editor.findViewById(R.id.img_ai).performClick();
        // The label picker is started for a result.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        AiDeclarationActivity ai = Robolectric.buildActivity(AiDeclarationActivity.class, pick).setup().get();
        RecyclerView marks = ai.findViewById(R.id.recyclerView);
        // Three label choices once loaded.
        CycleTestSupport.waitFor(() -> marks.getChildCount() == 3);
        // Choice 1 is the label checked on the page below.
        marks.getChildAt(1).performClick();
        ai.getBinding().submit.performClick();
        // Hands the picker's result code and intent back to the editor's pending request.
        shadowOf(editor).receiveResult(pick, shadowOf(ai).getResultCode(), shadowOf(ai).getResultIntent());
        ((EditText) ((RecyclerView) editor.findViewById(R.id.rv_add_content)).getChildAt(0)).setText("Two shots from the pier");
        // Registered before the publish tap, so no event goes unheard.
        Published published = new Published();
        MyApplication.getBus().register(published);
        editor.findViewById(R.id.tv_forum_publish).performClick();
        CycleTestSupport.waitFor(() -> published.tid != null);
        MyApplication.getBus().unregister(published);
        // Publishing closes the editor.
        assertTrue(editor.isFinishing());
        String html = page(openPost(published.tid));
        // Splitting on the image source pattern gives one piece more than the matches: two
        // pictures give 3 pieces.
        assertTrue(html, html.contains("Two shots from the pier") && html.split("<img src=\"http://[^\"]*/files/").length == 3
                && html.contains("部分内容由AI生成"));
        // The picked photography board is board 21, whose listing shows the thread.
        assertTrue(JSON.toJSONString(RetrofitManager.getInstance().create(ForumService.class).getForumPlateIndex(1, 0, "21", 0, 0, null)
                .execute().body().getData()).contains("Autumn lake"));
    }
}
