package com.pelmevex.app73284.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig.RewardStepBean;

import java.util.List;

/**
 * Picks the reward a download of an attachment asks for: one row per step (a mark on the selected one);
 * a tap selects that step, reports it and closes.
 */
public class RewardDialog extends Dialog {
    private final LinearLayout content;

    public RewardDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    public void setData(List<RewardStepBean> steps, GetDataListener<RewardStepBean> listener) {
        content.removeAllViews();
        for (RewardStepBean step : steps) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 36, 0, 36);
            row.setText(step.isSelect() ? "✓ " + step.title : step.title);
            row.setOnClickListener(v -> {
                for (RewardStepBean other : steps) {
                    other.setSelect(other == step);
                }
                setData(steps, listener);
                listener.getData(step);
                dismiss();
            });
            content.addView(row);
        }
    }
}
