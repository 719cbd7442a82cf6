/*
 * Builds a top bar in code from a skin Module: a 30dp left image, a centred single-line title and
 * a right-hand row of icons that open in-app links. bindModule stores the module and then redraws
 * the background, the title, the right icons and the left part, in that order. Each step reads the
 * stored field, so the field has to be set first. The left part depends on both the module and the
 * sign-in state from UserManager, so refreshState can run alone when that state changes. Colour
 * strings go through Color.parseColor, which throws on a malformed value.
 */
package com.cyrofen.base.wedgit.MainTabBar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.pelmevex.app73284.R;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

/**
 * The top bar of a bottom-tab page, drawn from the page's skin {@link Module}: bar colours, a left part (back
 * button or the user's avatar), a centred title and a row of entrance icons on the right that open their links.
 * A double tap anywhere on the bar goes to the {@link OnDoubleClickListener} (pages scroll to the top and reload).
 */
public class MainTabBar extends DoubleTapRelativeLayout {
    /**
     * Values of the module's left_option. Any other value, a missing module or a missing left part
     * leaves the left image hidden.
     */
    public static final int LEFT_NONE = 0;
    public static final int LEFT_AVATAR = 1;
    public static final int LEFT_BACK = 100;

    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    /**
     * The module last bound. It is null until a module is bound and whenever null is passed, and
     * every apply step then uses its defaults.
     */
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar gets 12dp side padding and a 44dp minimum height; dp() rounds to whole pixels.
        int padding = dp(12);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(44));

        leftView = new ImageView(context);
        leftView.setId(R.id.main_tab_bar_left);
        LayoutParams leftParams = new LayoutParams(dp(30), dp(30));
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftView, leftParams);
        // The option is checked at tap time, so it follows whatever module is bound then. The page
        // is finished only for LEFT_BACK and only when the bar's context is itself an Activity.
        leftView.setOnClickListener(v -> {
            if (getLeftOption() == LEFT_BACK && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });

        titleView = new TextView(context);
        titleView.setId(R.id.main_tab_bar_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setId(R.id.main_tab_bar_right);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        // wrap_content: a match_parent child would stretch a wrap_content bar to its parent's full height
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(rightLayout, rightParams);

        // Draws the default bar at once, so an unbound bar still has the main colour, an empty
        // title and a hidden left image.
        bindModule(null);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        setDoubleClickListener(listener);
    }

    /** Draws the bar from the module; a null module gives a plain bar in the main colour. */
    public void bindModule(Module module) {
        // Stored before the apply steps because each of them reads this field rather than the
        // parameter.
        this.module = module;
        applyBarColor();
        applyCenter();
        applyRight();
        // Runs last so the left part reflects the current sign-in state as well as the new module.
        refreshState();
    }

    /** Applies a changed skin module (same as {@link #bindModule}). */
    public void applyModule(Module module) {
        bindModule(module);
    }

    /** Brings the parts that depend on the signed-in user up to date. */
    public void refreshState() {
        updateUserInfo();
    }

    /** Shows the back button, or the avatar while a user is signed in, as the module's left part asks. */
    public void updateUserInfo() {
        // For example, left_option 100 shows the back arrow, tinted with back_color if one is set.
        // Left_option 1 shows the avatar only while UserManager reports a login and hides it
        // otherwise; 0 hides it.
        int option = getLeftOption();
        if (option == LEFT_BACK) {
            leftView.setVisibility(VISIBLE);
            leftView.setImageResource(R.drawable.ic_main_tab_bar_back);
            // getLeftOption returned LEFT_BACK, so module and its left part are both non-null
            // here.
            Left left = module.getLeft();
            if (!TextUtils.isEmpty(left.getBack_color())) {
                leftView.setColorFilter(Color.parseColor(left.getBack_color()));
            }
        } else if (option == LEFT_AVATAR && UserManager.getInstance().isLogin()) {
            leftView.setVisibility(VISIBLE);
            // The avatar drops any tint left from an earlier back-button binding.
            leftView.clearColorFilter();
            leftView.setImageResource(R.drawable.ic_main_tab_bar_avatar);
            leftView.setContentDescription(UserManager.getInstance().getUserName());
        } else {
            leftView.setVisibility(GONE);
        }
    }

    private int getLeftOption() {
        return module == null || module.getLeft() == null ? LEFT_NONE : module.getLeft().getLeft_option();
    }

    private void applyBarColor() {
        List<Integer> colors = new ArrayList<>();
        // Empty entries are skipped, so a list of one empty string and one colour counts as one
        // colour.
        if (module != null && module.getBar_color() != null) {
            for (String color : module.getBar_color()) {
                if (!TextUtils.isEmpty(color)) {
                    colors.add(Color.parseColor(color));
                }
            }
        }
        // Two or more colours give a left-to-right gradient in list order, and exactly one gives a
        // flat colour. No module, a null list or only empty entries falls back to ConfigHelper's
        // main colour.
        if (colors.size() > 1) {
            int[] array = new int[colors.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = colors.get(i);
            }
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, array));
        } else if (colors.size() == 1) {
            setBackground(new ColorDrawable(colors.get(0)));
        } else {
            setBackground(new ColorDrawable(ConfigHelper.getColorMainInt(getContext())));
        }
    }

    private void applyCenter() {
        Center center = module == null ? null : module.getCenter();
        // The centre's non-empty title comes first, then the module's tab_name, and with no module
        // the title is empty.
        String title = center != null && !TextUtils.isEmpty(center.getTitle()) ? center.getTitle()
                : module == null ? "" : module.getTab_name();
        titleView.setText(title);
        if (center != null && !TextUtils.isEmpty(center.getTitle_color())) {
            titleView.setTextColor(Color.parseColor(center.getTitle_color()));
        } else {
            // White when no title colour is given, so a rebind never keeps an older colour.
            titleView.setTextColor(Color.WHITE);
        }
    }

    private void applyRight() {
        // The icons are rebuilt on every bind, so repeated binds don't stack duplicate icons.
        rightLayout.removeAllViews();
        if (module == null || module.getRight() == null || module.getRight().getFlat_entrances() == null) {
            return;
        }
        for (final Entrance entrance : module.getRight().getFlat_entrances()) {
            ImageView icon = new ImageView(getContext());
            // A name with no drawable or mipmap leaves the image empty, but the 24dp slot and its
            // click handler are still added.
            int res = findIcon(entrance.getIcon());
            if (res != 0) {
                icon.setImageResource(res);
            }
            icon.setContentDescription(entrance.getIcon());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(24), dp(24));
            params.setMarginStart(dp(12));
            rightLayout.addView(icon, params);
            // Each icon captures its own entrance, so a tap opens that entrance's direct link.
            icon.setOnClickListener(v -> openLink(entrance.getDirect()));
        }
    }

    /**
     * Looks in the app's own package for a drawable first and then a mipmap. It returns 0 when
     * neither exists and for a null or empty name.
     */
    private int findIcon(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        String pkg = getContext().getPackageName();
        int res = getResources().getIdentifier(name, "drawable", pkg);
        return res != 0 ? res : getResources().getIdentifier(name, "mipmap", pkg);
    }

    /** Opens an entrance link inside the app; a link that no screen of the app handles is ignored. */
    private void openLink(String direct) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        // Limiting the intent to this package means only the app's own screens can receive the
        // link.
        intent.setPackage(getContext().getPackageName());
        if (!(getContext() instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When nothing in the package handles the URI, resolveActivity returns null and
        // startActivity is skipped, so no ActivityNotFoundException is thrown.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }

    private int dp(float value) {
        // For example, 12dp at density 2.75 is 33.0 + 0.5 = 33.5, truncated to 33 px; adding 0.5
        // rounds to the nearest pixel for positive values.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
