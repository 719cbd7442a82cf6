/*
 * Maps a numeric column type from the column configuration to a ready-made BaseColumnFragment.
 * Each case passes the column id, navigation type, column flag and channel permission data into
 * that fragment class's own newInstance factory. createColumnFragment is the entry point.
 * buildColumnArgs only serves the channel case, packing the same data into a Bundle that
 * ChannelFragment receives. Every type value gets a return: types without a case fall back to an
 * empty DefaultFragment.
 */
package com.pelmevex.app73284.util;

import android.os.Bundle;

import com.pelmevex.app73284.fragment.DefaultFragment;
import com.pelmevex.app73284.fragment.TopJiaoYouFragment;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.pelmevex.app73284.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app73284.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app73284.fragment.home.HomeForumFragment;
import com.pelmevex.app73284.fragment.home.HomeForumHotFragment;
import com.pelmevex.app73284.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app73284.fragment.home.HomeMainFragment;
import com.pelmevex.app73284.fragment.home.HomePaiFragment;
import com.pelmevex.app73284.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app73284.fragment.home.HomeTopicFragment;
import com.pelmevex.app73284.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app73284.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app73284.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app73284.base.BaseColumnFragment;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;

/**
 * 栏目Fragment工厂类
 * 负责根据栏目配置创建对应的Fragment实例
 */
public class ColumnFragmentFactory {
    
    /**
     * 构建传递给Fragment的Bundle
     * @param colId 栏目ID
     * @param isColumn 是否是栏目页面
     * @param isInChannel 是否在频道内
     * @param channelAuth 频道权限信息
     * @return Bundle对象
     */
    public static Bundle buildColumnArgs(int colId, boolean isColumn, boolean isInChannel,
                                         ChannelAuthEntity channelAuth) {
        // Three values are fixed: cid "0", isFromModule false and an empty page title. Only the
        // column id, both flags and channelAuth vary between calls.
        Bundle bundle = new Bundle();
        bundle.putString("cid", "0");
        bundle.putInt("col_id", colId);
        bundle.putBoolean("isFromModule", false);
        bundle.putString("pagettitle", "");
        bundle.putBoolean("isColumn", isColumn);
        bundle.putBoolean("is_in_channel", isInChannel);
        // channelAuth may be null here, because the non-column channel path in
        // createColumnFragment passes null.
        bundle.putSerializable("channel_auth", channelAuth);
        return bundle;
    }
    
    /**
     * 根据栏目信息创建对应的Fragment
     * 
     * @param type 栏目类型
     * @param colId 栏目ID
     * @param jumpUrl 跳转URL
     * @param name 栏目名称
     * @param navigateType 导航类型
     * @param isColumn 是否是栏目页面
     * @param channelAuth 频道权限信息
     * @param slideType 滑动类型
     * @return Fragment实例
     */
    public static BaseColumnFragment createColumnFragment(int type, int colId, String jumpUrl,
                                                         String name, int navigateType, boolean isColumn,
                                                         ChannelAuthEntity channelAuth, String slideType) {
        // Several types share one fragment class: 2 and 17 both give HomeInfoFlowFragment. Type
        // numbers without a case, such as 10 to 12 or 18 to 20, reach default.
        switch (type) {
            case 1: // 首页
                return HomeMainFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 2: // 信息流
            case 17: // 信息流
                return HomeInfoFlowFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 3: // 论坛
                return HomeForumFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 4: // 话题
                return HomeTopicFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 5: // 拍客
                return HomePaiFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 6: // 论坛-热门
                return HomeForumHotFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 7: // 专题
                // Special topics take one extra int, passed here as 0, between navigateType and
                // isColumn.
                return HomeSpecialTopicFragment.newInstance(colId, navigateType, 0, isColumn, channelAuth);
                
            case 8: // 网页
                // Inside the tab layout, a web column uses newColumnInstance with the column data
                // and channelAuth. Outside it, the page is built from name, jumpUrl and colId
                // only, so navigateType and channelAuth are dropped.
                if (isColumn) {
                    return SystemWebViewFragment.newColumnInstance(colId, jumpUrl, navigateType, isColumn, false, false, true, channelAuth);
                } else {
                    return SystemWebViewFragment.newInstance(name, jumpUrl, colId, false, true);
                }
                
            case 9: // 首页活动
                // Three fixed arguments, "", 1 and "0", sit between isColumn and channelAuth.
                return MultiHomeActivityFragment.newInstance(colId, navigateType, isColumn, "", 1, "0", channelAuth);
                
            case 13: // 频道
                // 处理频道类型
                BaseColumnFragment channelFragment;
                // The flags are swapped when the Bundle is built. For a column (isColumn true),
                // the Bundle says isColumn false and is_in_channel true, and keeps channelAuth.
                // Otherwise it says isColumn true and is_in_channel false, and carries null for
                // channelAuth. Both paths pass true as the second argument.
                if (isColumn) {
                    channelFragment = ChannelFragment.newInstance(buildColumnArgs(colId, false, true, channelAuth), true);
                } else {
                    channelFragment = ChannelFragment.newInstance(buildColumnArgs(colId, true, false, null), true);
                }
                return channelFragment;
                
            case 14: // 关注栏目
                return FollowInfoFlowFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 15: // 频道通用Fragment
                return CommonChannelChildFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 16: // 小说或视频
                return TopNovelOrVideoFragment.newInstance(colId, navigateType, isColumn, channelAuth);
                
            case 21: // 交友
                // Only this type also receives slideType; every other case ignores it.
                return TopJiaoYouFragment.newInstance(colId, navigateType, isColumn, channelAuth, slideType);
                
            default:
                // 未知类型，返回默认Fragment
                return DefaultFragment.newInstance("", "");
        }
    }
}
