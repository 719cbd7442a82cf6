package com.pelmevex.app73284.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;

/**
 * Picks (or shows) a place and hands it to the caller's listener. No map SDK here: the screen shows
 * the coordinates it was given (none when it has none) and takes the place's name; an empty name comes back as "显示位置",
 * which the callers read as "no place shown".
 */
public class LocationPicker extends BaseActivity {
    private static final String NO_PLACE = "显示位置";
    private static GetDataListener<MapAddressResultData> pendingListener;

    private GetDataListener<MapAddressResultData> listener;

    /** From the router bridge: [type] is where the pick comes from; the sign-in/house flags change nothing here. */
    public static void start(Context context, String type, String latitude, String longitude, boolean toShowSignInAddress,
                             String isHouse, GetDataListener<MapAddressResultData> listener) {
        open(context, latitude, longitude, "", listener);
    }

    public static void chooseLocation(Context context, String latitude, String longitude, String from,
                                      GetDataListener<MapAddressResultData> listener) {
        open(context, latitude, longitude, "", listener);
    }

    public static void pickLocation(Context context, String latitude, String longitude, String source,
                                    GetDataListener<MapAddressResultData> listener) {
        open(context, latitude, longitude, "", listener);
    }

    /** Shows a known place ([name] at the coordinates). */
    public static void openLocation(Context context, String latitude, String longitude, String name, boolean showNavigation,
                                    String type, GetDataListener<MapAddressResultData> listener) {
        open(context, latitude, longitude, name, listener);
    }

    private static void open(Context context, String latitude, String longitude, String name,
                             GetDataListener<MapAddressResultData> listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, LocationPicker.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("name", name);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        listener = pendingListener;
        pendingListener = null;
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_targetsb_edit);
        setBaseBackToolbar(findViewById(R.id.toolbar), getString(R.string.targetsb_location));
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.targetsb_location_format, latitude, longitude));
            findViewById(R.id.tv_content).setVisibility(android.view.View.VISIBLE);
        }
        EditText etName = findViewById(R.id.et_title);
        etName.setHint(R.string.targetsb_location_hint);
        etName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.et_content).setVisibility(android.view.View.GONE);
        Button btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setText(R.string.targetsb_confirm);
        btnCommit.setOnClickListener(v -> {
            MapAddressResultData data = new MapAddressResultData();
            data.latitude = latitude;
            data.lontitude = longitude;
            String name = etName.getText().toString().trim();
            data.poi_name = name.isEmpty() ? NO_PLACE : name;
            if (listener != null) {
                listener.getData(data);
            }
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // A screen made again (the device turned) takes the listener over.
        if (isChangingConfigurations()) {
            pendingListener = listener;
        }
        super.onDestroy();
    }
}
