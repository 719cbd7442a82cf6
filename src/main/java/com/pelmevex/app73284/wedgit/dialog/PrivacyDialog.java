/*
 * Builds a consent prompt on top of ConfirmDialog. The constructor styles the message view and
 * body, colors the buttons and assembles a span text in which the privacy-policy and
 * service-agreement phrases open their pages through AgreementNavigator. The text is stored in
 * privacyText and only appears when showDialog passes it, with a title and two button labels, to
 * showInfo. showDialog therefore relies on the constructor having already run buildPrivacyText.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import dialog.ConfirmDialog;
import config.AppConfig;

public class PrivacyDialog extends ConfirmDialog {

    public Context context;
    public SpannableStringBuilder privacyText;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setupViews();
    }

    public final void setupViews() {
        // Outside touches and the back key are both blocked, so the user can't close the prompt by
        // tapping outside or pressing back.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tvContent = getMessageView();
        tvContent.setGravity(Gravity.START);
        // A transparent highlight keeps a tapped link from showing a colored background behind it.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        View layBody = getContentLayout();
        FrameLayout.LayoutParams layBodyParam = (FrameLayout.LayoutParams) layBody.getLayoutParams();
        // The body is 82.6% of the screen width, for example (int)(1080 * 0.826) = 892 px, with
        // the cast truncating. The cast of the layout params assumes the content layout sits in a
        // FrameLayout.
        layBodyParam.width = (int) (DensityUtil.getScreenWidth(context) * 0.826);
        layBodyParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layBody.setLayoutParams(layBodyParam);
        // Adds 21 px between lines with multiplier 1. The padding below is also in raw pixels, not
        // dp.
        tvContent.setLineSpacing(21, 1);
        tvContent.setPadding(23, 19, 27, 21);
        // Caps the message height at the screen height minus 200 dp, e.g. 2340 - 600 = 1740 px at
        // density 3, so the message can't grow past that height.
        tvContent.setMaxHeight(AppConfig.screenHeight - DensityUtil.dp2px(context, 200.0f));
        getNegativeButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        applyLinkColor();
        buildPrivacyText(tvContent);
    }

    public final void buildPrivacyText(TextView tvContent) {
        // Segments are appended in reading order. Each setClickSpan comes right after the phrase
        // it makes tappable, and the other segments stay plain text.
        SpanUtils sp = SpanUtils.with(tvContent)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        AgreementNavigator.openPrivacyPolicy(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the default link look first; the two setters then replace
                        // its color and drop its underline.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        AgreementNavigator.openServiceAgreement(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("")
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) + context.getString(R.string.app_name) + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("");
        // The finished spannable is only stored here; showDialog hands it to showInfo later.
        privacyText = sp.create();
    }

    public void showDialog() {
        // Reuses privacyText from the constructor, so the span text is built once per dialog
        // instance however often this is called.
        showInfo(context.getString(R.string.base_function_dialog_title),
                privacyText,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base));
    }

    public final void applyLinkColor() {
        getPositiveButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

}
