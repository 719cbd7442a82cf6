/*
 * Text helpers for post bodies: a digit check, and a formatter that colours a whole body and then
 * recolours each topic mark found in it.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.List;

public class ContentFormatUtil {
    /** True when text is non-empty and all digits. */
    public static boolean isNumeric(String text) {
        // matches() tests the whole string, so "123" gives true while "12a", "-1" and the empty
        // string give false.
        return text != null && text.matches("\\d+");
    }

    /** A post's text in colour textColorRes, each of its topics ("#name#" of tags) in the theme's main colour. */
    public static CharSequence formatContent(Context context, TextView view, String content, boolean linkTopics, List<TopicEntity.DataEntity> tags,
                                             String from, int scene, int authorId, boolean showTopics, int textColorRes, boolean clickable) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        // The base colour spans the whole text. Topic spans added later cover their ranges and are
        // applied after it, so their colour shows there.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null tags list counts as no tags, leaving only the base colour.
        for (int t = 0; tags != null && t < tags.size(); t++) {
            String mark = "#" + tags.get(t).getName() + "#";
            // Each search resumes after the previous match, so overlapping marks are skipped. For
            // content "#a#a#" and tag a, only 0..3 is coloured.
            for (int i = content.indexOf(mark); i >= 0; i = content.indexOf(mark, i + mark.length())) {
                text.setSpan(new ForegroundColorSpan(ConfigHelper.getColorMainInt(context)), i, i + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
