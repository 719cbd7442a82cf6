package com.pelmevex.app73284.activity.advertisement;

import android.os.Bundle;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app73284.MyApplication;

import jsevent.ShareResultEvent;

/**
 * The rewarded-video ad a web page asks for (extras sign_type, wap_tag). No ad SDK is in this
 * build, so no video can play: the page (by its wap_tag) is told at once that there is no reward.
 */
public class RewardVideoActivity extends BaseActivity {
    public static final int STATUS_NO_AD = 0;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ShareResultEvent event = new ShareResultEvent();
        event.setTag(getIntent().getStringExtra("wap_tag"));
        event.setStatus(STATUS_NO_AD);
        event.setMessage("暂无可播放的广告");
        MyApplication.getBus().post(event);
        finish();
    }
}
