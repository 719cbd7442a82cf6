package com.pelmevex.app73284.activity.My.identification;

import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * The identity verification form, opened again after a rejected verification. Verification
 * is done by a face-check service that cannot be had here; the screen says so.
 */
public class IdentificationInfoActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_identification));
        contentView.setText(R.string.targetsa_identification_unavailable);
    }
}
