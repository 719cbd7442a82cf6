/*
 * Shows a bottom sheet with two rows, all and not all, and reports the choice through a Boolean
 * listener when confirm is tapped. isChooseAll holds the current choice: tapping a row changes it,
 * and updateView shows the matching check icon. show slides the content up while fading it in.
 * dismiss plays the reverse animation first and closes the dialog only when that animation ends.
 * setData sets the starting choice and the listener. Cancel closes the sheet without calling the
 * listener.
 */
package com.pelmevex.app73284.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.wangjing.utilslibrary.DensityUtil;

import listener.OnNoDoubleClickListener;

public class BottomChooseSettingDialog extends Dialog {

    TextView tv_cancel;
    TextView tv_title;
    TextView tv_confirm;
    ImageView iv_not_choose_all;
    ImageView iv_choose_all;
    RelativeLayout rl_not_all;
    RelativeLayout rl_all;

    GetDataListener<Boolean> callBack;

    /**
     * Defaults to true, so without setData the sheet opens with the all row checked.
     */
    public boolean isChooseAll=true;

    private View mContentView;
    /**
     * Set when the closing animation starts and cleared when it ends; dismiss returns early while
     * it is true.
     */
    private boolean mIsAnimating = false;
    private static final int ANIMATION_DURATION = 200;

    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Replaces the choice and the listener and refreshes the icons at once, so it works whether
     * the sheet is showing or not.
     */
    public void setData(boolean isChooseAll,GetDataListener<Boolean> callBack){
        this.isChooseAll=isChooseAll;
        this.callBack=callBack;
        updateView();
    }


    private void findView() {
        // The inflated root is kept in mContentView because both slide animations run on that
        // view.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);

        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss here only starts the exit animation, so the listener runs while the
                // sheet is still sliding out; a null listener is skipped.
                dismiss();
                if (callBack!=null){
                    callBack.getData(isChooseAll);
                }
            }
        });
        // Row taps change only the local choice; nothing reaches the listener until confirm is
        // tapped.
        rl_not_all.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isChooseAll=false;
                updateView();
            }
        });
        rl_all.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isChooseAll=true;
                updateView();
            }
        });
        // Syncs the icons with the default isChooseAll before setData is ever called.
        updateView();
    }

    private void updateView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);

        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
        // The window fills the screen width, wraps its content in height, sits at the bottom and
        // dims what lies behind it.
        getWindow()
                .setLayout(
                        DensityUtil.getScreenWidth(getContext()),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Override
    public void show() {
        super.show();
        animateUp();
    }
    @Override
    public void dismiss() {
        // Rather than closing at once, dismiss plays the exit animation; the real close happens in
        // that animation's end callback.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // On Y, RELATIVE_TO_SELF 1.0 to 0.0 moves the view from one full own height below its
        // place up to its place, so a 300 px tall sheet starts 300 px down; X stays fixed.
        TranslateAnimation translateLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.f,
                Animation.RELATIVE_TO_SELF, 0.f
        );
        AlphaAnimation alphaAnim = new AlphaAnimation(0.f, 1.f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateLeft);
        animationSet.addAnimation(alphaAnim);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 1.f
        );

        AlphaAnimation alphaAnim = new AlphaAnimation(1.f, 0.f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateLeft);
        animationSet.addAnimation(alphaAnim);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Fill-after keeps the view at its end state, off screen and fully transparent, until the
        // window actually closes, so it does not snap back into view first.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                mIsAnimating = false;
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The qualified super call reaches Dialog.dismiss directly; a plain
                            // dismiss() would run the overridden method and start another exit
                            // animation. Any exception thrown by the close is swallowed.
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animationSet);
    }

}
