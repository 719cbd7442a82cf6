/*
 * Builds the form in code with FormLayout: a label and a horizontal RadioGroup for each filter,
 * then a confirm button. options numbers the buttons from 1, and chosen turns the checked id back
 * into a 0-based index. The button sends the three indices to the listener, if one is set, and
 * closes the dialog either way.
 */
package com.pelmevex.app73284.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelmevex.app73284.wedgit.FormLayout;

/**
 * The filter of nearby people: sex (0 any, 1 male, 2 female), age and height (option index, 0 any).
 * "确定" tells the listener and closes.
 */
public class NearbyDialog extends Dialog {
    /**
     * Public, so the checked choice can be read or set from outside; ids follow the index + 1 rule
     * of options.
     */
    public final RadioGroup sexGroup;
    public final RadioGroup ageGroup;
    public final RadioGroup heightGroup;
    private OnFilterSelectedListener onSelectedListener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int sex, int age, int height);
    }

    public NearbyDialog(Context context) {
        super(context);
        FormLayout form = new FormLayout(context, "筛选");
        form.addText("性别");
        sexGroup = options(form, "不限", "男", "女");
        form.addText("年龄");
        ageGroup = options(form, "不限", "18-25岁", "26-35岁", "36岁以上");
        form.addText("身高");
        heightGroup = options(form, "不限", "160cm以下", "160-175cm", "175cm以上");
        form.addButton("确定", v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onFilterSelected(chosen(sexGroup), chosen(ageGroup), chosen(heightGroup));
            }
            dismiss();
        });
        setContentView(form);
    }

    public void setOnSelectedListener(OnFilterSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /** A row of choices; the n-th choice has id n + 1, the first is checked. */
    private static RadioGroup options(FormLayout form, String... names) {
        RadioGroup group = new RadioGroup(form.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(form.getContext());
            // Example: "女" is index 2 and gets id 3, which chosen turns back into 2.
            button.setId(i + 1);
            button.setText(names[i]);
            group.addView(button);
        }
        // Checking id 1 makes "不限" the default, so an untouched form reports 0, 0, 0.
        group.check(1);
        form.addView(group);
        return group;
    }

    private static int chosen(RadioGroup group) {
        // With nothing checked, getCheckedRadioButtonId gives -1 and this returns -2.
        return group.getCheckedRadioButtonId() - 1;
    }
}
