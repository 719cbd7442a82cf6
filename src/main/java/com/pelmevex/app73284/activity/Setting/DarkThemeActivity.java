/*
 * Lets the user pick a day, night or follow-system theme and, on confirmation, restarts the main
 * tab screen with the chosen mode. Mode values are -1 (follow system), 1 (day) and 2 (night),
 * matching what the toggle and the two text rows assign. Each tap records the choice in
 * selectedMode and redraws through applyTheme. The sure button compares that choice with
 * initialMode to decide between a plain close and a restart prompt.
 */
package com.pelmevex.app73284.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.MainTabActivity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.ToggleButton;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NightModeUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;
    /**
     * 初始默认主题
     */
    public int initialMode = NightModeUtil.getNightMode();
    /**
     * 选择的主题 默认-100 表示尚未选择
     */
    public int selectedMode = -100;
    /**
     * Tinted check mark shown at the right of whichever of the day or night rows is chosen.
     */
    public Drawable checkIcon;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // from its minimum size; without this the check mark would have zero size and not show.
        checkIcon = DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        // Shows the current mode on entry; a mode other than -1, 1 or 2 matches no case and leaves
        // the views as laid out.
        applyTheme(initialMode);
        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: entering in night mode (2), tapping day sets 1 and leads to the prompt,
                // while tapping night again sets 2, which equals initialMode, so the screen just
                // closes.
                if (initialMode == selectedMode || selectedMode == -100) {  //用户进来后未修改模式，或者没有选择其他主题点了设置
                    finish();
                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The new mode is not applied here; it travels in the "new_mode" extra
                            // with "restart" set, and FLAG_ACTIVITY_CLEAR_TOP drops the screens
                            // above an existing main tab activity.
                            Intent intent = new Intent(mContext, MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("restart", true);
                            intent.putExtra("new_mode", selectedMode);
                            startActivity(intent);
                            finish();
                        }

                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
                }
            }

        });
        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    selectedMode = -1;
                } else {
                    // Turning follow-system off always falls back to day (1), whatever mode was
                    // chosen before.
                    selectedMode = 1;
                }
                applyTheme(selectedMode);
            }
        });
        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMode = 1;
                applyTheme(1);
            }
        });
        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMode = 2;
                applyTheme(2);
            }
        });
    }

    /**
     * When following the system, the day/night choice rows are hidden, since a manual choice would
     * not apply.
     */
    public final void updateFollowSystem(boolean on) {
        if (on) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only modes 1 and 2 move the check mark, each clearing it from the other row; mode -1 only
     * switches the toggle on and hides the rows.
     */
    public final void applyTheme(int themeMode) {

        switch (themeMode) {
            case -1:
                updateFollowSystem(true);

                break;
            case 1:
                updateFollowSystem(false);
                tvWhite.setCompoundDrawables(null, null, checkIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                updateFollowSystem(false);
                tvNight.setCompoundDrawables(null, null, checkIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
        }
    }
}
