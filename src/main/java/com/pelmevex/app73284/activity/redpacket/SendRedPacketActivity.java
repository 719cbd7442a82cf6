/*
 * Hosts the red packet sending form for a SendPacketEntity passed under "red_packet_entity",
 * finishing at once if none is given. After the base settings request succeeds, it loads the
 * person fragment for a chat target and the group fragment for any other target. A failed request
 * shows a retry view. It listens on the app bus for PayResultEvent; result code 9000 posts a
 * RedPacketEvent for the same target and closes the screen. Registration happens in init and is
 * undone in onDestroy.
 */
package com.pelmevex.app73284.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app73284.MyApplication;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app73284.fragment.chat.sendPersonRedPacketFragment;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.LoadingView;

import event.RedPacketEvent;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver {
    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity sendPacketEntity;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before the entity check, so even an early finish reaches onDestroy, which
        // unregisters.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // The toolbar must be found before initView, which passes it to setBaseBackToolbar.
        initToolbar();
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            sendPacketEntity = ((SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity"));
        }
        // Without an entity the screen closes before any request is made.
        if (sendPacketEntity == null) {
            finish();
            return;
        }

        // Chat and group targets get the plain title; every other target type gets the share
        // title.
        if (sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
                sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        // The fragment is loaded only from the settings callback, so the loading view stays until
        // it answers.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
        findViewById(R.id.fl_container).setOnClickListener(v -> {
            hideSoftKeyboard();
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    public void onEvent(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only result code 9000 posts the event and closes the screen; any other code leaves the
        // form open.
        if (event.getResultCode() == 9000) {
            if (sendPacketEntity != null) {
                SendPacketEntity.RedPacketTargetType targetType = sendPacketEntity.getTargetType();
                RedPacketEvent redPacketEvent = new RedPacketEvent(targetType, sendPacketEntity.getTargetId());
                MyApplication.getBus().post(redPacketEvent);
            }

            this.finish();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean isReceived) {
        if (isReceived) {
            // 接口正常返回
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", sendPacketEntity);
            // Only a chat target gets the person fragment; group and all other targets share the
            // group fragment.
            if (sendPacketEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            // 接口异常
            if (mLoadingView != null) {
                // Shows failure code 9998, and a tap on the failed view repeats the settings
                // request with this activity as observer.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before finishing.
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
