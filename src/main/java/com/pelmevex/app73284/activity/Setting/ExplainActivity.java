/*
 * Shows the about/legal screen, whose rows open the service agreement, the privacy policy,
 * credential images and three info pages. initViews finds every row, routes its clicks to this
 * activity's onClick, and shows the credentials row only when credentials exist. onClick picks the
 * destination by the clicked view's id. The two collection-info rows and the permission row open
 * web pages, and the permission page is chosen by site id.
 */
package com.pelmevex.app73284.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app73284.R;
import config.HostConfig;
import com.pelmevex.app73284.util.AgreementNavigator;
import com.pelmevex.app73284.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import config.AppConfig;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout finishLayout;
    public Toolbar toolbar;
    public RelativeLayout agreementLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout appCollectLayout;
    public RelativeLayout permissionLayout;
    public RelativeLayout sdkCollectLayout;
    public RelativeLayout credentialsLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    /**
     * Must run after setContentView in init, since every findViewById here depends on the inflated
     * layout.
     */
    public final void initViews() {
        finishLayout = findViewById(R.id.rl_finish);
        toolbar = findViewById(R.id.tool_bar);
        agreementLayout = findViewById(R.id.explain_xieyi);
        privacyLayout = findViewById(R.id.explain_yinsi);
        credentialsLayout = findViewById(R.id.explain_credentials);
        appCollectLayout = findViewById(R.id.setting_app_collect_info);
        permissionLayout = findViewById(R.id.setting_permission_des);
        sdkCollectLayout = findViewById(R.id.setting_sdk_collect_info);
        // All seven rows share one listener, this activity, so any row wired here must also have a
        // case in onClick or its taps do nothing.
        finishLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        credentialsLayout.setOnClickListener(this);
        appCollectLayout.setOnClickListener(this);
        permissionLayout.setOnClickListener(this);
        sdkCollectLayout.setOnClickListener(this);
        // A null list and an empty list both hide the row, so an empty credentials page is never
        // reachable.
        if (BaseSettingUtils.getInstance().getCredentialsList() != null && BaseSettingUtils.getInstance().getCredentialsList().size() > 0) {
            credentialsLayout.setVisibility(View.VISIBLE);
        } else {
            credentialsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                // Goes through onBackPressed rather than finish so any back handling in the base
                // class also applies.
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AgreementNavigator.openServiceAgreement(this);
                break;
            case R.id.explain_yinsi:
                AgreementNavigator.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // Loads a page bundled in the app's assets, so it works offline.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                // Site ids 35 and 4880 each have their own permission page; any other site id gets
                // the default file.
                String url = "file:///android_asset/apppermissiondes.html";
                if (AppConfig.siteId == 35) {
                    url = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConfig.siteId == 4880) {
                    url = "file:///android_asset/apppermissiondes_4880.html";
                }
                SystemWebviewActivity.jump(this, url, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                // Unlike the other info pages, this one is fetched from the server, its address
                // built from the host's base URL.
                SystemWebviewActivity.jump(this, HostConfig.BASE_URL + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;

        }
    }
}
