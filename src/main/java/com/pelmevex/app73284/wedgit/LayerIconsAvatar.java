/*
 * Stacks two children in a frame: an ImageView that fills it for the avatar, and a horizontal
 * LinearLayout sized to its content and pinned bottom-end for the badges. loadAvatar replaces
 * both, removing the old badge icons before it adds one 14 dp square icon per url. Repeated calls,
 * as in recycled list rows, therefore do not pile up badges.
 */
package com.pelmevex.app73284.wedgit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrofen.base.util.AvatarLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.List;

import image.ImageLoader;

/**
 * A round user avatar with a layer of small badge icons over its bottom end.
 */
public class LayerIconsAvatar extends FrameLayout {
    private final ImageView avatar;
    private final LinearLayout layer;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layer = new LinearLayout(context);
        // Added after the avatar, so it is drawn on top of it.
        addView(layer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Loads the avatar and one badge icon per url of badges. */
    public void loadAvatar(String url, List<String> badges) {
        AvatarLoader.INSTANCE.loadAvatar(avatar, url);
        clearLayers();
        // A null list leaves the layer empty, because it has just been cleared.
        if (badges != null) {
            int size = DensityUtil.dp2px(getContext(), 14);
            for (String badge : badges) {
                ImageView icon = new ImageView(getContext());
                ImageLoader.INSTANCE.loadImage(icon, badge, null);
                layer.addView(icon, new LinearLayout.LayoutParams(size, size));
            }
        }
    }

    /**
     * Changes only the avatar image; the badges stay as they are.
     */
    public void setUserAvatar(Uri uri) {
        AvatarLoader.INSTANCE.loadAvatar(avatar, uri);
    }

    public void setLayerVisible(boolean visible) {
        layer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void clearLayers() {
        layer.removeAllViews();
    }
}
