/*
 * Hosts the user-centre screen. It loads MyFragment into the container with the module field and
 * the "pagettitle" value from the launching scheme. applyModuleConfig takes a copy of the
 * configured "my" module or builds a default one, replaces its left side, and sets the status-bar
 * icon shade. setAppTheme then replaces module with what ThemeConfigHelper loads. The activity
 * stays registered on the app event bus from init until onDestroy, so a night-mode change repaints
 * the frame.
 */
package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.my.MyFragment;
import com.pelmevex.app73284.util.ThemeConfigHelper;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.base.BaseHomeFragment;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.wangjing.utilslibrary.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import event.NightModeEvent;

public class MyActivity extends BaseActivity {
    public com.cyrofen.skinlibrary.bean.config.Module module;

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so that it applies to this closing. Entry in
        // init uses slide-in-left/out-right, and this exit uses the reverse pair.
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int currentState) {
                swipePanel.close(true);
                finish();
            }
        });
        MyApplication.getBus().register(this);
        // init reads module as the field stands and does not build it. If neither setAppTheme nor
        // applyModuleConfig has run, the fragment receives null.
        BaseHomeFragment mainFragment = MyFragment.newInstance(true, getValueFromScheme("pagettitle"));
        mainFragment.setModule(module);
        loadRootFragment(R.id.fl_container, mainFragment);
    }

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        applyModuleConfig();
        module = ThemeConfigHelper.INSTANCE.loadModule(mContext, this::applyStatusBarIconDark);
    }

    /**
     * 配置模块基本配置
     */
    public final void applyModuleConfig() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            // Edits below, such as the new left side and the back colour, go to a clone rather
            // than to the module object ConfigProvider returned.
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }
        // Default when no "my" module is configured: white bar colours, a centred title "我" in
        // #333333, one right entrance with icon_my_set opening "<app_name_pinyin>://setting", and
        // black status-bar icons.
        if (module == null) {
            module = new com.cyrofen.skinlibrary.bean.config.Module();
            module.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            Center center = new Center();
            center.setCenter_option(2);
            center.setTitle("我");
            center.setTitle_color("#333333");
            module.setCenter(center);
            List<Entrance> rightList = new ArrayList<>();
            Entrance setEntrance = new Entrance();
            setEntrance.setIcon("icon_my_set");
            setEntrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://setting");
            rightList.add(setEntrance);
            Right right = new Right();
            right.setFlat_entrances(rightList);
            module.setRight(right);
            module.setStatusbar_icon_color("black");
        }

        // The left side is always replaced, for both the configured and the default module, with
        // option 100.
        Left left = buildLeftConfig();
        module.setLeft(left);

        // Only the exact string "black" gives dark icons. Any other value, including null, gives
        // light icons and a white back colour.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }

    /**
     * 左侧入口
     */
    public final Left buildLeftConfig() {
        Left left = new Left();
        left.setLeft_option(100);
        return left;
    }

    /**
     * Passed as a method reference to ThemeConfigHelper.loadModule, which takes a function that
     * returns Kotlin Unit.
     */
    public final Unit applyStatusBarIconDark(Boolean isDark) {
        setStatusBarIconDark(isDark);
        return null;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered by the app event bus only while the activity is registered between init and
     * onDestroy.
     */
    public void onEvent(NightModeEvent event) {
        setNightFrame();
    }
}
