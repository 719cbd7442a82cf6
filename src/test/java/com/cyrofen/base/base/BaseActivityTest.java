/*
 * Exercises BaseActivity through a minimal subclass started by a view intent carrying a deep-link
 * URI, under Robolectric. The subclass shows the link's pagettitle in a TextView, so the tests
 * read link parameters both from that view and from getValueFromScheme. The other tests drive the
 * inherited loading view and finishAndGoToMain.
 */
package com.cyrofen.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C22/C56 and the screens opened by a deep link: the page title comes from the link's
 * "pagettitle" parameter, a failed load shows the retry overlay, and a screen opened alone by a
 * link goes to the main screen on back.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class LinkScreen extends BaseActivity {
        TextView title;

        /**
         * Overridden with an empty body, so no theme is set up for this test screen.
         */
        @Override
        protected void setAppTheme() {
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            // The content view is one TextView, filled from the link during init.
            title = new TextView(this);
            setContentView(title);
            title.setText(getValueFromScheme("pagettitle"));
        }
    }

    private LinkScreen open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return Robolectric.buildActivity(LinkScreen.class, intent).setup().get();
    }

    @Test
    public void pageTitleComesFromTheLinkThatOpenedTheScreen() {
        // The percent-encoded parameter is read back decoded as the asserted title. A present
        // parameter gives its value; an absent one gives "", not null.
        LinkScreen screen = open("app73284://allforum?pagettitle=%E6%9C%AC%E5%9C%B0%E8%AE%BA%E5%9D%9B&fid=3");
        assertEquals("本地论坛", screen.title.getText().toString());
        assertEquals("3", screen.getValueFromScheme("fid"));
        assertEquals("", screen.getValueFromScheme("missing"));
    }

    @Test
    public void failedLoadShowsRetryOverlayThatCallsBack() {
        LinkScreen screen = open("app73284://allforum");
        int[] retries = {0};
        // The counter sits in a one-element array so the lambda can change it.
        screen.mLoadingView.setOnFailedClickListener(v -> retries[0]++);
        screen.mLoadingView.showFailed(false, 9999);
        assertTrue(screen.mLoadingView.isShowingFailed());
        // A click while the failed state shows calls the retry listener exactly once; dismissing
        // afterwards leaves the view not showing.
        screen.mLoadingView.performClick();
        assertEquals(1, retries[0]);
        screen.mLoadingView.dismissLoadingView();
        assertFalse(screen.mLoadingView.isShowing());
    }

    @Test
    public void finishAndGoToMainOpensTheMainTabScreen() {
        LinkScreen screen = open("app73284://thread?tid=1");
        // A screen opened alone by a link starts MainTabActivity and finishes itself.
        screen.finishAndGoToMain();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.pelmevex.app73284.MainTabActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
