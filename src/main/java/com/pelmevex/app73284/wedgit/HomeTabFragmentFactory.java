/*
 * Builds the home-screen tab fragment for one configured layout module. It reads the module at the
 * given position from the skin configuration and maps its type string to a fragment class. It then
 * attaches the module to the fragment. Some types yield no fragment, so callers must handle a null
 * result.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app73284.fragment.ChatFragment;
import com.pelmevex.app73284.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app73284.fragment.ShortVideoFragment;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app73284.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app73284.fragment.forum.ForumPlateFragment;
import com.pelmevex.app73284.fragment.home.HomeAllForumFragment;
import com.pelmevex.app73284.fragment.pai.PaiFriendFragment;
import com.pelmevex.app73284.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app73284.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app73284.util.StaticUtil;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app73284.base.BaseHomeFragment;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;

import user.UserManager;

/**
 * @Description 首页 Tab Fragment 工厂
 */
public class HomeTabFragmentFactory {

    /**
     * Returns null for "publish" and for "shop" or "define" when the direct type is not 1. Every
     * other type, including unknown ones, yields a fragment.
     */
    public static BaseHomeFragment createHomeFragment(Context context, int position) {
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules()
                .get(position);
        String moduleType = module.getType();
        String tabName = module.getTab_name();
        BaseHomeFragment homeFragment = null;
        // The shared arguments reach only the ChannelFragment branches and the cloud branch, which
        // pass this bundle on.
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", true);
        args.putString("top_tab_name", tabName);
        args.putString("top_tab_type", moduleType);
        args.putBoolean("isFromModule", true);
        switch (moduleType) {
            // Several types share ChannelFragment and differ only by the cid placed in the bundle:
            // community 5, quanzi 1, dynamic 0, find 2 and my 4.
            case "community":
                args.putString("cid", "5");
                homeFragment = ChannelFragment.newInstance(args, false);
                break;
            //分类信息
            case "category_message_native":
                homeFragment = new ClassifyHomeFragment();
                break;
            case "paihot":
                homeFragment = Pai_WeekorMonthHotWithChooseFragment
                        .newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "quanzi":
                args.putString("cid", "1");
                homeFragment = ChannelFragment.newInstance(args, false);
                break;
            case "all_forum":
                homeFragment = new HomeAllForumFragment();
                break;
            case "dynamic":
                args.putString("cid", "0");
                homeFragment = ChannelFragment.newInstance(args, false);
                break;
            case "tribe":
                // Login state is checked when the tab is built, so a logged-in user gets
                // DangZhiBuFragment and anyone else gets ZhiBuListFragment.
                if (UserManager.getInstance().isLogin()) {
                    homeFragment = DangZhiBuFragment.newInstance(true);
                } else {
                    homeFragment = ZhiBuListFragment.newInstance(true);
                }
                break;
            case "message":
                homeFragment = ChatFragment.newInstance(1, "");
                break;
            case "my":
                args.putString("cid", "4");
                homeFragment = ChannelFragment.newInstance(args, false);
                break;
            case "find":
                args.putString("cid", "2");
                homeFragment = ChannelFragment.newInstance(args, false);
                break;
            case "make_friend":
                homeFragment = new PaiFriendFragment();
                break;
            case "shop":
            case "define":
                // 仅直接跳转链接时创建页面
                if (module.getDefine_direct_type() == 1) {
                    homeFragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            case "video":
                homeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "cloud":
                // Copies the cloud target id, content type and nav flag from the module into the
                // bundle before creating the fragment.
                args.putInt("target_id", module.getCloud().getTarget_id());
                args.putInt("content_type", module.getCloud().getContent_type());
                args.putInt("show_nav", module.getShow_nav());
                homeFragment = BottomNovelOrVideoFragment.newInstance(args);
                break;
            // No fragment is created for this type, so the method returns null.
            case "publish":
                break;
            case "forum":
                homeFragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "channel":
                homeFragment = ChannelFragment.newInstanceByChannelId(module.getChannel_id(), true, "", false);
                break;
            case "tiny_video":
                homeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            // Any unrecognized type falls back to a web view fragment with an empty URL.
            default:
                homeFragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (homeFragment != null) {
            // This type has its float entrance cleared on the module before the module is attached
            // to the fragment.
            if ("category_message_native".equals(moduleType)) {
                module.setFloat_entrance(null);
            }
            homeFragment.setModule(module);
        }
        return homeFragment;
    }

}
