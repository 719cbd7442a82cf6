/*
 * Builds a form in code with two text fields and an OK button. The province and city typed there
 * are trimmed and passed to the listener set with setOnAddressSelectListener, and then the dialog
 * closes.
 */
package com.pelmevex.app73284.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Picks a place of residence: province and city (prefilled); OK reports them joined (once when equal). */
public class AddressDialog extends Dialog {
    public interface OnAddressSelectListener {
        void onAddressSelect(String address);
    }

    private OnAddressSelectListener listener;

    public AddressDialog(Context context, String province, String city) {
        super(context);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(40, 40, 40, 40);
        EditText provinceView = new EditText(context), cityView = new EditText(context);
        provinceView.setHint("省份");
        provinceView.setText(province);
        cityView.setHint("城市");
        cityView.setText(city);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        // Both fields are read only when OK is pressed, so edits made after construction count.
        // With no listener set, the dialog still closes.
        ok.setOnClickListener(v -> {
            String p = provinceView.getText().toString().trim(), c = cityView.getText().toString().trim();
            if (listener != null) {
                // Equal parts give a single copy: province "A" with city "A" yields "A", while "A"
                // with "B" yields "AB".
                listener.onAddressSelect(p.equals(c) ? p : p + c);
            }
            dismiss();
        });
        form.addView(provinceView);
        form.addView(cityView);
        form.addView(ok);
        setContentView(form);
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }
}
