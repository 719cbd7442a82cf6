/*
 * Robolectric tests that call DeepLinkRouter and NavigationUtils directly and check the Intent
 * each call returns or starts. Started Intents come off a queue through
 * CycleTestSupport.nextStarted one at a time, so each test reads them in the order its own calls
 * started them. Tests that depend on the login gate first clear UserManager, because with no user
 * the gated calls start LoginActivity instead of their target.
 */
package com.pelmevex.app73284;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app73284.activity.Forum.SystemPostActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.DeepLinkRouter;
import crypto.HashUtil;
import user.UserManager;

/** Jobs C1-C7: the router and NavigationUtils. */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {
    /**
     * The Robolectric application context, used where a call needs no Activity; module and message
     * targets get a real Activity from screen() instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the class name of the next started Intent, or null once the queue is empty; each
     * Intent taken is expected to name a component.
     */
    private static String nextScreen() {
        Intent next = CycleTestSupport.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void c1_routerBuildsWebIntentsAndGatesLogin() {
        UserManager.getInstance().clearUser();
        // The URL is passed with spaces around it, and the EXTRA_URL assertion shows they are gone
        // by the time the router puts the URL on the Intent.
        Intent web = DeepLinkRouter.INSTANCE.route(context, " https://example.org/a ", null);
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/a", web.getStringExtra(SystemWebviewActivity.EXTRA_URL));
        // With need_login=true and no user, route returns null instead of an Intent and starts the
        // login screen itself, which nextScreen then reads.
        assertNull(DeepLinkRouter.INSTANCE.route(context, "https://example.org/b?need_login=true", null));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void c2_openRouteAnswersWithItsCode() {
        UserManager.getInstance().clearUser();
        // The methods answer with int codes: a web URL here gives 1, an empty URL with tid 0 gives
        // 2, and an empty URL with tid 12 gives 0.
        assertEquals(1, NavigationUtils.openRoute(context, "https://example.org", true, null, false));
        assertEquals(2, NavigationUtils.openUrlOrSystemPost(context, "", 0, 0));
        // Takes whatever the code-2 call started off the queue, so the next nextStarted belongs to
        // the tid 12 call.
        CycleTestSupport.nextStarted();
        assertEquals(0, NavigationUtils.openUrlOrSystemPost(context, "", 0, 12));
        Intent post = CycleTestSupport.nextStarted();
        // The numeric tid 12 reaches the post screen as the string "12".
        assertEquals("12", post.getStringExtra("tid"));
    }

    @Test
    public void c3_publishNeedsLogin() {
        UserManager.getInstance().clearUser();
        // With no user, the publish path is gated and only the login screen is started.
        NavigationUtils.navToPublishChecked(context, 0);
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    /** The screen a user clicks on: module and message targets are opened from it, not from the application. */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void c4_typedTargetOpensThePost() {
        // Type 1 with id "5" opens SystemPostActivity with tid "5".
        NavigationUtils.navToTypedTarget(screen(), 1, "5", "title", "", 0, "");
        Intent post = CycleTestSupport.nextStarted();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("5", post.getStringExtra("tid"));
    }

    @Test
    public void c5_messageTargetOpensTheProfile() {
        // Type 4 with the user id 33 opens the profile screen, and the id travels as the string
        // "33".
        NavigationUtils.navToMessageTarget(screen(), 4, 0, 33, "bob", "");
        Intent profile = CycleTestSupport.nextStarted();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("33", profile.getStringExtra("uid"));
    }

    @Test
    public void c6_fansAndLoginHelpers() {
        Intent fans = NavigationUtils.buildFansIntent(context);
        assertEquals(MyFriendActivity.class.getName(), fans.getComponent().getClassName());
        // buildFansIntent only builds the Intent and starts nothing, so the next queued Intent is
        // navToLogin's.
        assertTrue(fans.getBooleanExtra("toFans", false));
        NavigationUtils.navToLogin(context, null);
        Intent login = CycleTestSupport.nextStarted();
        // Login is started from the application context, so its Intent must carry
        // FLAG_ACTIVITY_NEW_TASK; Android refuses to start an activity from a non-Activity context
        // without it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void c7_identityHelpers() {
        // encodeWithSalt appends its salt to the input and hashes the result with HashUtil.hash,
        // so "pw" encodes to the hash of this joined literal.
        assertEquals(HashUtil.hash("pwSALT_PLACEHOLDER"), NavigationUtils.encodeWithSalt("pw"));
        // Only checks that getUserId gives the same value on two calls in a row.
        assertEquals(NavigationUtils.getUserId(), NavigationUtils.getUserId());
        // Worked example: "ab" and "cd" joined give "abcd", which reversed is "dcba".
        assertEquals("dcba", NavigationUtils.reverseConcat("ab", "cd"));
        // In this test build the channel name is "local".
        assertEquals("local", NavigationUtils.getChannelName());
    }
}
