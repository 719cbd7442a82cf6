package com.pelmevex.app73284.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;
import network.RetrofitManager;

/** Job E8: a chat notification switch turned off is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = SettingsTestSupport.start();
    }

    @After
    public void tearDown() {
        SettingsTestSupport.stop(server);
    }

    @Test
    public void switchOffIsKeptByTheServer() throws Exception {
        // With no one logged in, the screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ChatSettingActivity.class).setup().get().isFinishing());
        SettingsTestSupport.login("chatter", "secret1");
        ChatSettingActivity screen = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows appear only after the settings have loaded.
        SettingsTestSupport.await(() -> list.getChildCount() > 0);
        assertEquals("私信消息通知", ((TextView) list.getChildAt(0).findViewById(R.id.setting_title)).getText().toString());
        ToggleButton toggle = list.getChildAt(0).findViewById(R.id.setting_togglebutton);
        // The private-message switch starts on.
        assertTrue(toggle.isToggleOn());
        toggle.performClick();
        UserService api = RetrofitManager.getInstance().create(UserService.class);
        // Lets the toggle's request reach the server before the setting is read back.
        SettingsTestSupport.settle();
        // The server now marks the first setting's notices as ignored, and the toggle shows off.
        assertTrue(api.getSettingEMChat().execute().body().getData().get(0).isIgnore_notice());
        assertFalse(toggle.isToggleOn());
    }
}
