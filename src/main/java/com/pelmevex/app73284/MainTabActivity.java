/*
 * Builds the app's main screen: a bottom bar with one tab per module from the skin configuration,
 * with each tab's page fragment created on first selection and afterwards only hidden and shown.
 * modules, tabViews and pages are parallel lists indexed by tab, and currentTab records the shown
 * one. A module of type "publish" opens publishing through NavigationUtils instead of selecting a
 * page. init and onNewIntent pass the launching intent to handleExtras, which applies a night
 * mode, sends the user to login on an account conflict or removal, and opens a push message's
 * link. A restart extra rebuilds every tab first.
 */
package com.pelmevex.app73284;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.util.NavigationUtils;
import com.pelmevex.app73284.wedgit.HomeTabFragmentFactory;

import java.util.ArrayList;
import java.util.List;

import common.home.base.scroll.ScrollHelper;
import config.AppState;

/**
 * The main screen: one bottom tab per module of the skin configuration (ConfigProvider), each tab's page built by
 * HomeTabFragmentFactory when first shown. A "publish" module is a button that opens publishing instead of a
 * page. Extras (from StartActivity, the settings screens and the account checks): "pushMsg" (a push to open),
 * "restart" (rebuild the tabs; "new_mode" = the night mode to apply), "account_removed" and "should_login"
 * (the account is gone: back to login), and a pending other-device login (AppState.isConflict).
 */
public class MainTabActivity extends BaseActivity {
    public static final String EXTRA_PUSH_MSG = "pushMsg";
    public static final String EXTRA_RESTART = "restart";
    public static final String EXTRA_NEW_MODE = "new_mode";
    public static final String EXTRA_ACCOUNT_REMOVED = "account_removed";
    public static final String EXTRA_SHOULD_LOGIN = "should_login";
    /**
     * Window in milliseconds within which a second back press closes the screen.
     */
    public static final long EXIT_INTERVAL = 2000;

    /**
     * modules, tabViews and pages always have the same size after buildTabs, and index i in each
     * refers to the same tab.
     */
    public final List<Module> modules = new ArrayList<>();
    public final List<TextView> tabViews = new ArrayList<>();
    /**
     * A null entry means that tab's page has not been built yet, or that it is a publish tab or
     * the factory returned null.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public LinearLayout tabBar;
    /**
     * -1 means no page is shown, either before the first selection or when every module is a
     * publish button.
     */
    public int currentTab = -1;
    public long lastBackAt;

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.ll_main_tab_bar);
        buildTabs();
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handleExtras strip consumed extras from the current
        // intent, so they are not acted on again.
        setIntent(intent);
        // Tabs are rebuilt before handling extras, so a push opened below appears over the freshly
        // built screen.
        if (intent.getBooleanExtra(EXTRA_RESTART, false)) {
            buildTabs();
        }
        handleExtras(intent);
    }

    /** (Re)builds the bottom bar from the configuration and shows the first page. */
    public void buildTabs() {
        // Old pages are removed before the lists are cleared; otherwise their fragments would stay
        // attached under the new ones.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != null) {
                transaction.remove(page);
            }
        }
        // Fragments the manager restored on its own (tagged "tab" plus digits by selectTab) are
        // not in pages, so they are removed here too; without this they would overlap the new
        // pages.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getTag() != null && restored.getTag().matches("tab\\d+")
                    && !pages.contains(restored)) {
                transaction.remove(restored);
            }
        }
        // Committed immediately, so removal finishes before new fragments with the same tags are
        // added.
        transaction.commitNowAllowingStateLoss();
        modules.clear();
        tabViews.clear();
        pages.clear();
        tabBar.removeAllViews();
        currentTab = -1;
        modules.addAll(ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules());
        for (int i = 0; i < modules.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> onTabClick(index));
            tabBar.addView(tab);
            tabViews.add(tab);
            // A placeholder keeps pages aligned with modules; the fragment is created by selectTab
            // when first needed.
            pages.add(null);
        }
        // Shows the first non-publish tab, e.g. with modules [home, publish, me] tab 0 is shown;
        // if all are publish buttons, none is selected.
        for (int i = 0; i < modules.size(); i++) {
            if (!isPublish(i)) {
                selectTab(i);
                break;
            }
        }
    }

    private boolean isPublish(int index) {
        return "publish".equals(modules.get(index).getType());
    }

    public void onTabClick(int index) {
        if (isPublish(index)) {
            // Publish tabs never become currentTab; this opens publishing and leaves the shown
            // page as it is.
            NavigationUtils.navToPublishChecked(this, index);
        } else if (index == currentTab) {
            // A tap on the already shown tab is forwarded to ScrollHelper for that page instead of
            // reselecting it.
            ScrollHelper.onTabReselected(pages.get(index));
        } else {
            selectTab(index);
        }
    }

    public int getTabCount() {
        return modules.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the page of tab index, building it the first time. */
    public void selectTab(int index) {
        // Out-of-range, already shown and publish indices return early, so the hide and show logic
        // below never runs on them.
        if (index < 0 || index >= modules.size() || index == currentTab || isPublish(index)) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && pages.get(currentTab) != null) {
            transaction.hide(pages.get(currentTab));
        }
        Fragment page = pages.get(index);
        // First visit: the factory builds the page and it is added with tag "tab" + index, the tag
        // that buildTabs matches when clearing restored fragments.
        if (page == null) {
            page = HomeTabFragmentFactory.createHomeFragment(this, index);
            pages.set(index, page);
            // A null page from the factory is not added, yet currentTab still moves to this index,
            // and the next switch skips hiding it.
            if (page != null) {
                transaction.add(R.id.fl_main_tab_content, page, "tab" + index);
            }
        } else {
            transaction.show(page);
        }
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
        int selected = ConfigHelper.getColorMainInt(this);
        // The selected tab takes the configured main color, and all others get a fixed grey.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(i == index ? selected : Color.parseColor("#666666"));
        }
    }

    public void handleExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        // The night mode is applied once and the extra removed, so a later pass over the same
        // intent does not reapply it.
        if (intent.hasExtra(EXTRA_NEW_MODE)) {
            NightModeUtil.setNightMode(intent.getIntExtra(EXTRA_NEW_MODE, NightModeUtil.getNightMode()));
            intent.removeExtra(EXTRA_NEW_MODE);
        }
        // The conflict flag wins over the account extras and is cleared first, so the conflict
        // notice and login redirect happen once.
        if (AppState.isConflict()) {
            AppState.setConflict(false);
            Toast.makeText(this, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_LONG).show();
            AgreementNavigator.navToLogin(this);
        } else if (intent.getBooleanExtra(EXTRA_ACCOUNT_REMOVED, false) || intent.getBooleanExtra(EXTRA_SHOULD_LOGIN, false)) {
            intent.removeExtra(EXTRA_ACCOUNT_REMOVED);
            intent.removeExtra(EXTRA_SHOULD_LOGIN);
            AgreementNavigator.navToLogin(this);
        }
        // The push is still opened after a login redirect, since this check does not depend on the
        // branches above.
        String pushMsg = intent.getStringExtra(EXTRA_PUSH_MSG);
        if (!TextUtils.isEmpty(pushMsg)) {
            intent.removeExtra(EXTRA_PUSH_MSG);
            openPush(pushMsg);
        }
    }

    /** A push carries its link as "url" (or "direct"): it is opened like any link. */
    public void openPush(String pushMsg) {
        try {
            JSONObject push = JSON.parseObject(pushMsg);
            String url = push.getString("url");
            // "url" takes precedence, and "direct" is used only when "url" is missing or empty;
            // for example {"direct":"x"} opens x.
            if (TextUtils.isEmpty(url)) {
                url = push.getString("direct");
            }
            if (!TextUtils.isEmpty(url)) {
                NavigationUtils.openRoute(this, url, false, null, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // With presses at 0 ms and 1500 ms the screen finishes; at 0 ms and 2500 ms the second
        // press shows the hint again and restarts the window.
        if (now - lastBackAt < EXIT_INTERVAL) {
            finish();
        } else {
            lastBackAt = now;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }
}
