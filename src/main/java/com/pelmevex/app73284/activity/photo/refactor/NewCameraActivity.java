/*
 * Shows the camera layout, with its preview, toolbar, filter, speed, record and album views bound
 * by ButterKnife. Only the back area reacts, by closing the screen. The fields are filled by
 * ButterKnife.bind after setContentView, so they are null before init runs.
 */
package com.pelmevex.app73284.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.camera.RecordButton;
import com.pelmevex.app73284.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app73284.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app73284.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app73284.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.cyrofen.base.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * The camera screen, reached through the router's class map. There is no camera or codec here: the
 * views are bound (NewCameraActivity_ViewBinding) and the back button closes the screen.
 */
public class NewCameraActivity extends BaseActivity {
    /**
     * The fields are package-private because ButterKnife's generated binding assigns them
     * directly.
     */
    ConstraintLayout clRoot;
    UnClickGLSurfaceView glSurfaceView;
    RelativeLayout rlBack;
    LinearLayout llSwitchCamera;
    ImageView imvCameraBeauty;
    TextView tvCameraBeauty;
    LinearLayout llBeauty;
    LinearLayout llFilter;
    LinearLayout llClock;
    ImageView imvCameraFlash;
    LinearLayout llFlash;
    LinearLayout llCameraParam;
    TextView tvClock;
    TextView tvFilterDesc;
    SingleLoopWrapContentRecyclerView recyclerViewFilter;
    Button btnSpeedVerySlow;
    Button btnSpeedSlow;
    Button btnSpeedStandard;
    Button btnSpeedFast;
    Button btnSpeedVeryFast;
    RecordButton recordButton;
    LinearLayout llSpeed;
    SectionProgressBar sectionProgressBar;
    ImageView imvDeleteSection;
    ImageView imvNextStep;
    TextView tvRecordHint;
    TextSwitchWheelView switchWheelView;
    View wheelIndicator;
    LinearLayout llAlbum;
    ImageView imvAlbum;
    ViewStub viewStubFilter;
    ViewStub viewStubBrightness;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The loading view is turned off before the layout is set.
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_new_camera);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The only listener set here; the other bound views have no behaviour on this screen.
        rlBack.setOnClickListener(v -> finish());
    }
}
