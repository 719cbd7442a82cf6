/*
 * Base for column pages shown on the home page or inside a channel. readArguments fills the tab
 * and channel ids, the in-channel flags, the channel's auth data and the column flag from the
 * fragment arguments. handleColumnData keeps the column's share data, and share builds a share
 * dialog from that data or from fallback titles. onLoadFinished stops the refresh spinner of the
 * enclosing page, and setUserVisibleHint copies the visibility into userVisible.
 */
package com.pelmevex.app73284.base;

import com.pelmevex.app73284.fragment.HomeFragment;
import com.cyrofen.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app73284.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;

import com.pelmevex.app73284.wedgit.dialog.ShareDialog;
import android.view.View;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.StringUtils;

/**
 * 栏目基类
 */
public abstract class BaseColumnFragment extends BaseScrollFragment {

    public String pageTitle = "";
    public String pageUrl = "";
    public int tabId;
    public int channelId;
    public boolean inChannel = false;
    /** Same as inChannel (the name the column pages read). */
    public boolean isInChannel = false;
    /** This page's tab in the channel's tab strip; its tag names the page in RefreshEvents. */
    public View channelTab;
   //是否是tab
    public boolean isColumn = false;
    public boolean userVisible = false;//是否可见
    public ChannelAuthEntity channelAuth;
    public AppBarLayout appBarLayout;
    public ForumPlateShareEntity plateShare;
    public FloatEntrance floatEntrance;

    private ShareDialog shareHelper;

    public abstract FloatEntrance getFloatEntrance();

    public String getPageTitle() {
        return pageTitle;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * Asks the parent ChannelFragment whether it sits in a tab; a page with any other parent, or
     * with none, answers false.
     */
    public boolean isInChannelTab() {
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isInTab();
        } else {
            return false;
        }
    }

    public void share(String shareUrl, String shareTitle, ForumPlateShareEntity plateShare) {
        // Despite its name, this flag is true when plateShare is given. In that case the title,
        // url and image all come from plateShare, and shareTitle and shareUrl are ignored.
        boolean shareTitleEmpty = plateShare != null;
        String title = shareTitleEmpty ? plateShare.getTitle() : StringUtils.isEmpty(shareTitle) ? "" : shareTitle;
        // This fallback applies when there is no plateShare and shareTitle is empty. Inside a
        // channel the title comes from the channel auth's share content; otherwise it comes from
        // the static HomeFragment.plateShareEntity content. If that source is absent the title
        // stays empty. For example, with inChannel false and a home share present, the title
        // becomes that share's content.
        if (!shareTitleEmpty && StringUtils.isEmpty(shareTitle)) {
            if (inChannel) {
                if (channelAuth != null && channelAuth.getShare() != null) {
                    title = channelAuth.getShare().getContent();
                }
            } else {
                if (HomeFragment.plateShareEntity != null) {
                    title = HomeFragment.plateShareEntity.getContent();
                }
            }
        }
        String url = shareTitleEmpty ? plateShare.getUrl() : shareUrl;
        // The dialog is built once per fragment and reused by later shares.
        if (shareHelper == null) {
            shareHelper = new ShareDialog.Builder(context, 3).build();
        }
        String shotUrl = "";
        ShareEntity shareInfo = new ShareEntity("1", title, url, title, shareTitleEmpty ? plateShare.getImage() : shotUrl, 3, 0, 0, 1, "null");
        shareInfo.setWebviewUrl(url);
        LocalShareEntity localShare = new LocalShareEntity(url, title);
        shareHelper.show(shareInfo, localShare, null);
    }

    /** A first page arrived: keeps the column's share data (ext.share) for {@link #share}. */
    public void handleColumnData(ModuleDataEntity.DataEntity data) {
        if (data != null && data.getExt() != null && data.getExt().getShare() != null) {
            plateShare = data.getExt().getShare();
        }
    }

    /** A request of the column ended (either way): the page around it (a channel) stops its refresh spinner. */
    public void onLoadFinished() {
        // Looks in the parent fragment's view for swipeRefreshLayout. It does nothing when there
        // is no parent, when the parent has no view yet, or when that id is absent or is not a
        // SwipeRefreshLayout.
        View parent = getParentFragment() != null ? getParentFragment().getView() : null;
        View spinner = parent != null ? parent.findViewById(com.pelmevex.app73284.R.id.swipeRefreshLayout) : null;
        if (spinner instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) spinner).setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // Missing int keys read as 0 and missing boolean keys as false. When there are no
            // arguments at all, every field keeps its default.
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            inChannel = getArguments().getBoolean("is_in_channel", false);
            // Both flags are kept equal here, so code may read either name.
            isInChannel = inChannel;
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        getClass().getSimpleName();
    }
}
