package share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.share.ShareCallback;
import com.pelmevex.app73284.wedgit.share.adapter.ShareManagerAdapter;
import com.pelmevex.app73284.wedgit.FormLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jsbridge.WebJsBridge;

import user.UserManager;

import webview.IWebview;

/**
 * The share sheet of a page: share targets (WeChat, Moments, QQ, Weibo), copy link, open in the
 * browser and the page's actions chosen with the Builder (ShareManagerAdapter). No social SDK is in this build, so
 * a platform share tells the user it is unavailable; copy link and browser work.
 */
public class ShareHelper {
    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "微博"};

    protected final Context context;
    protected final int from;
    /** Menu entry name -> shown. */
    protected final Map<String, Boolean> menu;
    protected final boolean hideAll;
    protected ShareEntity shareEntity;
    protected LocalShareEntity localShareEntity;
    protected Bitmap image;
    protected boolean shareHidden;
    protected boolean outOpenHidden;
    protected boolean canDelete;
    protected IWebview webview;
    protected ShareCallback shareCallback;
    protected Dialog dialog;
    protected List<CusShareEntity> cusShareList;

    protected ShareHelper(Context context, int from, Map<String, Boolean> menu, boolean hideAll) {
        this.context = context;
        this.from = from;
        this.menu = menu;
        this.hideAll = hideAll;
    }

    public static class Builder {
        private final Context context;
        private final int from;
        private final Map<String, Boolean> menu = new LinkedHashMap<>();

        public Builder(Context context, int from) {
            this.context = context;
            this.from = from;
        }

        private Builder set(String entry, boolean show) {
            menu.put(entry, show);
            return this;
        }

        public Builder showShareButton(boolean show) {
            return set("分享", show);
        }

        public Builder showActionBar(boolean show) {
            return set("操作栏", show);
        }

        public Builder showKeywordSearch(boolean show) {
            return set("搜索关键词", show);
        }

        public Builder showCollectButton(boolean show) {
            return set("收藏", show);
        }

        public Builder showReplyButton(boolean show) {
            return set("回复", show);
        }

        public Builder showRepostButton(boolean show) {
            return set("转发", show);
        }

        public Builder showRefreshButton(boolean show) {
            return set("刷新", show);
        }

        public Builder showForwardButton(boolean show) {
            return set("转发到动态", show);
        }

        public Builder showCopyLinkButton(boolean show) {
            return set("复制链接", show);
        }

        public Builder showBrowserButton(boolean show) {
            return set("浏览器打开", show);
        }

        public Builder showCommentButton(boolean show) {
            return set("评论", show);
        }

        public Builder showPrintButton(boolean show) {
            return set("打印", show);
        }

        public Builder showFavoriteButton(boolean show) {
            return set("收藏夹", show);
        }

        public Builder showReportButton(boolean show) {
            return set("举报", show);
        }

        public ShareHelper build() {
            return new ShareHelper(context, from, menu, false);
        }

        /** [hideAll]: only the share targets, no menu entries. */
        public ShareHelper build(boolean hideAll) {
            return new ShareHelper(context, from, menu, hideAll);
        }
    }

    public void setWebview(IWebview webview) {
        this.webview = webview;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setShareHidden(boolean hidden) {
        shareHidden = hidden;
    }

    public void setOutOpenHidden(boolean hidden) {
        outOpenHidden = hidden;
    }

    /** Whether the user may delete the thread (the thread page's is_can_del): the sheet then offers delete. */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /** The page's own share targets (CusShareEvent), shown under the platforms. */
    public void setCusShareList(List<CusShareEntity> cusShareList) {
        this.cusShareList = cusShareList;
    }

    /** Shows the sheet again for the page in [webview], with the last share data. */
    public void show(IWebview webview) {
        this.webview = webview;
        show(shareEntity, localShareEntity, image);
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap image) {
        showWithOptions(false, false, shareEntity, localShareEntity, image);
    }

    /** [hideMenu]: no menu entries; [hideShare]: no share targets. */
    public void showWithOptions(boolean hideMenu, boolean hideShare, ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap image) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        this.image = image;
        FormLayout sheet = new FormLayout(context, "分享到");
        if (!hideShare && !shareHidden) {
            for (String platform : PLATFORMS) {
                sheet.addButton(platform, v -> {
                    Toast.makeText(context, platform + "分享不可用", Toast.LENGTH_SHORT).show();
                    dismiss();
                });
            }
        }
        if (cusShareList != null) {
            for (CusShareEntity entry : cusShareList) {
                sheet.addButton(entry.getTitle(), v -> {
                    dismiss();
                    WebJsBridge.callJs(webview, 1, entry.getTitle(), entry.getCallback());
                });
            }
        }
        sheet.addButton("复制链接", v -> copyLink());
        if (!outOpenHidden) {
            sheet.addButton("浏览器打开", v -> openInBrowser());
        }
        List<Integer> actionIds = actionIds();
        if (!hideMenu && !hideAll && localShareEntity != null && !actionIds.isEmpty()) {
            ShareManagerAdapter actions = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper(), this::onAction), actionIds);
            actions.setShareEntity(localShareEntity);
            RecyclerView row = new RecyclerView(context);
            row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(actions);
            sheet.addView(row);
        }
        sheet.addButton("取消", v -> dismiss());
        dialog = new Dialog(context);
        dialog.setContentView(sheet);
        dialog.show();
    }

    /** The page's actions under the share targets (ShareManagerAdapter ids), from the Builder's menu. */
    protected List<Integer> actionIds() {
        List<Integer> ids = new ArrayList<>();
        if (shown("刷新")) {
            ids.add(1);
        }
        if (shown("收藏")) {
            ids.add(7);
        }
        if (shown("举报")) {
            ids.add(9);
        }
        if (from == 0 && localShareEntity != null) {
            // a thread: only the author's replies, the order, jump to a page, edit (an edit url), delete; its share
            // red packet's record once it has one, else for its author (the site's red packets on) a share red packet
            ids.add(12);
            ids.add(13);
            ids.add(14);
            if (!TextUtils.isEmpty(localShareEntity.getAllowEditUrl())) {
                ids.add(15);
            }
            if (canDelete) {
                ids.add(4);
            }
            if (localShareEntity.getRedPacketStatus() > 0) {
                ids.add(6);
            } else if (localShareEntity.getAuthorId() == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {
                ids.add(5);
            }
        }
        return ids;
    }

    /**
     * Whether the sheet offers the menu entry: as the Builder set it; an entry left unset is offered on a
     * thread's sheet (the post page hides its entries only for a favourite), not on the other sheets.
     */
    private boolean shown(String entry) {
        Boolean show = menu.get(entry);
        return show != null ? show : from == 0;
    }

    /**
     * What an offered action reports: 999 done, 1 refresh, 4 the thread deleted, 7 the collect state in arg1,
     * 12 only the author's replies (arg1 1) or all, 13 the order in arg1, 14 jump to a page.
     */
    protected boolean onAction(Message msg) {
        if (msg.what != 7) {
            dismiss();
        }
        if (shareCallback != null) {
            if (msg.what == 1) {
                shareCallback.onRefresh();
            } else if (msg.what == 7) {
                shareCallback.onStateChanged(msg.arg1);
            } else if (msg.what == 4) {
                shareCallback.onClose();
            } else if (msg.what == 12) {
                shareCallback.onPageSelected(msg.arg1);
            } else if (msg.what == 13) {
                shareCallback.onPageChanged(msg.arg1);
            } else if (msg.what == 14) {
                shareCallback.onPageJumpRequested();
            }
        }
        return true;
    }

    protected String link() {
        if (shareEntity != null && shareEntity.getLink() != null) {
            return shareEntity.getLink();
        }
        return localShareEntity == null ? null : localShareEntity.getLink();
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && link() != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link()));
            Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    private void openInBrowser() {
        if (link() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link())));
        }
        dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
