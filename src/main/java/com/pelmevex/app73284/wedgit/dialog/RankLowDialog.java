/*
 * Full-screen dimmed dialog built on BaseDialog, with a description and two buttons. The left
 * button dismisses. The right button opens a URL through AgreementNavigator and then dismisses.
 * setDescription and setRightClickAction return this for chaining, and both use bound views, so
 * they work only once tv_des and btn_right are bound.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.wangjing.utilslibrary.DensityUtil;

import base.BaseDialog;

public class RankLowDialog extends BaseDialog {

    @BindView(R.id.btn_left)
    Button btn_left;  // 左侧按钮

    @BindView(R.id.tv_des)
    TextView tv_des;   // 描述内容

    @BindView(R.id.btn_right)
    Button btn_right; // 右侧按钮

    /**
     * Set in initData from getContext(). The right-button handler reads it at click time, not when
     * the handler is installed.
     */
    public Context context;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        this.btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        this.context = getContext();
    }

    @Override
    public void initWindow(Dialog dialog) {
        // The window covers the full screen size and its background is transparent, so only the
        // layout is drawn, over a 0.65 dim of what lies behind.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String description){
        // Prefixing "" turns a null argument into the text "null".
        this.tv_des.setText(""+description);
        return this;
    }

    public RankLowDialog setRightClickAction(final String url){
        // btn_right has no listener until this is called. Calling it again replaces the handler
        // and its URL.
        this.btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementNavigator.navigate(context, url, null);
                dismiss();
            }
        });
        return this;
    }


    public static class Builder {
        /**
         * Just calls the one-argument constructor.
         */
        public static RankLowDialog create(Context context){
            return new RankLowDialog(context);
        }
    }


}
