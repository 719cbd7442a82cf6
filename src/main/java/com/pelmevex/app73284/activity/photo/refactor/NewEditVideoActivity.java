/*
 * Shows the video trimming layout with its title and confirm texts set. Both the finish area and
 * the commit button only close the screen, so nothing is trimmed or handed back.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.video.edit.TwoSideSeekBar;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

import butterknife.ButterKnife;

/**
 * The video trimming screen, reached through the router's class map. No codec here: the views are
 * bound (NewEditVideoActivity_ViewBinding); finish and commit close the screen.
 */
public class NewEditVideoActivity extends BaseActivity {
    /**
     * Package-private so that ButterKnife's generated binding can assign them.
     */
    RelativeLayout rlFinish;
    TextView tvTitle;
    Button btnCommit;
    Toolbar toolbar;
    ExoRenderView videoView;
    RecyclerView recyclerView;
    TwoSideSeekBar seekBar;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_new_edit_video);
        ButterKnife.bind(this);
        // The texts are set only after binding, once tvTitle and btnCommit are filled.
        tvTitle.setText(R.string.targetsb_edit_video);
        btnCommit.setText(R.string.targetsb_confirm);
        rlFinish.setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> finish());
    }
}
