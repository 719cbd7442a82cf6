package com.pelmevex.app73284.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

/**
 * Shows a place ("latitude", "longitude" as doubles, "address"). The map SDK cannot be had, so
 * the place is shown as text; navigation hands it to a maps app through a geo: link.
 */
public class BaiduMapActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_location));
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final String address = getIntent().getStringExtra("address");
        contentView.setText(getString(R.string.targetsa_location_text, address == null ? "" : address, latitude, longitude));
        showAction(getString(R.string.targetsa_navigate), v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(address == null ? "" : address)));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast(getString(R.string.targetsa_no_map_app));
            }
        });
    }
}
