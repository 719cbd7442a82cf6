/*
 * Inflates the dating home layout and keeps its status bar view, list, title bar with back button
 * and title, the chat, gift and say-hi buttons, and the bottom bar.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of activity_datinghome that its screen uses. */
public final class ActivityDatinghomeBinding implements ViewBinding {
    private final View rootView;
    public final View statusBar;
    public final RecyclerView recyclerView;
    public final ImageView backButton;
    public final LinearLayout titleBar;
    public final TextView titleText;
    public final TextView chatButton;
    public final TextView giftButton;
    public final TextView sayHiButton;
    public final LinearLayout bottomBar;

    private ActivityDatinghomeBinding(View root) {
        rootView = root;
        // statusBar is typed as a plain View, so any view type under that id fits without a cast
        // failure.
        statusBar = root.findViewById(R.id.status_bar);
        recyclerView = root.findViewById(R.id.recyclerView);
        // Each lookup is unchecked. If the layout drops one of these ids, its field is null, and
        // the first use throws instead of inflate.
        backButton = root.findViewById(R.id.iv_back);
        titleBar = root.findViewById(R.id.ll_title);
        titleText = root.findViewById(R.id.tv_title);
        chatButton = root.findViewById(R.id.tv_chat);
        giftButton = root.findViewById(R.id.tv_gift);
        sayHiButton = root.findViewById(R.id.tv_sayhi);
        bottomBar = root.findViewById(R.id.ll_bottom);
    }

    public static ActivityDatinghomeBinding inflate(LayoutInflater inflater) {
        return new ActivityDatinghomeBinding(inflater.inflate(R.layout.activity_datinghome, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
