/*
 * Shows a "no cover" row followed by each attachment's URL, with the post title in the heading
 * when there is one. The tapped choice goes to the static listener as an index into the attachment
 * list. navToActivity stores the attachments, the title and the listener in static fields and must
 * run before the screen starts.
 */
package com.pelmevex.app73284.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover of a post among its attachments (or none); the caller gets the attachments and
 * the chosen index (-1 none).
 */
public class SetCoverActivity extends SimpleScreenActivity {
    /**
     * Replaced by the caller's list rather than copied, so the listener gets the same list object
     * back.
     */
    private static List<CommonAttachEntity> attaches = new ArrayList<>();
    private static String title;
    private static Instance.SetCoverListener listener;

    public static final class Instance {
        public interface SetCoverListener {
            void backAttacher(List<CommonAttachEntity> attaches, int chooseIndex);
        }
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> showTypeAttaches, String postTitle, Instance.SetCoverListener callback) {
        attaches = showTypeAttaches;
        title = postTitle;
        listener = callback;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // An empty or null title leaves only "设置封面" in the heading.
        showList("设置封面" + (title == null || title.isEmpty() ? "" : "：" + title));
        List<String> names = new ArrayList<>();
        names.add("不设置封面");
        for (CommonAttachEntity attach : attaches) {
            names.add(attach.getUrl());
        }
        setRows(names, "");
    }

    @Override
    protected void onRowClick(int position) {
        if (listener != null) {
            // Row 0 is "no cover", so the index is shifted by one: row 0 gives -1, and row 2 gives
            // attachment 1.
            listener.backAttacher(attaches, position - 1);
        }
        finish();
    }
}
