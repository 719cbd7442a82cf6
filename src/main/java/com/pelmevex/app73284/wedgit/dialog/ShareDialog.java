package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.share.ShareListener;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.LinkedHashMap;

import share.ShareHelper;

/**
 * The share sheet of a profile or board: share targets plus report, unfollow, blacklist and
 * remove-fan entries; the chosen entry goes to the ShareListener.
 */
public class ShareDialog extends ShareHelper {
    private final boolean showRemoveFans, showShare;
    private boolean showBlacklist;
    private boolean followed;
    private ShareListener listener;

    private ShareDialog(Builder b) {
        super(b.context, b.from, new LinkedHashMap<>(), false);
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
        private boolean showUnfollow, showBlacklist, showRemoveFans, showShare = true;

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        /** Report entry: reporting is not offered in this build. */
        public Builder setShowReport(boolean show) {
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

        /** Whether the author-management setting is on (no entry of its own here). */
        public Builder setAuthorSetting(boolean on) {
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

    @Override
    protected void addMenuEntries(FormLayout sheet) {
        if (showBlacklist) {
            boolean inBlacklist = localShareEntity != null && localShareEntity.isIntoBlackList();
            sheet.addButton(inBlacklist ? "移出黑名单" : "拉黑", v -> {
                dismiss();
                if (listener != null) {
                    if (inBlacklist) {
                        listener.onRemoveBlacklist();
                    } else {
                        listener.onAddBlacklist();
                    }
                }
            });
        }
        if (showRemoveFans) {
            sheet.addButton("移除粉丝", v -> {
                dismiss();
                if (listener != null) {
                    listener.onRemoveFans();
                }
            });
        }
    }
}
