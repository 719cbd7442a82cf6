/*
 * Builds the verification form with SimpleScreenActivity's helpers and inserts an ID card field
 * directly below the name input. Submitting sends the trimmed name and ID number through
 * UserService.submitIdentification. On success it opens IdentificationFinishActivity and closes
 * this form.
 */
package com.pelmevex.app73284.activity.My.identification;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import callback.ToastCallback;
import network.RetrofitManager;

/**
 * The identity verification form, opened again after a rejected verification: the real name and the
 * ID card number go to the site for review (user/identification), then the submitted page
 * (IdentificationFinishActivity) shows.
 */
public class IdentificationInfoActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_identification));
        contentView.setText(R.string.identification_prompt);
        EditText idCardView = new EditText(this);
        idCardView.setHint(R.string.identification_id_card);
        ViewGroup form = (ViewGroup) inputView.getParent();
        // This relies on inputView already being in the layout after showForm. The new field goes
        // right after it in the same parent and reuses its layout params, so the two fields line
        // up.
        form.addView(idCardView, form.indexOfChild(inputView) + 1, inputView.getLayoutParams());
        showInput(getString(R.string.identification_real_name), "", getString(R.string.identification_submit), v ->
                RetrofitManager.getInstance().create(UserService.class)
                        .submitIdentification(inputView.getText().toString().trim(), idCardView.getText().toString().trim())
                        .enqueue(new ToastCallback<BaseEntity<Void>>(this) {
                            @Override
                            public void onSuc(BaseEntity<Void> entity) {
                                startActivity(new Intent(IdentificationInfoActivity.this, IdentificationFinishActivity.class));
                                // finish() removes the form, so going back from the submitted page
                                // does not land on it again.
                                finish();
                            }
                        }));
    }
}
