/*
 * Extends a two-button confirm dialog whose message is built once with SpanUtils from string
 * resources, with three clickable parts: the service agreement, the privacy policy and the bundled
 * list page opened in SystemWebviewActivity. Auto-dismiss, outside touch and back cancel are all
 * turned off, so each button listener closes the dialog itself. agree sets the in-memory flag and
 * the stored preference before closing; showDialog hands the prepared text and labels to showInfo.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.wangjing.utilslibrary.SpanUtils;

import dialog.ConfirmDialog;
import storage.SpHelper;

/**
 * The first-launch consent dialog: the user agreement, the privacy policy and the list of personal information
 * collected (asset appprivacylist.html). "Agree" stores the consent (checkIsAgreePrivacyPolicy) and closes;
 * "Disagree" closes without it. It can't be closed any other way.
 */
public class PolicyDialog extends ConfirmDialog {
    public static final String PRIVACY_LIST_ASSET = "file:///android_asset/appprivacylist.html";

    /**
     * Kept to resolve strings in showDialog and to start screens from the link clicks.
     */
    public final Context context;
    public CharSequence policyText;

    public PolicyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // With auto-dismiss off, both button listeners below have to call dismiss themselves.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView content = getMessageView();
        content.setGravity(Gravity.START);
        content.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the tap background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Each setClickSpan applies to the text appended just before it; the head, the "and" part
        // and the tail stay plain text.
        policyText = SpanUtils.with(content)
                .append(context.getString(R.string.policy_dialog_content_head))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new LinkSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AgreementNavigator.openServiceAgreement(context);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new LinkSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AgreementNavigator.openPrivacyPolicy(context);
                    }
                })
                .append(context.getString(R.string.policy_dialog_content_list))
                .setClickSpan(new LinkSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the asset page in the app's web view screen, passing the address
                        // as EXTRA_URL.
                        Intent intent = new Intent(context, SystemWebviewActivity.class);
                        intent.putExtra(SystemWebviewActivity.EXTRA_URL, PRIVACY_LIST_ASSET);
                        context.startActivity(intent);
                    }
                })
                .append(context.getString(R.string.policy_dialog_content_tail))
                .create();
        getPositiveButton().setOnClickListener(v -> agree());
        getNegativeButton().setOnClickListener(v -> dismiss());
    }

    /** Stores the consent and closes. */
    public void agree() {
        // The static flag takes effect in the running process at once; the preference keeps the
        // consent for later launches.
        BaseSettingUtils.agreePrivacyPolicy = true;
        SpHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        dismiss();
    }

    public void showDialog() {
        // policyText is built once in the constructor, so every show reuses the same spans.
        showInfo(context.getString(R.string.policy_dialog_title), policyText,
                context.getString(R.string.policy_dialog_agree), context.getString(R.string.policy_dialog_disagree));
    }

    /**
     * Sets the shared link look, so each link only has to supply onClick.
     */
    abstract static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // super runs first to keep the default link styling, then the colour is fixed and the
            // underline removed.
            ds.setColor(Color.parseColor("#4C9EE8"));
            ds.setUnderlineText(false);
        }
    }
}
