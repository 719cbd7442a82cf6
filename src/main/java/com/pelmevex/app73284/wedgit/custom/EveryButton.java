/*
 * Renders one entry of the bottom bar in one of two modes: an input-style field with hint text and
 * an optional pen icon, or an icon with an optional message line. initViews inflates the item
 * layout and caches its child views. bind picks the mode from the data and fills the badge.
 * updateLayoutParams, called once the view has LinearLayout params from its parent, sizes it by
 * mode and by the total button count.
 */
package com.pelmevex.app73284.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app73284.R;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import image.ImageLoader;
import image.ImageOptions;

/**
 * //底部回复组件下，每一个按钮
 */

public class EveryButton extends LinearLayout {
    public RImageView iconView;
    public ImageView badgeImage;
    public RTextView badgeText;
    public RelativeLayout rootLayout;
    public RelativeLayout normalButtonLayout;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout editContent;
    public RRelativeLayout inputLayout;
    public Context context;
    public TextView messageText;
    public int position;
    public EveryButtonData buttonData;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor, so all child view fields are set before bind can run.
     */
    public final void initViews(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.every_button_item, this);
        iconView = view.findViewById(R.id.iv_icon);
        badgeImage = view.findViewById(R.id.iv_badge);
        badgeText = view.findViewById(R.id.tv_budge);
        normalButtonLayout = view.findViewById(R.id.rl_normal_button);
        penIcon = view.findViewById(R.id.iv_pen);
        hintText = view.findViewById(R.id.tv_hint_text);
        editContent = view.findViewById(R.id.ll_ed_content);
        inputLayout = view.findViewById(R.id.rl_input);
        rootLayout = view.findViewById(R.id.root);
        messageText = view.findViewById(R.id.tv_message);
    }

    public void bind(int totalCount, int currentPosition, EveryButtonData buttonData) {
        this.buttonData = buttonData;
        this.position = currentPosition;
        // Input entries hide the icon layout and show the hint field, using msg as the hint text.
        if (buttonData.isInput()) {//显示输入框
            normalButtonLayout.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(buttonData.msg);
            if (buttonData.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }

        } else {//显示icon和msg并存

            normalButtonLayout.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // A value other than -1 is loaded as a local resource, and -1 falls back to loading
            // icon_url as an image URL; both use the same placeholder and error colour with centre
            // crop.
            if (buttonData.getIconResource() != -1) {//图标类型
                ImageLoader.INSTANCE.loadResource(iconView, buttonData.getIconResource(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            } else {//图片类型
                ImageLoader.INSTANCE.loadImage(iconView, buttonData.icon_url, ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            }

            // An empty message hides the text line, so the icon stands alone.
            if (StringUtils.isEmpty(buttonData.msg)) {
                messageText.setVisibility(GONE);
            } else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(buttonData.msg);
            }
        }

        // In both modes the badge is hidden for an empty value or the literal "0"; for example,
        // "0" hides it and "11" shows 11.
        if (StringUtils.isEmpty(buttonData.badge) || "0".equals(buttonData.badge)) {
            badgeText.setVisibility(GONE);
        } else {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(buttonData.badge);
        }

    }

    /**
     * Makes the edit content wrap its size and centres it horizontally; the cast requires its
     * parent to be a RelativeLayout.
     */
    public final void centerEditContent() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(layoutParams);
    }

    /**
     * @param totalCount 总个数
     * @param index      当前位置
     */
    public void updateLayoutParams(int totalCount, int index, EveryButtonData buttonData) {
        // The cast assumes the parent is a LinearLayout, so this must run after the view was added
        // to one.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        // Input entries get 13dp side margins and weight 1 to share the leftover width, while icon
        // entries get a fixed 50dp width.
        if (buttonData.isInput()) {
            layoutParams.leftMargin = DensityUtil.dp2px(context, 13);
            layoutParams.rightMargin = DensityUtil.dp2px(context, 13);
            //设置权重，自我伸展变化
            if (totalCount == 1){
                centerEditContent();
            }else if (totalCount == 2){
                if (index == 0){
                    centerEditContent();
                }
            }

            layoutParams.weight = 1;
        } else {
            layoutParams.width = DensityUtil.dp2px(getContext(), 50f);
        }
        // Reassigning the params makes the parent lay the view out again with the changed values.
        this.setLayoutParams(layoutParams);
    }
}
