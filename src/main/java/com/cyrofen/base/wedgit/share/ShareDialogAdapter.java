/*
 * Builds a list of share-target labels from three switches and turns a tap on a row into a message
 * on the handler the owner passed in. setShareData and setShowSaveItem set the switches.
 * refreshItems rebuilds the labels in a fixed order (platforms, then copy link, then save) and
 * redraws the list. Each row shows its label, and its click listener picks the action by comparing
 * that label with the label constants.
 */
package com.cyrofen.base.wedgit.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of share targets under a share sheet. A tap sends the owner's handler a message: {@link #MSG_SAVE}
 * for "save to album", {@link #MSG_DONE} once any other target has run. The platforms' SDKs are
 * not in this build, so a platform target reports itself unavailable.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * MSG_SAVE is sent on its own with no MSG_DONE after it, while copy-link and every platform
     * row send MSG_DONE once their toast is shown.
     */
    public static final int MSG_DONE = 1;
    public static final int MSG_SAVE = 16;
    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
    private static final String COPY_LINK = "复制链接";
    private static final String SAVE = "保存图片";

    private final Context context;
    private final Handler handler;
    /**
     * Labels in display order; refreshItems clears them and adds them again, so no label appears
     * twice.
     */
    private final List<String> items = new ArrayList<>();
    private ShareEntity shareEntity;
    private boolean showLink;
    private boolean showPlatforms;
    private boolean showSave;

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** image/shareImage: the picture a platform would share instead of the link (no platform SDK here). */
    public void setShareData(ShareEntity shareEntity, Bitmap image, boolean shareImage, boolean showLink, boolean showPlatforms) {
        // Only stores the switches; the rows change when refreshItems runs next, which
        // setShowSaveItem does.
        this.shareEntity = shareEntity;
        this.showLink = showLink;
        this.showPlatforms = showPlatforms;
    }

    public void setShowSaveItem(boolean show) {
        showSave = show;
        refreshItems();
    }

    public void refreshItems() {
        items.clear();
        if (showPlatforms) {
            for (String platform : PLATFORMS) {
                items.add(platform);
            }
        }
        // Copy link needs a link to put on the clipboard, so the row is left out when there is no
        // entity or its link is null.
        if (showLink && shareEntity != null && shareEntity.getLink() != null) {
            items.add(COPY_LINK);
        }
        if (showSave) {
            items.add(SAVE);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // The label selects the action below, so the constants it is compared with must be the
        // same ones refreshItems adds.
        final String item = items.get(position);
        ((TextView) holder.getView(R.id.text_title)).setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SAVE.equals(item)) {
                    handler.sendEmptyMessage(MSG_SAVE);
                    return;
                }
                if (COPY_LINK.equals(item)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                } else {
                    // Any label other than save or copy link is a platform name, and tapping it
                    // only shows a toast saying it is unavailable.
                    Toast.makeText(context, item + "分享不可用", Toast.LENGTH_SHORT).show();
                }
                handler.sendEmptyMessage(MSG_DONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
