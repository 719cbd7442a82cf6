/*
 * Records the latest affair and its type in static fields, then shows it in a tip dialog over the
 * current top activity.
 */
package com.pelmevex.app73284.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cyrofen.base.entity.gold.AffairEntity;
import com.wangjing.utilslibrary.ActivityUtil;

import dialog.TipDialog;

/**
 * Shows an "affair" (a notice the server pushes through the IM command channel) on the top screen.
 */
public class AffairHelper {
    /**
     * Set before any check on the screen, so the last affair stays readable even when no dialog
     * appears.
     */
    public static AffairEntity lastAffair;
    public static int lastType;

    public static void showAffair(final int recType, final AffairEntity affair) {
        if (affair == null) {
            return;
        }
        lastAffair = affair;
        lastType = recType;
        // Nothing is shown when there is no top activity or it is finishing, though the affair has
        // already been recorded.
        final Activity top = ActivityUtil.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        // Posting to the UI thread lets this be called from any thread, since the dialog must be
        // built on the main thread.
        top.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipDialog dialog = new TipDialog(top);
                // An empty or null title or content becomes an empty string.
                String title = TextUtils.isEmpty(affair.getTitle()) ? "" : affair.getTitle();
                String text = TextUtils.isEmpty(affair.getContent()) ? "" : affair.getContent();
                if (affair.getGold() > 0) {
                    // A positive gold amount is appended, so content Done with gold 5 shows "Done
                    // +5".
                    text = text + " +" + affair.getGold();
                }
                dialog.showInfo(title, text, "知道了");
            }
        });
    }
}
