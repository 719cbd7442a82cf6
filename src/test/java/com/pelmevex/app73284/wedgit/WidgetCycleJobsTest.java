/*
 * Checks widgets that act outside their own view: they post to the application bus, start a web
 * page or the login screen, or end a full-screen ad. Each test builds its widget on the Host
 * activity and triggers it with a simulated click or by advancing the main looper. It then reads
 * what came out, either the next started intent from CycleTestSupport.nextStarted or the events
 * that the bus subscriber recorded. The subscriber is registered only for its own test and is
 * removed in finally, so no later test sees it.
 */
package com.pelmevex.app73284.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.newforum.widget.FullAdWeight;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app73284.wedgit.custom.BottomReplayComponent;
import com.pelmevex.app73284.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app73284.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app73284.wedgit.dialog.RankLowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.state.ListItemSelectedEvent;
import user.UserManager;

/** Jobs R6, R9–R11, R17, R18: the widgets that reach the app's bus, router or login. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCycleJobsTest {

    /**
     * A bare activity that hosts the dialogs and views. Its theme hook is empty and its content is
     * a plain TextView, so no app layout is needed.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void setAppTheme() {
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            setContentView(new TextView(this));
        }
    }

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly built host
     * that has been through setup.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * A bus subscriber that keeps every ListItemSelectedEvent in arrival order so the test can
     * count and inspect them.
     */
    public static class Picks {
        final List<ListItemSelectedEvent> events = new ArrayList<>();

        public void onEvent(ListItemSelectedEvent event) {
            events.add(event);
        }
    }

    /**
     * Takes the next started intent and fails unless it targets the given screen. It then returns
     * the intent's web address extra.
     */
    private static String openedUrl(Class<?> screen) {
        Intent next = CycleTestSupport.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra(SystemWebviewActivity.EXTRA_URL);
    }

    @Test
    public void listDialogPostsThePickedRow() { // R6
        Picks picks = new Picks();
        MyApplication.getBus().register(picks);
        try {
            ListDialog dialog = new ListDialog(host, new String[]{"男", "女"});
            // The type passed here, 5, is expected back on the posted event.
            dialog.showList(5);
            ListView list = dialog.getListView();
            // Clicks the row at index 1. The event must report that row's text and position 2, one
            // more than the index.
            list.performItemClick(list, 1, 1);
            assertEquals(1, picks.events.size());
            assertEquals(5, picks.events.get(0).getType());
            assertEquals("女", picks.events.get(0).getContent());
            assertEquals(2, picks.events.get(0).getPosition());
            assertFalse(dialog.isShowing());
        } finally {
            MyApplication.getBus().unregister(picks);
        }
    }

    @Test
    public void lowGoldAndLowRankPromptsOpenTheirPageAndClose() { // R9, R10
        // The dialog's right button is given an address to open.
        GoldLowDialog gold = GoldLowDialog.GoldLowDialogCreator.create(host).setDes("金币不足").setRightAction("https://example.com/recharge");
        gold.show();
        // The right button must open the configured address in SystemWebviewActivity and also
        // dismiss the dialog.
        gold.findViewById(R.id.btn_right).performClick();
        assertEquals("https://example.com/recharge", openedUrl(SystemWebviewActivity.class));
        assertFalse(gold.isShowing());

        RankLowDialog rank = RankLowDialog.Builder.create(host).setDescription("等级不足").setRightClickAction("https://example.com/level");
        rank.show();
        // The left button only dismisses. The dialog is then shown again so the right button can
        // be checked on its own.
        rank.findViewById(R.id.btn_left).performClick();
        assertFalse(rank.isShowing());
        rank.show();
        rank.findViewById(R.id.btn_right).performClick();
        assertEquals("https://example.com/level", openedUrl(SystemWebviewActivity.class));
    }

    @Test
    public void finishedTaskPromptOpensTheRewardPageAndStaysOpen() { // R11
        FinishTaskDialog done = FinishTaskDialog.FinishTaskDialogCreator.create(host)
                .setTaskName("每日签到").setSuccess("完成").setDes("+10 金币").setButtonAction("https://example.com/tasks");
        done.show();
        assertEquals("每日签到", ((TextView) done.findViewById(R.id.tv_task_name)).getText().toString());
        done.findViewById(R.id.btn_bottom).performClick();
        assertEquals("https://example.com/tasks", openedUrl(SystemWebviewActivity.class));
        // Unlike the other prompts, this dialog stays open after its action button; only the close
        // icon dismisses it.
        assertTrue(done.isShowing());
        done.findViewById(R.id.imv_close).performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void replyBarButtonNeedingLoginOpensLoginWhenLoggedOut() { // R17
        // With no stored user, a button marked login = 1 has to route to LoginActivity instead of
        // running its callBack.
        UserManager.getInstance().clearUser();
        EveryButtonData like = new EveryButtonData();
        like.msg = "点赞";
        like.login = 1;
        like.callBack = "onLike";
        BottomReplayComponent bar = new BottomReplayComponent(host);
        bar.setButtonData(new ArrayList<>(Collections.singletonList(like)), null);
        // One data entry must produce exactly one button view.
        assertEquals(1, bar.buttonViews.size());
        bar.buttonViews.get(0).performClick();
        assertEquals(LoginActivity.class.getName(), CycleTestSupport.nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a module item whose data is the parsed JSON object, the form showAd receives.
     */
    private static ModuleItemEntity adItem(int type, String data) {
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(type);
        item.setData(JSON.parseObject(data));
        return item;
    }

    @Test
    public void fullScreenAdWithoutTheAdSdkStaysHiddenAndASelfAdEndsWhenItsTimeIsUp() { // R18
        FullAdWeight ad = new FullAdWeight(host);
        host.setContentView(ad);
        List<String> ended = new ArrayList<>();
        ad.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                ended.add("next");
            }

            @Override
            public void gotoWebView() {
            }
        });
        // Types 510 and 501 are fed first. Without the ad SDK neither may show the image or the
        // layout, and neither may end the ad.
        ad.showAd(adItem(510, "{\"position_type\":1}"));
        ad.showAd(adItem(501, "{\"android_ad_id\":\"a1\",\"timeout\":1}"));
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.sdv_cloud_ad).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.fl_layout).getVisibility());
        assertTrue(ended.isEmpty());
        // Epoch seconds, matching expire_at. With start_at 0 and expire_at ten minutes ahead, the
        // self ad is inside its display window.
        long now = System.currentTimeMillis() / 1000;
        ad.showAd(adItem(500, "{\"ad_id\":9,\"show_ad\":1,\"time\":1000,\"start_at\":0,\"expire_at\":" + (now + 600)
                + ",\"attach\":[{\"type\":1,\"url\":\"http://localhost/ad.png\"}]}"));
        // A type 500 item that is within its window makes the layout visible.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.fl_layout).getVisibility());
        // Runs 2 s of main looper time. The single "next" shows that the ad ended exactly once
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.singletonList("next"), ended);
    }
}
