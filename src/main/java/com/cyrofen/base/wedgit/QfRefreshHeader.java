/*
 * Builds a centred horizontal strip at least 60dp high, holding a square spinner one third of that
 * height and a fixed text. getView hands the strip itself to the refresh layout that hosts it.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a small spinner beside the "pull to refresh" text, centred in a strip
 * above the list.
 */
public class QfRefreshHeader extends LinearLayout implements RefreshHeader {

    public QfRefreshHeader(Context context) {
        this(context, null);
    }

    public QfRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // For example, at density 3, 60dp is 180 px, so the spinner is 60 px square and the text
        // is padded 30 px from it.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        ProgressBar progressBar = new ProgressBar(context);
        int size = height / 3;
        addView(progressBar, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText(R.string.refresh_header_pulling);
        textView.setPadding(size / 2, 0, 0, 0);
        addView(textView);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
