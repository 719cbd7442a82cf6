package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.share.ShareListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import share.ShareHelper;

/**
 * The share sheet of a profile or board: share targets plus the page's actions (ShareManagerAdapter);
 * blacklist and remove-fan go to the ShareListener.
 */
public class ShareDialog extends ShareHelper {
    private final boolean showReport, showRemoveFans, showShare, authorSetting;
    private boolean showBlacklist;
    private boolean followed;
    private ShareListener listener;

    private ShareDialog(Builder b) {
        super(b.context, b.from, new LinkedHashMap<>(), false);
        showReport = b.showReport;
        authorSetting = b.authorSetting;
        showBlacklist = b.showBlacklist;
        showRemoveFans = b.showRemoveFans;
        showShare = b.showShare;
        followed = b.showUnfollow;
    }

    public boolean isFollowed() {
        return followed;
    }

    public static class Builder {
        private final Context context;
        private final int from;
        private boolean showReport, showUnfollow, showBlacklist, authorSetting, showRemoveFans, showShare = true;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        /** Report entry (and a remark name for the user). */
        public Builder setShowReport(boolean show) {
            showReport = show;
            return this;
        }

        public Builder setShowUnfollow(boolean show) {
            showUnfollow = show;
            return this;
        }

        public Builder setShowBlacklist(boolean show) {
            showBlacklist = show;
            return this;
        }

        /** Whether the author-management setting is on: a manage entry. */
        public Builder setAuthorSetting(boolean on) {
            authorSetting = on;
            return this;
        }

        public Builder setShowRemoveFans(boolean show) {
            showRemoveFans = show;
            return this;
        }

        public Builder setShowShare(boolean show) {
            showShare = show;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }

    public void setOnShareListener(ShareListener listener) {
        this.listener = listener;
    }

    /** Whether the sheet still offers the blacklist entry. */
    public void setCanBlacklist(boolean can) {
        showBlacklist = can;
    }

    /** The follow state the page reports after a follow change. */
    public void setFollowStatus(boolean followed) {
        this.followed = followed;
    }

    public void showDialog(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap image) {
        showWithOptions(false, !showShare, shareEntity, localShareEntity, image);
    }

    /** A board (from 6) offers its favourite toggle; a user's page the entries chosen with the Builder. */
    @Override
    protected List<Integer> actionIds() {
        List<Integer> ids = new ArrayList<>();
        if (from == 6) {
            ids.add(7);
        }
        if (showReport) {
            ids.add(9);
            ids.add(8);
        }
        if (authorSetting) {
            ids.add(3);
        }
        if (showBlacklist) {
            ids.add(10);
        }
        if (showRemoveFans) {
            ids.add(20);
        }
        return ids;
    }

    /** 10 add to / 11 remove from the blacklist, 20 remove the fan: the ShareListener acts. */
    @Override
    protected boolean onAction(Message msg) {
        super.onAction(msg);
        if (listener != null) {
            if (msg.what == 10) {
                listener.onAddBlacklist();
            } else if (msg.what == 11) {
                listener.onRemoveBlacklist();
            } else if (msg.what == 20) {
                listener.onRemoveFans();
            }
        }
        return true;
    }
}
