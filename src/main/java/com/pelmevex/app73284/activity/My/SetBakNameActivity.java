package com.pelmevex.app73284.activity.My;

import android.os.Bundle;

import com.cyrofen.base.util.DefaultBus;
import com.pelmevex.app73284.R;
import com.pelmevex.app73284.activity.SimpleScreenActivity;

import remark.RemarkNameChangeEvent;
import remark.RemarkNameEvent;
import userevent.UserRemarkEvent;

/**
 * Sets the remark name of a user. Extras: "user_id" (int), "user_name" (the current remark, or
 * the user's name when "first_enter" is true: then it is only a hint). Saving posts the new remark
 * to the profile screens (RemarkNameEvent, RemarkNameChangeEvent, UserRemarkEvent).
 */
public class SetBakNameActivity extends SimpleScreenActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showForm(getString(R.string.targetsa_set_bak_name));
        final int userId = getIntent().getIntExtra("user_id", 0);
        String userName = getIntent().getStringExtra("user_name");
        boolean firstEnter = getIntent().getBooleanExtra("first_enter", false);
        showInput(firstEnter ? userName : getString(R.string.targetsa_remark_hint), firstEnter ? "" : userName,
                getString(R.string.targetsa_save), v -> {
                    String remark = inputView.getText().toString().trim();
                    RemarkNameEvent nameEvent = new RemarkNameEvent();
                    nameEvent.setRemarkName(remark);
                    DefaultBus.post(nameEvent);
                    RemarkNameChangeEvent changeEvent = new RemarkNameChangeEvent();
                    changeEvent.setRemarkName(remark);
                    DefaultBus.post(changeEvent);
                    UserRemarkEvent userEvent = new UserRemarkEvent();
                    userEvent.setUid(userId);
                    userEvent.setRemark(remark);
                    DefaultBus.post(userEvent);
                    finish();
                });
    }
}
