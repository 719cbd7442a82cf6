/*
 * Puts card lists on a StandInServer, builds two column fragments from them and waits until the
 * expected card texts are on screen. Before each test a new server is started and the
 * "app.base.url" system property is pointed at it, and after each test it is stopped. show hosts a
 * fragment in its own activity and returns the fragment's view. await then polls that view tree
 * through showsAll and shows while it runs the paused main looper between polls.
 */
package com.pelmevex.app73284.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app73284.util.ColumnFragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ColumnSeed;
import backend.StandInServer;

/** M9: a column's user header (132), user settings (208), follow card (120) and a channel column's post (121) and search box (131). */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowCardsTest {
    /**
     * Replaced in every setUp, so each test talks to its own server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before any fragment is built in the test, so the screens created later see this
        // server's address.
        System.setProperty("app.base.url", server.url());
    }

    @After
    public void tearDown() {
        // Stops this test's server so that the next setUp can start a new one.
        server.stop();
    }

    @Test
    public void columnPagesShowTheirCards() throws Exception {
        // The cards are handed over with column id 31, the same id the first fragment below is
        // created with. The texts awaited for that page come from these three cards: username and
        // signature (132), title and item title (208), and username, content and like_num (120).
        ColumnSeed.head(server, 31, "[{type:132,data:{username:'Alice',signature:'hello'}},"
                + "{type:208,data:{title:'My services',show_title:1,items:[{title:'Collections',direct:''}]}},"
                + "{type:120,data:{id:5,user_id:9,username:'Bob',content:'followed post',like_num:'2',is_like:1}}]");
        // Column 32 holds the channel post (121) and the search box (131), which the second
        // fragment reads by asking for id 32.
        ColumnSeed.head(server, 32, "[{type:121,data:{id:6,user_id:9,username:'Carol',content:'channel post'}},{type:131,data:{title:'Search here'}}]");
        View flow = show(ColumnFragmentFactory.createColumnFragment(2, 31, "", "", 0, false, null, ""));
        // "2" is the like_num of Bob's card, so the like count must be shown as a plain text of
        // its own.
        await(flow, "Alice", "hello", "My services", "Collections", "Bob", "followed post", "2");
        // Built in a second, separate activity, so the channel page's texts are searched without
        // the first page's views.
        View channel = show(ColumnFragmentFactory.createColumnFragment(15, 32, "", "", 0, false, null, ""));
        await(channel, "Carol", "channel post", "Search here");
    }

    private static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so requireView()
        // on the next line does not throw. An asynchronous commit() would not yet have a view
        // there.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void await(View page, String... texts) throws InterruptedException {
        // Polls at most 200 times with a 20 ms sleep each, about 4 s in all, and stops early once
        // every text is shown.
        for (int i = 0; i < 200 && !showsAll(page, texts); i++) {
            Thread.sleep(20);
            // Runs the work queued on Robolectric's main looper, such as results posted back from
            // loads. Without this, the views would never change while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so that a timeout fails the test instead of passing
        // silently.
        assertTrue(showsAll(page, texts));
    }

    /**
     * Stops at the first text that is not found. With no texts at all it returns true.
     */
    private static boolean showsAll(View page, String... texts) {
        for (String text : texts) {
            if (!shows(page, text)) {
                return false;
            }
        }
        return true;
    }

    private static boolean shows(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so a text
        // inside a hidden container does not count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match exactly; contentEquals also compares styled CharSequence text
        // by its characters. For example, "hello" does not match a TextView that reads "hello
        // world".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches depth-first, with children in index order, and returns on the first match
        // found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
