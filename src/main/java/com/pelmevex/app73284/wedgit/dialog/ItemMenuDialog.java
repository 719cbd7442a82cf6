/*
 * Bottom-anchored action sheet for one item. The constructor inflates the layout, sizes the window
 * to the full screen width and calls initViews, which looks up the six rows and sends their clicks
 * to onClick. Callers then call setOptions to hide the rows that don't apply and to register an
 * ItemActionListener. onClick forwards each row to the matching listener method, and the cancel
 * row dismisses the sheet. Touching outside the sheet also cancels it.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * pai-item的弹窗
 */
public class ItemMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Callbacks for the five action rows. None of them receives arguments, so a listener has to
     * keep its own reference to the item it acts on.
     */
    public interface ItemActionListener {
        void onBlacklist();

        void onDelete();

        void onReport();

        void onManage();

        void onCopy();
    }

    public Context context;
    public LinearLayout rootView;
    public LinearLayout layCopy;
    public LinearLayout layManager;
    public LinearLayout layBlacklist;
    public LinearLayout layDelete;
    public LinearLayout layReport;
    public LinearLayout layCancel;
    public ItemActionListener listener;

    public ItemMenuDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // The width is the screen width in pixels and the height wraps the content, so the sheet
        // spans edge to edge at the bottom.
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    public void onViewsReady() {

    }

    /**
     * This must run after setContentView, because every lookup reads from rootView. A missing ID
     * would give null, and the following setOnClickListener call would throw.
     */
    public final void initViews() {
        layManager = rootView.findViewById(R.id.pai_item_manager);
        layCopy = rootView.findViewById(R.id.pai_item_copy);
        layBlacklist = rootView.findViewById(R.id.pai_item_blacklist);
        layDelete = rootView.findViewById(R.id.pai_item_delete);
        layReport = rootView.findViewById(R.id.pai_item_report);
        layCancel = rootView.findViewById(R.id.pai_item_cancel);

        layManager.setOnClickListener(this);
        layCopy.setOnClickListener(this);
        layBlacklist.setOnClickListener(this);
        layDelete.setOnClickListener(this);
        layReport.setOnClickListener(this);
        layCancel.setOnClickListener(this);
    }



    /**
     * --------------------------------
     * 功能设置项
     * <p>
     * --------------------------------
     */
    public void setOptions(boolean isMine, boolean hasManage, ItemActionListener listener) {
        // Own items lose the blacklist and report rows, and other items lose the delete row. Rows
        // are only hidden here and never shown again, so calling this twice with different flags
        // hides the union of both calls.
        if (isMine) {
            layBlacklist.setVisibility(View.GONE);
            layReport.setVisibility(View.GONE);
        } else {
            layDelete.setVisibility(View.GONE);
        }
        if (!hasManage) {
            layManager.setVisibility(View.GONE);
        }
        // A null listener is allowed: onClick checks for it and then does nothing for the action
        // rows.
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row dismisses. After any other row the dialog stays open unless the
        // listener closes it. A view with any other ID falls through with no effect.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManage();
                }
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopy();
                }
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklist();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReport();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
        }
    }
}
