/*
 * Tests list adapters, either through the screens that build them or on a bare host activity.
 * setUp gets the test server from LoginTestSupport and initialises MMKV; some tests register users
 * and load data from that server. Other tests build adapter data by hand and lay it out with show,
 * a RecyclerView on a plain FragmentActivity. Bus events are captured by an Events object,
 * registered on MyApplication.getBus() only around the taps under test. The last test covers the
 * four PIN boxes of the teen-mode password screen.
 */
package com.pelmevex.app73284.activity.adapter;

import static com.pelmevex.app73284.CycleTestSupport.visibleTexts;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.started;
import static com.pelmevex.app73284.activity.login.LoginTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.entity.forum.SortData;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.CycleTestSupport;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.DatingGiftActivity;
import com.pelmevex.app73284.activity.LoginActivity;
import com.pelmevex.app73284.activity.My.PersonHomeActivity;
import com.pelmevex.app73284.activity.Setting.young.ConfirmYoungModePasswordActivity;
import com.pelmevex.app73284.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app73284.activity.login.LoginTestSupport;
import com.pelmevex.app73284.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app73284.activity.login.SelectCountryActivity;
import com.pelmevex.app73284.fragment.LoginFragment;
import com.pelmevex.app73284.fragment.adapter.LikerListAdapter;
import com.pelmevex.app73284.util.LogoutHelper;
import com.pelmevex.app73284.wedgit.PasswordGroupView;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.LoginApi;
import app.api.RewardApi;
import api.ApiUrls;
import backend.StandInServer;
import event.FilterSelectEvent;
import event.ThemeChangeEvent;
import network.RetrofitManager;

/** Jobs R21 (adapters with light logic, reached through the screens that build them) and R1 (the PIN boxes). */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // LoginTestSupport.start returns the server that tearDown stops.
        server = LoginTestSupport.start();
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Bus events the adapters post. */
    public static class Events {
        /**
         * Events are kept in the order they were posted, so tests can read the first one.
         */
        final List<Object> heard = new ArrayList<>();

        public void onEvent(FilterSelectEvent event) {
            heard.add(event);
        }

        public void onEvent(ThemeChangeEvent event) {
            heard.add(event);
        }
    }

    /**
     * Registers at the server with a fixed password and saves the user locally; the user signed in
     * last becomes the current one.
     */
    private static UserDataEntity signIn(String name) throws Exception {
        Map<String, Object> m = new HashMap<>();
        m.put("username", name);
        m.put("password", "secret1");
        UserDataEntity user = RetrofitManager.getInstance().create(LoginApi.class).register(m).execute().body().getData();
        UserDataManager.getInstance().saveUser(user);
        return user;
    }

    /**
     * Fails with ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first through each fragment's child fragments and returns the first instance
     * of type, or null if there is none.
     */
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            F found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The adapter's rows, laid out on a screen of their own. */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // setup() creates and resumes the host before the list replaces its content.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling runs the layout pass so the list's children exist when the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void countryPickedInTheListReachesTheRegistrationPage() throws Exception {
        RegistIdentifyPhoneActivity register = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class, new Intent()).setup().get();
        waitFor(() -> BaseSettingUtils.getInstance().isBaseSettingLoaded());
        // the row shows when the site asks for a region (phone_region_mode 1); the stand-in does not, so it is tapped hidden
        // the site unreachable: the list's failure waits for a tap, which asks again
        String site = CycleTestSupport.siteDown();
        register.findViewById(R.id.rl_select_country).performClick();
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, started(SelectCountryActivity.class)).setup().get();
        // Waits for the text that starts with the load-failure prompt.
        waitFor(() -> CycleTestSupport.visibleTexts(select).stream().anyMatch(t -> t.startsWith("加载失败，点击重试")));
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, site);
        // With the base URL restored, tapping the failure view asks the server again.
        CycleTestSupport.tapFailed(select.getWindow().getDecorView());
        RecyclerView list = select.findViewById(R.id.rv_country);
        // The server's country list gives four rows.
        waitFor(() -> list.getChildCount() == 4);
        View hongKong = list.getChildAt(1);
        assertEquals("中国香港", text(hongKong, R.id.tv_country_name));
        hongKong.performClick();
        assertTrue(select.isFinishing());
        assertEquals("中国香港", text(register.getWindow().getDecorView(), R.id.tv_country));
        // Picking a row finishes the list and fills both the name and the calling code on the
        // registration screen.
        assertEquals("+852", text(register.getWindow().getDecorView(), R.id.tv_country_code));
    }

    @Test
    public void savedAccountsDropDownFillsTheFormAndDeletes() throws Exception {
        // Every saved account is removed first, so only the two added here are listed.
        LogoutHelper.getAccounts().forEach(saved -> LogoutHelper.deleteLoginUser(saved.getUid()));
        for (String name : new String[]{"ann", "ben"}) {
            UserDataEntity user = new UserDataEntity();
            // ann gets user id 501 and ben gets 502.
            user.setUser_id(name.equals("ann") ? 501 : 502);
            user.setUsername(name);
            LogoutHelper.saveLoginUser(user, name + "-pw");
        }
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_login) != null);
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> activity.findViewById(R.id.username) != null && ((EditText) activity.findViewById(R.id.username)).length() > 0);
        EditText account = activity.findViewById(R.id.username);
        // The form is prefilled with ben, the account saved second.
        assertEquals("ben", account.getText().toString());
        LoginFragment login = find(activity.getSupportFragmentManager().getFragments(), LoginFragment.class);
        // The list inside the login fragment's dropdown window, which is read later as it shows
        // rows.
        ListView rows = login.dropdownWindow.getContentView().findViewById(R.id.id_list_dir);
        View arrow = activity.findViewById(R.id.image_dropdown);
        // The arrow must sit inside rl_drop, be shown and have a width, so it can be tapped.
        assertTrue(arrow.getParent() == activity.findViewById(R.id.rl_drop) && arrow.isShown() && arrow.getWidth() > 0);

        activity.findViewById(R.id.rl_drop).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        // Rows list ben first, then ann.
        assertEquals("ann", text(rows.getChildAt(1), R.id.textview));
        rows.getChildAt(1).findViewById(R.id.linear_phone).performClick();
        assertEquals("ann", account.getText().toString());
        assertEquals("ann-pw", ((EditText) activity.findViewById(R.id.password)).getText().toString());
        // Picking a row fills the name and the saved password, then closes the dropdown.
        assertFalse(login.dropdownWindow.isShowing());

        activity.findViewById(R.id.rl_drop).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        // Deleting row 0 removes ben once the dialog's positive button is pressed.
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        assertEquals(1, LogoutHelper.getAccounts().size());
        assertEquals("ann", LogoutHelper.getAccounts().get(0).getUserName());
        activity.findViewById(R.id.rl_drop).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("ann", text(rows.getChildAt(0), R.id.textview));
    }

    @Test
    public void sentGiftsRowShowsEachGiftCount() throws Exception {
        UserDataEntity amy = signIn("amy");
        signIn("bob");
        for (int gold : new int[]{3, 2, 3}) {
            // bob, signed in last, is the current user when the three rewards go out, with gold
            // values 3, 2 and 3.
            RetrofitManager.getInstance().create(RewardApi.class).reward(2, amy.getUser_id(), 7, "", 0, amy.getUser_id(), gold, "玫瑰").execute();
        }
        DatingGiftActivity gifts = Robolectric.buildActivity(DatingGiftActivity.class).setup().get();
        ((ViewPager) gifts.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> sentRow(gifts) != null && sentRow(gifts).getChildCount() == 2);
        // one row per gift value, cheapest first: one 2-gold gift, two 3-gold gifts
        assertEquals("1", text(sentRow(gifts).getChildAt(0), R.id.tv_num));
        assertEquals("2", text(sentRow(gifts).getChildAt(1), R.id.tv_num));
    }

    /** The sent-gifts summary row of the second (sent) page. */
    private static RecyclerView sentRow(DatingGiftActivity gifts) {
        // Finds the fragment whose arguments carry type 1. It returns null until that fragment and
        // its view exist, which is why the wait checks for null.
        Fragment page = gifts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("type") == 1).findFirst().orElse(null);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_send);
    }

    @Test
    public void userHomeShowsItsTabPages() throws Exception {
        UserDataEntity writer = signIn("writer");
        signIn("reader");
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", String.valueOf(writer.getUser_id()))).setup().get();
        ViewPager pager = page.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // The pager has two pages, with the profile tab second.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("资料", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).containsAll(Arrays.asList("动态", "资料")));
    }

    @Test
    public void likerRowShowsNameAndLikes() {
        MakeFriendsData.Liker liker = new MakeFriendsData.Liker();
        liker.setAvatar("");
        liker.setUser_name("carol");
        liker.setLiked_times("12");
        Context context = RuntimeEnvironment.getApplication();
        // getView is called with no recycled view, so the row is inflated and bound from the
        // single liker.
        View row = new LikerListAdapter(context, Collections.singletonList(liker)).getView(0, null, new FrameLayout(context));
        assertEquals("carol", text(row, R.id.tv_name));
        assertEquals("12", text(row, R.id.tv_popularity_num));
    }

    @Test
    public void filterChipTapLeavesOnlyItSelectedAndPostsItWithItsCategory() {
        SortData area = new SortData();
        area.setName("区域");
        area.setSortid(5);
        area.setKindid(2);
        List<SortData.DataEntity> options = new ArrayList<>();
        for (String name : new String[]{"不限", "东城", "西城"}) {
            SortData.DataEntity option = new SortData.DataEntity();
            option.setContent(name);
            options.add(option);
        }
        area.setSelect(options);
        // One category row, whose chip list holds three options.
        RecyclerView list = show(new FilterContentAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(area)));
        assertEquals("区域", text(list.getChildAt(0), R.id.tv_classify_name));
        RecyclerView chips = list.getChildAt(0).findViewById(R.id.rv_select);
        int main = ConfigHelper.getColorMainInt(list.getContext());
        // The first option is drawn in the main colour at the start, meaning it begins selected.
        assertEquals(main, ((TextView) chips.getChildAt(0)).getCurrentTextColor());

        Events events = new Events();
        MyApplication.getBus().register(events);
        try {
            chips.getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A second tap on the chip already selected posts nothing, so only one event is heard.
            chips.getChildAt(2).performClick();
        } finally {
            MyApplication.getBus().unregister(events);
        }
        assertEquals(1, events.heard.size());
        FilterSelectEvent picked = (FilterSelectEvent) events.heard.get(0);
        assertEquals("fliter_select", picked.getType());
        assertEquals("西城", picked.getData().getContent());
        // The event carries the chip's content together with its category's sortid and kindid.
        assertEquals(5, picked.getData().getSortid());
        assertEquals(2, picked.getData().getKindid());
        assertFalse(options.get(0).isSelect());
        // Selection moves: the first chip leaves the main colour and the tapped one takes it.
        assertTrue(main != ((TextView) chips.getChildAt(0)).getCurrentTextColor());
        assertEquals(main, ((TextView) chips.getChildAt(2)).getCurrentTextColor());
    }

    @Test
    public void themeTapMarksItAndPostsThemeChange() {
        TypesBean all = new TypesBean(), news = new TypesBean();
        all.setTypename("全部");
        news.setTypename("新闻");
        news.setTypeid(7);
        FilterThemeAdapter adapter = new FilterThemeAdapter(RuntimeEnvironment.getApplication());
        // The two items are given to the adapter before show lays it out.
        adapter.replaceData(Arrays.asList(all, news));
        RecyclerView list = show(adapter);
        assertEquals("新闻", text(list.getChildAt(1), R.id.tv_name));

        Events events = new Events();
        MyApplication.getBus().register(events);
        try {
            list.getChildAt(1).performClick();
        } finally {
            MyApplication.getBus().unregister(events);
        }
        // Fails with ClassCastException if the first event heard is not a theme change.
        ThemeChangeEvent change = (ThemeChangeEvent) events.heard.get(0);
        assertEquals("THEME_CHANGE", change.getType());
        assertEquals(7, change.getTypeId());
        // Only the tapped item stays marked as selected.
        assertTrue(news.isSelect() && !all.isSelect());
    }

    @Test
    public void pinBoxesTakeDigitsOpenTheKeyboardAndDelClearsTheLast() {
        SetYoungModePasswordActivity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        PasswordGroupView pin = set.findViewById(R.id.password_view);
        assertEquals(4, pin.getChildCount());
        EditText first = (EditText) pin.getChildAt(0);
        assertEquals(InputType.TYPE_CLASS_NUMBER, first.getInputType());
        InputMethodManager keyboard = (InputMethodManager) set.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard opens on a delay, so the looper is advanced by 200 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(first.hasFocus());

        ((EditText) pin.getChildAt(0)).setText("1");
        ((EditText) pin.getChildAt(1)).setText("2");
        // DEL clears the last filled box, the second, and leaves the first.
        pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("1", first.getText().toString());
        assertEquals("", ((EditText) pin.getChildAt(1)).getText().toString());
        // Boxes 1 to 3 get 3, 4 and 5, so the PIN is 1345.
        for (int i = 1; i < 4; i++) {
            ((EditText) pin.getChildAt(i)).setText(String.valueOf(i + 2));
        }
        assertTrue(set.isFinishing());
        // The completed PIN reaches the confirm screen as its password extra.
        assertEquals("1345", started(ConfirmYoungModePasswordActivity.class).getStringExtra("password"));
    }
}
