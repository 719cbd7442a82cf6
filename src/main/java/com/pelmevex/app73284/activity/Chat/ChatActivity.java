package com.pelmevex.app73284.activity.Chat;

import android.os.Bundle;
import android.view.View;

import com.cyrofen.base.entity.chat.ChatInitEntity;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import java.util.HashMap;
import java.util.Map;

import app.api.ChatApi;
import image.ImageLoader;
import network.RetrofitManager;
import user.UserManager;

/**
 * The chat with one user: "uid" (String), "nickname", "headimagename" (avatar url), "chatType",
 * "isShowMeetTips" (dating tip above the chat). The chat is opened on the server (message/chat-init),
 * which says whether the other user is on the blacklist. Messages go through the IM service,
 * which cannot be had here.
 */
public class ChatActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getIntent().getStringExtra("nickname"));
        avatarView.setVisibility(View.VISIBLE);
        ImageLoader.load(avatarView, getIntent().getStringExtra("headimagename"), null);
        final String tips = getIntent().getBooleanExtra("isShowMeetTips", false) ? getString(R.string.targetsa_meet_tips) : "";
        contentView.setText(tips);
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", getIntent().getStringExtra("uid"));
        request(RetrofitManager.getInstance().create(ChatApi.class).initChat(params), data -> {
            if (data != null && data.getIn_blacklist() == 1) {
                contentView.setText(getString(R.string.targetsa_chat_blacklisted));
            } else {
                contentView.setText(tips);
            }
        });
    }
}
