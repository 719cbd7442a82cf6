package com.pelmevex.app73284.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.util.DisplayRulesProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Turns text with expression codes ("[s:12]") and links into a styled span for a TextView. */
public class SmileUtils {

    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Expression codes with a local picture become images sized to the view's text; web links take
     * the colour linkColorRes.
     */
    public static Spannable getSmiledText(Context context, String text, TextView textView, int linkColorRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int size = (int) (textView.getTextSize() * 1.2f);
        Matcher m = CODE.matcher(span);
        while (m.find()) {
            String path = DisplayRulesProxy.getPicPathFromName(m.group());
            Drawable d = path == null || path.isEmpty() ? null : Drawable.createFromPath(path);
            if (d != null) {
                d.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(d), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int color = ContextCompat.getColor(context, linkColorRes);
        Matcher url = Patterns.WEB_URL.matcher(span);
        while (url.find()) {
            span.setSpan(new ForegroundColorSpan(color), url.start(), url.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
