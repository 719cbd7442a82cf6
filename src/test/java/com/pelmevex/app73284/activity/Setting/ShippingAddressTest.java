/*
 * Checks the shipping address screen against the test server. A new user's empty list is hidden,
 * and an address entered in the form dialog appears as a row once the server has stored it. A long
 * press followed by confirmation deletes the address, and a freshly opened screen then loads none.
 * collect gathers the dialog's text fields depth-first, in layout order.
 */
package com.pelmevex.app73284.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.My.wallet.ManageShippingAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/** Job E3 (shipping address row): an address added is listed by the server, a long press deletes it. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {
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
    public void addListAndDelete() throws Exception {
        SettingsTestSupport.login("shopper", "secret1");
        ManageShippingAddressActivity screen = Robolectric.buildActivity(ManageShippingAddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SettingsTestSupport.settle();
        // A freshly registered user has no addresses, so the list is GONE rather than empty.
        assertEquals(View.GONE, list.getVisibility());
        screen.findViewById(R.id.rl_manage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // Fields come back in layout order; the test relies on that order being name, phone,
        // address.
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText("张三");
        fields.get(1).setText("13800000000");
        fields.get(2).setText("某路1号");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the server has stored the address and the list has reloaded with exactly one
        // row.
        SettingsTestSupport.await(() -> list.getChildCount() == 1);
        // Each row is itself a TextView holding the whole address.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("某路1号"));
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the list is emptied it is hidden again.
        SettingsTestSupport.await(() -> list.getVisibility() == View.GONE);
        ManageShippingAddressActivity again = Robolectric.buildActivity(ManageShippingAddressActivity.class).setup().get();
        SettingsTestSupport.settle();
        // A new screen loads from the server, so a count of zero shows the deletion reached the
        // server.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * An EditText is added without looking inside it; any other ViewGroup is searched child by
     * child.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
