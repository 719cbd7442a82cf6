/*
 * Fills a toolbar-topped screen with a fragment supplied by the novel manager, and shows a
 * disclaimer the first time the screen opens. The disclaimer flag lives in shared storage under
 * its own key, separate from the game screen's key. Each screen therefore shows its notice once,
 * independently of the other.
 */
package com.pelmevex.app73284.activity.pangolin;

import novel.NovelManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.dialog.MessageDialog;
import com.cyrofen.base.base.BaseActivity;

import storage.SpHelper;

public class NovelActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel)
    Toolbar toolbar;
    @BindView(R.id.finish_novel)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    TextView titleTv;
    @BindView(R.id.ll_novel)
    LinearLayout root;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // replace swaps out whatever fragment is already in the container, so a recreated activity
        // gets a fresh fragment here.
        Fragment novelFragment = NovelManager.getInstance().openNovelFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, novelFragment).commitAllowingStateLoss();
        // Called after the transaction is queued; on any visit after the first, the stored flag
        // stops the dialog from showing.
        showDisclaimer(this);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Uses the same one-shot pattern as the game screen. The flag defaults to true and is set
     * false before the dialog shows, so later calls return without showing anything.
     */
    public static void showDisclaimer(Context context) {
        if(SpHelper.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            SpHelper.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            MessageDialog dialog = MessageDialog.create(context);
            dialog.setTitle("免责申明");
            dialog.setContent("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。");
            dialog.setButtonText("我知道了");
            dialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
